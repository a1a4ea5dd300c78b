/*
 * Gives one place to reach the signed-in account. Both the static getters and the nested
 * AccountManager2 forward to AccountManager, which holds the account. No state is kept here, so
 * every path returns what AccountManager returns at call time.
 */
package app.core.account;

import app.core.account.manager.AccountManager2;

import com.lorvodex.account.entities.UserInfo;

import app.account.AccountManager;

/**
 * Where the app reaches its account: {@link #accountManager}, the nested
 * {@link AccountManager2} shortcuts, or the static getters.
 */
public final class AppConfig {

    /**
     * The instance carries no fields, so it exists only for callers that want an object rather
     * than the static members.
     */
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Points at the same AccountManager singleton that every static method here reads.
     */
    public static final AccountManager accountManager = AccountManager.INSTANCE;

    private AppConfig() {
    }

    public static UserInfo getUserInfo() {
        return AccountManager.getUserInfo();
    }

    public static UserInfo getCurrentUser() {
        return AccountManager.getCurrentUser();
    }

    /**
     * Static shortcuts to the account for callers that name them through AppConfig.
     */
    public static final class AccountManager2 {

        private AccountManager2() {
        }

        /**
         * Inside AppConfig, the name AccountManager2 means this nested class, not the imported one
         * from the manager package. Both read the same AccountManager.
         */
        public static UserInfo getUserInfo() {
            return AccountManager.getUserInfo();
        }

        public static String getUserId() {
            return AccountManager.getUserId();
        }

        public static boolean isLoggedIn() {
            return AccountManager.isLoggedIn();
        }
    }
}
