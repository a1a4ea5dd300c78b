/*
 * Controller for the personalization setting. On attach it reads the stored flag to set the
 * switch, then ties back clicks to finishing the activity and switch changes to writing the flag
 * back. Both subscriptions are disposed through AutoDispose when this controller's scope ends.
 */
package app.setting.personalization;

import android.os.Bundle;

import app.core.main.storage.KeyValueStore;
import app.framework.BaseController;
import app.ui.ObservableExtKt;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalizationController extends BaseController<PersonalizationPresenter, PersonalizationController, PersonalizationLinker> {
    public XhsActivity activity;

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        setupPresenter();
    }

    public final void setupPresenter() {
        // 1 means personalization is on
        int personalization = KeyValueStore.getDefault().getInt("config_personalization", 1);
        getPresenter().setPersonalization(personalization);
        Object backClicks = getPresenter().observeBackClicks().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(backClicks, "this.`as`(AutoDispose.autoDisposable(provider))");
        ObservableSubscribeProxy observable = (ObservableSubscribeProxy) backClicks;
        if (observable != null) {
            ObservableExtKt.subscribeWithCrash(observable, new FinishAction(this));
        }
        Object personalizationChanges = getPresenter().observePersonalization().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(personalizationChanges, "this.`as`(AutoDispose.autoDisposable(provider))");
        // Each switch change after the first is persisted as 1 or 0 through
        // SetPersonalizationConfigAction.
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) personalizationChanges, SetPersonalizationConfigAction.INSTANCE);
    }

    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        // Reading the activity before the component's inject has set it throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }
}
