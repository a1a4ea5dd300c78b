/*
 * Turns taps on arrow rows into navigation. OnAttach subscribes to the presenter's click stream
 * for the controller's lifetime and passes each emitted bean to openSettingPage. That method
 * compares the bean's text with two string resources from the injected activity and starts the
 * matching screen. The activity field is filled by the component's injector and must be set before
 * a click arrives, or the Kotlin uninitialized-property check throws.
 */
package app.privacy.settings.arrow;

import android.content.Intent;
import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.ui.setting.personalization.PersonalizationSettingActivity;
import com.lorvodex.xhs.v2.blacklist.BlackListActivityV2;

import app.privacy.settings.PrivacySettingsArrowBean;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.framework.BaseController;
import app.ui.ObservableExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArrowController extends BaseController<ArrowPresenter, ArrowController, ArrowRouter> {

    /**
     * Injected by ArrowControllerInjector. It is read afresh before each use, with a null check
     * every time.
     */
    public XhsActivity activity;

    // Opens the settings page whose title matches the clicked item's text.
    public final void openSettingPage(PrivacySettingsArrowBean privacySettingsArrowBean) {
        Intent intent;
        String text = privacySettingsArrowBean.getText();
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        // Intrinsics.areEqual compares by equals and treats two nulls as equal. The resource
        // string is looked up on every click, so it reflects the activity's current resources.
        if (Intrinsics.areEqual((Object) text, (Object) xhsActivity.getResources().getString(2131821853))) {
            XhsActivity xhsActivity2 = this.activity;
            if (xhsActivity2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }
            intent = new Intent(xhsActivity2, BlackListActivityV2.class);
        } else {
            XhsActivity xhsActivity3 = this.activity;
            if (xhsActivity3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }
            // Checked only when the first resource string did not match, so a text equal to both
            // strings opens the first screen.
            if (Intrinsics.areEqual((Object) text, (Object) xhsActivity3.getResources().getString(2131824310))) {
                XhsActivity xhsActivity4 = this.activity;
                if (xhsActivity4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                }
                intent = new Intent(xhsActivity4, PersonalizationSettingActivity.class);
            } else {
                intent = null;
            }
        }
        XhsActivity xhsActivity5 = this.activity;
        if (xhsActivity5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        // Started from the activity itself, so no new-task flag is needed, as it would be from a
        // non-activity context.
        xhsActivity5.startActivity(intent);
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        ArrowController arrowController = this;
        // The click stream is a PublishSubject, so only taps emitted after this subscription are
        // seen. autoDisposable ties the subscription to this controller's scope, so the
        // subscription ends when that scope ends.
        Object clicks = ((ArrowPresenter) getPresenter()).arrowClicks().as(AutoDispose.autoDisposable(arrowController));
        Intrinsics.checkExpressionValueIsNotNull(clicks, "this.`as`(AutoDispose.autoDisposable(provider))");
        final class ArrowClickObserver extends Lambda implements Function1 {
            ArrowClickObserver() {
                super(1);
            }

            public final void onArrowClick(PrivacySettingsArrowBean privacySettingsArrowBean) {
                ArrowController arrowController = ArrowController.this;
                // Kotlin's platform-type check fails if the stream ever emits null.
                Intrinsics.checkExpressionValueIsNotNull((Object) privacySettingsArrowBean, "it");
                arrowController.openSettingPage(privacySettingsArrowBean);
            }

            @Override
            public Object invoke(Object obj) {
                onArrowClick((PrivacySettingsArrowBean) obj);
                return Unit.INSTANCE;
            }
        }
        ObservableExtKt.subscribeWithCrash((ObservableSubscribeProxy) clicks, new ArrowClickObserver());
    }
}
