/*
 * Forwards the account calls used by start-up and routing to AccountManager, which holds the
 * account. The only call with its own logic is the Map overload of getUserInfo, which asks the
 * Jarvis API for a third-party profile. Nothing is stored here, so the order of calls is whatever
 * AccountManager requires, starting with init.
 */
package app.core.account.manager;

import android.content.Context;

import com.lorvodex.account.entities.UserInfo;

import java.util.Map;

import com.lorvodex.net.api.XhsApi;

import app.account.AccountManager;
import app.account.AccountServices;
import app.account.entities.UserProfile;
import io.reactivex.Observable;

/**
 * The account operations under the name the start-up and routing code uses; the account itself
 * is kept by {@link AccountManager}.
 */
public final class AccountManager2 {

    /**
     * The class holds no fields, and every member is static, so this instance adds nothing beyond
     * a reference.
     */
    public static final AccountManager2 INSTANCE = new AccountManager2();

    private AccountManager2() {
    }

    /** Loads the stored account. */
    public static void init() {
        // This loads the stored account into AccountManager, so the getters below return what it
        // loaded.
        AccountManager.init();
    }

    /** The current account (the object behind getUserInfo). */
    public static UserInfo getInstance() {
        // This returns the current UserInfo, the same object getUserInfo returns, not an
        // AccountManager2.
        return AccountManager.getUserInfo();
    }

    public static UserInfo getUserInfo() {
        return AccountManager.getUserInfo();
    }

    /** The profile of a third-party account by its auth code: params "code" and "type". */
    public static Observable<UserProfile> getUserInfo(Map<String, Object> params) {
        // Unlike the other calls, this goes to the network, through XhsApi.getJarvisApi, and does
        // not change the stored account. The params map is passed to the request as it is.
        return XhsApi.getJarvisApi(AccountServices.class).getSocialUserInfo(params);
    }

    public static UserInfo getCurrentUser() {
        return AccountManager.getCurrentUser();
    }

    public static UserInfo getAccountInfo() {
        return AccountManager.getAccountInfo();
    }

    public static boolean isLoggedIn() {
        return AccountManager.isLoggedIn();
    }

    public static boolean isGuest() {
        return AccountManager.isGuest();
    }

    /**
     * This forwards to AccountManager.observeStatus; getAccountStatus forwards to a separate
     * AccountManager stream.
     */
    public static Observable<Integer> observeStatus() {
        return AccountManager.observeStatus();
    }

    public static Observable<Integer> getAccountStatus() {
        return AccountManager.getAccountStatus();
    }

    /**
     * The Boolean comes from AccountManager.getAccount for the given context.
     */
    public static Observable<Boolean> getAccount(Context context) {
        return AccountManager.getAccount(context);
    }

    public static void refreshAccount() {
        AccountManager.refreshAccount();
    }
}
