/*
 * Opens the kid-mode guide page when the setting item is clicked. onAttach subscribes to the
 * presenter's string click events under AutoDispose. For each event it calls clickKidsMode through
 * a bound function reference and ignores the event's value. clickKidsMode tracks the click, builds
 * a route whose status query reflects whether teenager mode is currently on, and opens it from the
 * injected activity.
 */
package l.f0.u1.r0.i.r.kidmode;

import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.framework.BaseController;
import app.setting.main.item.SettingKidModeHolder;
import app.setting.main.item.SettingKidModePresenter;
import com.lorvodex.teenager.TeenagerModeState;
import app.modules.teenager.track.TeenagerModeTracker;
import app.ui.ObservableExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class KidModeController extends BaseController<SettingKidModeHolder, KidModeController, SettingKidModePresenter> {
    public XhsActivity activity;

    public final void clickKidsMode() {
        TeenagerModeTracker.trackGuideClick();
        // The status is 2 when teenager mode is on and 1 when it is off; for example, with the
        // mode off the route ends in ?status=1.
        RouterBuilder build = Routers.build("xhsdiscover://rn/app-settings/teenager/guide" + (TeenagerModeState.isTeenagerModeOn() ? "?status=2" : "?status=1"));
        XhsActivity xhsActivity = this.activity;
        // An unset activity throws UninitializedPropertyAccessException instead of opening the
        // route, after the click has already been tracked.
        if (xhsActivity != null) {
            build.open(xhsActivity);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        ObservableSubscribeProxy<String> clicks = getPresenter().clickEvents().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(clicks, "this.`as`(AutoDispose.autoDisposable(provider))");

        // Bound function reference to clickKidsMode, passed as the subscriber.
        final class ClickKidsModeReference extends FunctionReference implements Function0 {
            public ClickKidsModeReference(KidModeController controller) {
                super(0, controller);
            }

            @Override
            public final String getName() {
                return "clickKidsMode";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(KidModeController.class);
            }

            @Override
            public final String getSignature() {
                return "clickKidsMode()V";
            }

            @Override
            public Object invoke() {
                invokeTarget();
                return Unit.INSTANCE;
            }

            public final void invokeTarget() {
                ((KidModeController) receiver).clickKidsMode();
            }
        }
        // The lambda discards the clicked string and invokes a new reference for each event, so
        // the event value never reaches clickKidsMode.
        ObservableExtKt.subscribeWithCrash(clicks, it -> (Unit) new ClickKidsModeReference(this).invoke());
    }
}
