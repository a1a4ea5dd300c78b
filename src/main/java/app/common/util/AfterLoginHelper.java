/*
 * Waits for two independent signals: a login event from AccountManager and an emission from
 * ApiService.create(). Once both have arrived, it calls the JS afterLogin handler on the bound web
 * view. Each signal sets its own flag and then calls fireAfterLogin, which acts only when both
 * flags are set and clears them afterwards, so each pair of signals fires once. bind stores the
 * web view and starts both subscriptions; unbind drops the web view and resets both flags.
 */
package app.common.util;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.xywebview.IXYWebView;

import app.account.AccountManager;
import app.api.ApiService;
import lib.core.config.ApiServiceProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Calls window.XHSHandler.afterLogin on the bound web view once a login event (0 or 1)
 * and the signal from ApiService.create() have both arrived.
 */
public final class AfterLoginHelper {
    public boolean loginCompleted;
    public boolean pageLoaded;
    public IXYWebView webView;
    /**
     * Holds the login-event subscription only, so unbind can dispose it.
     */
    public Disposable subscription;

    /**
     * Login events are collected from here on. Both a login event and the ApiService.create() signal
     * below call fireAfterLogin, so whichever arrives second triggers it.
     */
    public final void bind(IXYWebView webview) {
        this.webView = webview;
        // login events: 0 and 1 both mark the login as completed
        subscription = AccountManager.INSTANCE.loginEvents().subscribe(
        new Consumer<Integer>() {
            @Override
            public final void accept(Integer event) {
                // Any other event value is ignored and leaves the flag as it was.
                if (event == 0 || event == 1) {
                    AfterLoginHelper.this.loginCompleted = true;
                    AfterLoginHelper.this.fireAfterLogin();
                }
            }
        },
        AfterLoginErrorLogger.INSTANCE);
        ((ApiService) ApiServiceProvider.getInstance()).create().as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND)).subscribe(new Consumer<Integer>() {
            @Override
            public final void accept(Integer integer) {
                // This flag is set on every create() emission. Errors from create() are swallowed
                // by EmptyErrorConsumer, while login-event errors are logged.
                AfterLoginHelper.this.pageLoaded = true;
                AfterLoginHelper.this.fireAfterLogin();
            }
        }, EmptyErrorConsumer.INSTANCE);
    }

    public final void unbind() {
        Disposable subscription2 = this.subscription;
        if (subscription2 != null) {
            subscription2.dispose();
        }
        this.webView = null;
        this.pageLoaded = false;
        this.loginCompleted = false;
    }

    public final void fireAfterLogin() {
        // Example: login arrives first, so loginCompleted is true, pageLoaded is false and nothing
        // happens; when create() emits, both are true, the JS runs and both flags go back to
        // false. The flags are cleared even when no web view is bound.
        if (this.pageLoaded && this.loginCompleted) {
            IXYWebView iXYWebView = this.webView;
            if (iXYWebView != null) {
                iXYWebView.callJs("window.XHSHandler.afterLogin");
            }
            this.pageLoaded = false;
            this.loginCompleted = false;
        }
    }

    public static final class AfterLoginErrorLogger<T> implements Consumer<Throwable> {
        public static final AfterLoginErrorLogger INSTANCE = new AfterLoginErrorLogger<>();

        @Override 

        public final void accept(Throwable e) {
            WebLogger.logTagged("AfterLoginEventHelper", "onError: " + e.getMessage());
        }
    }

    public static final class EmptyErrorConsumer<T> implements Consumer<Throwable> {
        public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer<>();

        @Override 

        public final void accept(Throwable it) {
        }
    }
}
