/*
 * Gives the controller access to arrow row clicks. arrowClicks returns the subject held by the
 * wrapped item binder, so each bean the binder pushes into it reaches the controller's
 * subscription. The constructor rejects a null binder.
 */
package app.privacy.settings.arrow;

import com.lorvodex.xhs.v2.privacy.item.arrow.PrivacySettingsArrowItemBinder;

import app.privacy.settings.PrivacySettingsArrowBean;

import app.framework.item.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowPresenter extends BasePresenter<PrivacySettingsArrowItemBinder> {
    public final io.reactivex.subjects.PublishSubject<PrivacySettingsArrowBean> arrowClicks() {
        return ((PrivacySettingsArrowItemBinder) getBinder()).getClickSubject();
    }

    public ArrowPresenter(PrivacySettingsArrowItemBinder privacySettingsArrowItemBinder) {
        super(privacySettingsArrowItemBinder);
        Intrinsics.checkParameterIsNotNull(privacySettingsArrowItemBinder, "binder");
    }
}
