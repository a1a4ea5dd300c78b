/*
 * Runs the welcome screen's quick login. bindPayload passes change-login, navigation and social
 * login actions to the WelcomeScreenPresenter, but a QuickLoginAction shows the loading view and
 * requests a token whose result goes to an AuthCallback. A successful result records the
 * authorization with PrivacyManager and calls startAuth. The success callback of startAuth ends in
 * onLoginSuccess and its error callback restarts the change-login flow; any other token result
 * restarts that flow directly. Loading is hidden when login completes or falls back.
 */
package login.welcome;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import app.core.account.AppConfig;
import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import app.core.login.action.ChangeLoginAction;
import app.core.login.action.ContinueLoginAction;
import app.core.login.action.LoginCompleteAction;
import app.core.login.action.QuickLoginAction;
import app.core.login.action.SocialLoginAction;
import app.core.login.action.WelcomeNavigationAction;
import app.core.login.auth.QuickLoginAuthHelper;
import app.core.login.entity.QuickLoginResult;
import app.core.login.manager.PrivacyManager;
import app.core.login.presenter.WelcomeScreenPresenter;
import app.core.quicklogin.base.QuickLoginHelper;
import app.core.quicklogin.base.QuickLoginLoadingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class WelcomePresenter extends LifecyclePresenter {
    public final WelcomeScreenPresenter presenter;
    public final QuickLoginLoadingView loadingView;

    /**
     * Holds the presenter weakly, so a pending token request does not keep it reachable; a result
     * that arrives after the presenter is collected is dropped.
     */
    public static final class AuthCallback implements Function1 {
        public final WeakReference<WelcomePresenter> presenterRef;

        public AuthCallback(WelcomePresenter welcomePresenter) {
            this.presenterRef = new WeakReference<>(welcomePresenter);
        }

        public void onAuthResult(QuickLoginResult kVar) {
            WelcomePresenter welcomePresenter;
            // A null result, or a presenter that has been collected, does nothing, and the loading
            // view stays as it is.
            if (kVar != null && (welcomePresenter = this.presenterRef.get()) != null) {
                // Only a "103000" result with a token counts as a successful authorization
                if (Intrinsics.areEqual((Object) kVar.getResultCode(), (Object) "103000") && (!TextUtils.isEmpty(kVar.getToken()))) {
                    PrivacyManager privacyManager = PrivacyManager.PrivacyUtils;
                    Context applicationContext = WelcomePresenter.access$getPresenter$p(welcomePresenter).getActivity().getApplicationContext();
                    privacyManager.onQuickLoginAuthorized(applicationContext);
                    // The result's token, type and gwAuth are passed on, in that order, to
                    // startAuth.
                    WelcomePresenter.access$loginAuth(welcomePresenter, kVar.getToken(), kVar.getType(), kVar.getGwAuth());
                    return;
                }
                // Any other result code, or "103000" with an empty token, falls back to the
                // change-login flow.
                WelcomePresenter.access$startLoginFlowCallback(welcomePresenter);
            }
        }

        @Override
        public Object invoke(Object obj) {
            // Function1 entry point; the argument is cast to QuickLoginResult before handling.
            onAuthResult((QuickLoginResult) obj);
            return Unit.INSTANCE;
        }
    }

    public static final WelcomeScreenPresenter access$getPresenter$p(WelcomePresenter welcomePresenter) {
        return welcomePresenter.presenter;
    }

    public WelcomePresenter(WelcomeScreenPresenter cVar, QuickLoginLoadingView aVar) {
        this.presenter = cVar;
        this.loadingView = aVar;
    }

    @Override
    public <T> void bindPayload(PayloadHolder<T> payloadHolder) {
        if (payloadHolder instanceof ChangeLoginAction) {
            this.presenter.dispatch(payloadHolder);
        } else if (payloadHolder instanceof WelcomeNavigationAction) {
            this.presenter.dispatch(payloadHolder);
        } else if (payloadHolder instanceof SocialLoginAction) {
            this.presenter.dispatch(payloadHolder);
        } else if (payloadHolder instanceof QuickLoginAction) {
            // Loading is shown before the request and stays shown until one of the callbacks hides
            // it.
            this.loadingView.showLoading();
            QuickLoginHelper quickLoginHelper = QuickLoginHelper.INSTANCE;
            Context applicationContext = this.presenter.getActivity().getApplicationContext();
            // The request uses the application context and passes the loading view's page code;
            // its result arrives in a new AuthCallback.
            QuickLoginHelper.requestToken(quickLoginHelper, applicationContext, new AuthCallback(this), false, this.loadingView.getPageCode(), 4, null);
        }
    }

    public final void onLoginSuccess(boolean z) {
        // A user who does not exist yet, or who still needs the tag guide, continues via
        // ContinueLoginAction("logon_phone"); for example, userExist true with need_show_tag_guide
        // false dispatches LoginCompleteAction.
        if (!AppConfig.INSTANCE.getUserInfo().getUserExist() || AppConfig.INSTANCE.getUserInfo().getNeed_show_tag_guide()) {
            this.presenter.dispatch(new ContinueLoginAction("logon_phone"));
        } else {
            this.presenter.dispatch(new LoginCompleteAction());
        }
        // Hidden with false after the dispatch, whereas the fallback path passes true.
        this.loadingView.hideLoading(false);
    }

    public final void retryLogin() {
        startLoginFlow();
    }

    public final void startLoginFlow() {
        // Hides loading first, then re-enters bindPayload with ChangeLoginAction, which is
        // forwarded to the screen presenter.
        this.loadingView.hideLoading(true);
        bindPayload(new ChangeLoginAction());
    }

    public final void startAuth(String str, String str2, String str3) {
        // Function references to the success and error callbacks
        final class WelcomePresenter$startAuth$loginAuthSuccess$1 extends FunctionReference implements Function1 {
            public WelcomePresenter$startAuth$loginAuthSuccess$1(WelcomePresenter welcomePresenter) {
                super(1, welcomePresenter);
            }

            public final void invoke(boolean z) {
                WelcomePresenter.access$proceedAfterAuth((WelcomePresenter) receiver, z);
            }

            /**
             * getName, getOwner and getSignature describe the target for Kotlin reflection as
             * loginAuthSuccess taking a boolean.
             */
            @Override
            public final String getName() {
                return "loginAuthSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(WelcomePresenter.class);
            }

            @Override
            public final String getSignature() {
                return "loginAuthSuccess(Z)V";
            }

            @Override
            public Object invoke(Object o) {
                invoke(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }
        }
        // The zero-argument counterpart: invoking it calls retryLogin, which hides loading and
        // restarts the change-login flow.
        final class WelcomePresenter$startAuth$loginAuthError$1 extends FunctionReference implements Function0 {
            public WelcomePresenter$startAuth$loginAuthError$1(WelcomePresenter welcomePresenter) {
                super(0, welcomePresenter);
            }

            @Override
            public final String getName() {
                return "loginAuthError";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(WelcomePresenter.class);
            }

            @Override
            public final String getSignature() {
                return "loginAuthError()V";
            }

            @Override
            public Object invoke() {
                invokeTarget();
                return Unit.INSTANCE;
            }

            public final void invokeTarget() {
                WelcomePresenter.access$onAuthErrorCallback((WelcomePresenter) receiver);
            }
        }
        // The three token values pass through unchanged, with both callbacks bound to this
        // presenter.
        QuickLoginAuthHelper.loginAuth(str, str2, str3, new WelcomePresenter$startAuth$loginAuthSuccess$1(this), new WelcomePresenter$startAuth$loginAuthError$1(this), this);
    }

    /**
     * Static bridges used by AuthCallback and the callback classes; each one delegates to the
     * matching instance method.
     */
    public static final void access$loginAuth(WelcomePresenter welcomePresenter, String str, String str2, String str3) {
        welcomePresenter.startAuth(str, str2, str3);
    }

    public static final void access$proceedAfterAuth(WelcomePresenter welcomePresenter, boolean z) {
        welcomePresenter.onLoginSuccess(z);
    }

    public static final void access$onAuthErrorCallback(WelcomePresenter welcomePresenter) {
        welcomePresenter.retryLogin();
    }

    public static final void access$startLoginFlowCallback(WelcomePresenter welcomePresenter) {
        welcomePresenter.startLoginFlow();
    }
}
