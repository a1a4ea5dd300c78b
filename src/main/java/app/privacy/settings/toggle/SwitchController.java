/*
 * Saves privacy switch changes. OnAttach subscribes to the presenter's switch stream for the
 * controller's lifetime and passes each emitted item to changeSetting. That method sends the
 * item's key and value to the repository and observes the result on the main thread. The
 * repository, adapter and activity are injected by the component. The repository must be set
 * before a change arrives, or the Kotlin uninitialized-property check throws.
 */
package app.privacy.settings.toggle;

import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import privacysettings.PrivacySettingsRepository;
import app.privacy.settings.PrivacySwitchItem;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.framework.BaseController;
import app.ui.ObservableExtKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitchController extends BaseController<SwitchPresenter, SwitchController, SwitchRouter> {

    public XhsActivity activity;

    public MultiTypeAdapter adapter;

    public PrivacySettingsRepository repository;

    // Sends the new switch state to the repository; failures are only logged.
    public final void changeSetting(PrivacySwitchItem privacySwitchItem) {
        PrivacySettingsRepository privacySettingsRepository = this.repository;
        if (privacySettingsRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
        }
        // The key and value are read from the item when it is emitted. observeOn moves both the
        // result and any error to the Android main thread before the consumers run.
        Observable changes = privacySettingsRepository.changeData(privacySwitchItem.getKey(), privacySwitchItem.getValue()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(changes, "repository.changeData(be\u2026dSchedulers.mainThread())");
        // autoDisposable disposes this subscription when the controller's scope ends. After that,
        // the result of a change that is still running is no longer delivered.
        Object proxy = changes.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) proxy).subscribe(DoNothingConsumer.INSTANCE, ErrorLogConsumer.INSTANCE);
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        SwitchController switchController = this;
        // Switch changes come from a PublishSubject, so only changes emitted after this
        // subscription reach changeSetting.
        Object changes = ((SwitchPresenter) getPresenter()).switchChanges().as(AutoDispose.autoDisposable(switchController));
        Intrinsics.checkExpressionValueIsNotNull(changes, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class SwitchChangeObserver extends Lambda implements Function1 {
            SwitchChangeObserver() {
                super(1);
            }

            public final void onSwitchChange(PrivacySwitchItem privacySwitchItem) {
                SwitchController switchController = SwitchController.this;
                Intrinsics.checkExpressionValueIsNotNull((Object) privacySwitchItem, "it");
                switchController.changeSetting(privacySwitchItem);
            }

            @Override
            public Object invoke(Object obj) {
                onSwitchChange((PrivacySwitchItem) obj);
                return Unit.INSTANCE;
            }
        }
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) changes, new SwitchChangeObserver());
    }
}
