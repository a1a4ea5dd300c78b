/*
 * Sends the carrier's one-tap token, type and gateway authorisation to LoginServices.quickLogin
 * and turns the answered UserInfo2 into a logged-in account. loginAuth is the only entry point: it
 * returns at once and reports only through its two callbacks. The remembered login way and the
 * stored login type are kept apart: LoginWayStore gets QUICK_PHONE, while the account record gets
 * LOGIN_TYPE.
 */
package app.core.login.auth;

import com.lorvodex.net.api.XhsApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import app.account.AccountManager;
import app.core.login.manager.LoginWayStore;
import app.log.AppLogger;
import app.login.model.LoginServices;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lib.core.account.entities.UserInfo2;

/**
 * One-tap login: the operator's token goes to the API host, which answers with the account.
 */
public final class QuickLoginAuthHelper {

    private static final String TAG = "QuickLoginAuthHelper";

    /** The last login type an account logged in by one-tap login remembers. */
    public static final String LOGIN_TYPE = "quick_login";

    private QuickLoginAuthHelper() {
    }

    /**
     * On success the account is stored as logged in (AccountManager.login) and onSuccess gets
     * whether the number had no account before; any failure calls onError. Both run on the main
     * thread and not after scope has ended.
     */
    public static void loginAuth(String token, String type, String gwAuth, final Function1<? super Boolean, Unit> onSuccess, final Function0<Unit> onError, ScopeProvider scope) {
        // A null type or gwAuth is sent as an empty string, so the request never carries null;
        // observeOn comes before the AutoDispose wrapper, so both callbacks hop to the main
        // thread.
        ObservableSubscribeProxy<UserInfo2> proxy = XhsApi.getApi(LoginServices.class)
                .quickLogin(token, type == null ? "" : type, gwAuth == null ? "" : gwAuth)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<UserInfo2>autoDisposable(scope));
        proxy.subscribe(new Consumer<UserInfo2>() {
            @Override
            public void accept(UserInfo2 info) {
                // getUserExist false means the number had no account, so newUser becomes true.
                boolean newUser = !info.getUserExist();
                // The account is stored before the login way is remembered and before onSuccess
                // runs, so the callback already sees the logged-in state.
                AccountManager.login(info, LOGIN_TYPE, newUser);
                LoginWayStore.INSTANCE.setLastLoginWay(LoginWayStore.QUICK_PHONE);
                onSuccess.invoke(newUser);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Only the throwable's toString is logged, not its stack.
                AppLogger.logError(TAG, "one-tap login failed: " + throwable);
                onError.invoke();
            }
        });
    }
}
