/*
 * Turns taps on about-screen items into actions. onAttach subscribes to the presenter's stream of
 * clicked titles, scoped by AutoDispose to this controller, and forwards each title through a
 * Kotlin function reference to textSettingCallBack. That method compares the title with localized
 * strings from the injected activity to run an update check, open the network diagnosis screen, or
 * route to a page. The activity must be injected before attach.
 */
package about.item.settings;

import android.content.Intent;
import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.netdiagnose.NetDiagnoseActivity;

import app.account.AccountManager;
import com.lorvodex.account.entities.UserInfo;
import app.ui.ObservableExtKt;
import app.url.UrlHelper;
import app.framework.BaseController;
import update.UpdateHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AboutController extends BaseController<AboutPresenter, AboutController, AboutLinker> {
    /**
     * Set by the component's injection. Both getString and textSettingCallBack read it, so it must
     * be set before either one runs.
     */
    public XhsActivity activity;

    public final String getString(int id) {
        String string = this.activity.getString(id);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(id)");
        return string;
    }

    /**
     * Titles are matched against localized strings, so matching follows the current locale. The
     * first two matches act and return; every other title, known or not, reaches the routing step.
     */
    public final void textSettingCallBack(String title) {
        RouterBuilder builder;
        String url;
        if (Intrinsics.areEqual(title, this.getString(2131820584))) {
            UpdateHelper.checkUpdate();
        } else if (Intrinsics.areEqual(title, this.getString(2131824265))) {
            Intent intent = new Intent(this.activity, NetDiagnoseActivity.class);
            // Passes the signed-in user's id to the diagnosis screen as an intent extra.
            intent.putExtra("USER_ID_INTENT_KEY", ((UserInfo) AccountManager.INSTANCE.getUserInfo()).getUserid());
            this.activity.startActivity(intent);
        } else {
            if (Intrinsics.areEqual(title, this.getString(2131820585))) {
                url = UrlHelper.UrlBuilder.buildUrl("/user/community-rule");
                Intrinsics.checkNotNullExpressionValue(url, "Constants.Urls.getUrl(Co…ants.Urls.COMMUNITY_SPEC)");
            } else if (Intrinsics.areEqual(title, this.getString(2131820587))) {
                url = UrlHelper.UrlBuilder.buildUrl("/privacy");
                Intrinsics.checkNotNullExpressionValue(url, "Constants.Urls.getUrl(Co…ants.Urls.PRIVACY_POLICY)");
            } else if (Intrinsics.areEqual(title, this.getString(2131820588))) {
                url = UrlHelper.UrlBuilder.buildUrl("/mobile/terms");
                Intrinsics.checkNotNullExpressionValue(url, "Constants.Urls.getUrl(Constants.Urls.TERMS)");
            } else {
                // A title that matches none of the strings leaves an empty url, and that url is
                // still passed to the router.
                url = "";
            }
            builder = Routers.build(url);
            builder.open(this.activity);
        }
    }

    /**
     * Static bridge that the function reference calls, passing the controller it is bound to.
     */
    public static final void handleTextSetting(AboutController controller, String text) {
        controller.textSettingCallBack(text);
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // Ties the subscription to this controller's scope, so titles stop arriving once that
        // scope ends.
        ObservableSubscribeProxy<String> proxy = ((AboutPresenter) this.getPresenter()).textChanges().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkNotNullExpressionValue(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        // Bound reference to textSettingCallBack, looked up by its name and signature.
        final class TextSettingCallback extends FunctionReference implements Function1 {
            public TextSettingCallback(AboutController controller) {
                // Arity 1, bound to the controller; dispatchText casts the stored receiver back to
                // AboutController.
                super(1, controller);
            }

            public final void dispatchText(String text) {
                AboutController.handleTextSetting((AboutController) receiver, text);
            }

            @Override
            public final String getName() {
                return "textSettingCallBack";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(AboutController.class);
            }

            @Override
            public final String getSignature() {
                return "textSettingCallBack(Ljava/lang/String;)V";
            }

            @Override
            public Object invoke(Object value) {
                this.dispatchText((String) value);
                return Unit.INSTANCE;
            }
        }
        ObservableExtKt.subscribeWithCrash(proxy, (Function1<String, Unit>) new TextSettingCallback(this));
    }
}
