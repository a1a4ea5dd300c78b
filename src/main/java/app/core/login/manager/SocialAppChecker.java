/*
 * Decides installation by asking PackageManager for the package's info. A found package counts as
 * installed; NameNotFoundException counts as absent.
 */
package app.core.login.manager;

import android.content.pm.PackageManager;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * Whether the apps behind the third-party login ways are installed.
 */
public final class SocialAppChecker {

    public static final SocialAppChecker INSTANCE = new SocialAppChecker();

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private SocialAppChecker() {
    }

    public final boolean isWeChatAvailable() {
        // The check is repeated on every call with no caching, so an install or uninstall shows up
        // at once.
        return isInstalled(WECHAT_PACKAGE);
    }

    public final boolean isQQAvailable() {
        return isInstalled(QQ_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package details; only the lookup's success matters.
            XYUtilsCenter.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
