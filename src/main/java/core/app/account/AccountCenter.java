/*
 * Holds the application and the two hooks the account component works with, set together by init
 * and read through static getters from any thread.
 */
package core.app.account;

import android.app.Application;

/**
 * Wires the account component to the app: the app's answers (ids, trace id, onboarding pages)
 * and the check that account actions go through.
 */
public final class AccountCenter {

    private static volatile Application application;
    private static volatile AccountInfoProvider infoProvider;
    private static volatile PermissionChecker permissionChecker;

    private AccountCenter() {
    }

    /**
     * Each getter returns null until this runs. A later call replaces all three values.
     */
    public static void init(Application app, AccountInfoProvider provider, PermissionChecker checker) {
        application = app;
        infoProvider = provider;
        permissionChecker = checker;
    }

    public static Application getApplication() {
        return application;
    }

    public static AccountInfoProvider getInfoProvider() {
        return infoProvider;
    }

    public static PermissionChecker getPermissionChecker() {
        return permissionChecker;
    }
}
