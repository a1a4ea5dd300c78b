/*
 * Presenter for the privacy title item, built by PrivacyTitleModule around the same binder the
 * linker holds.
 */
package app.privacy.title;

import com.lorvodex.xhs.v2.privacy.item.title.PrivacySettingsTitleItemBinder;

import app.arch.item.BaseModulePresenter;

public final class PrivacyTitlePresenter extends BaseModulePresenter<PrivacySettingsTitleItemBinder> {
    public PrivacyTitlePresenter(PrivacySettingsTitleItemBinder binder) {
        super(binder);
    }
}
