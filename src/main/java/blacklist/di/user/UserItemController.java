/*
 * Controller for a blacklisted-user row that opens that user's page when the row is clicked. On
 * attach it subscribes to the presenter's click stream, bound to this controller's lifecycle
 * through AutoDispose. Each (uid, nickname) pair is forwarded to handleClick, which builds a route
 * and opens it with the injected activity.
 */
package blacklist.di.user;

import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import app.framework.BaseController;
import app.ui.ObservableExtKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class UserItemController extends BaseController<UserItemPresenter, UserItemController, UserItemLinker> {
    /**
     * Set by UserItemInjector during component injection. handleClick throws if this is still
     * null, so injection must happen before any click arrives.
     */
    public XhsActivity activity;

    /**
     * The pair's first value is sent as uid and its second as nickname. For example, a pair of
     * "u1" and "name1" opens the user page with uid u1 and nickname name1.
     */
    public final void handleClick(Pair<String, String> configItem) {
        RouterBuilder addParam = Routers.build("xhsdiscover://other_user_page").withString("uid", configItem.getFirst()).withString("nickname", configItem.getSecond());
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            addParam.open(xhsActivity);
        } else {
            // Reached only when the activity was never injected. It raises Kotlin's
            // uninitialized-property error, so the route is never opened without an activity.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // AutoDispose ties the subscription to this controller, so it is disposed along with the
        // controller instead of outliving it.
        Object subscribeProxy = getPresenter().getClicks().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(subscribeProxy, "this.`as`(AutoDispose.autoDisposable(provider))");

        // Function reference to handleClick, passed to the click subscription.
        final class HandleClickReference extends FunctionReference implements Function1 {
            /**
             * Arity 1 with this controller as the bound receiver, so invoke calls handleClick on
             * this very instance.
             */
            public HandleClickReference(UserItemController controller) {
                super(1, controller);
            }

            public final void invoke(Pair<String, String> p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                ((UserItemController) receiver).handleClick(p1);
            }

            @Override
            public final String getName() {
                return "handleClick";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(UserItemController.class);
            }

            @Override
            public final String getSignature() {
                return "handleClick(Lkotlin/Pair;)V";
            }

            /**
             * Generic Function1 entry point: it casts the item to a Pair, delegates to the typed
             * invoke, and returns Unit because handleClick returns nothing.
             */
            @Override
            public Object invoke(Object item) {
                invoke((Pair) item);
                return Unit.INSTANCE;
            }
        }
        ObservableExtKt.subscribeWithCrash((com.uber.autodispose.ObservableSubscribeProxy) subscribeProxy, (Function1) new HandleClickReference(this));
    }
}
