/*
 * Routes cookie reads and writes to one of two cookie managers, chosen on each call by TbsSwitch:
 * the TBS manager when the switch is on, and the platform android.webkit manager otherwise. Both
 * managers are fetched once in the static initializer and shared by all calls. Because the switch
 * is read per call, changing it later redirects later calls to the other store.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

public final class CookieHelper {

    /**
     * Resolved once at class load; if a manager is null, the methods that would use it set nothing
     * or return null.
     */
    public static final android.webkit.CookieManager systemCookies;
    public static final com.tencent.smtt.sdk.CookieManager tbsCookies;
    public static final CookieHelper INSTANCE = new CookieHelper();

    public static String getCookie(String url) {
        java.lang.String cookie;
        Intrinsics.checkParameterIsNotNull(url, "url");
        if (TbsSwitch.INSTANCE.getUseTbs()) {
            com.tencent.smtt.sdk.CookieManager cookieManager = tbsCookies;
            // Null when the selected manager is null or holds no cookie for this url.
            cookie = cookieManager != null ? cookieManager.getCookie(url) : null;
        } else {
            android.webkit.CookieManager cookieManager2 = systemCookies;
            cookie = cookieManager2 != null ? cookieManager2.getCookie(url) : null;
        }
        return cookie;
    }

    public static void setCookie(String url, String value) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(value, "value");
        if (TbsSwitch.INSTANCE.getUseTbs()) {
            com.tencent.smtt.sdk.CookieManager cookieManager = tbsCookies;
            // When TBS is selected but its manager is null, nothing is set and the platform
            // manager is not tried instead.
            if (cookieManager != null) {
                cookieManager.setCookie(url, value);
            }
        }
        else {
            android.webkit.CookieManager cookieManager2 = systemCookies;
            if (cookieManager2 != null) {
                cookieManager2.setCookie(url, value);
            }
        }
    }

    public static void setAcceptCookie(boolean accept) {
        if (TbsSwitch.INSTANCE.getUseTbs()) {
            com.tencent.smtt.sdk.CookieManager cookieManager = tbsCookies;
            // The same rule holds here: a null TBS manager leaves the accept setting untouched on
            // both managers.
            if (cookieManager != null) {
                cookieManager.setAcceptCookie(accept);
                return;
            }
        } else {
            android.webkit.CookieManager cookieManager2 = systemCookies;
            if (cookieManager2 != null) {
                cookieManager2.setAcceptCookie(accept);
            }
        }
    }

    static {
        // Runs on the first use of CookieHelper, so both managers are obtained before any method
        // body runs.
        systemCookies = android.webkit.CookieManager.getInstance();
        tbsCookies = com.tencent.smtt.sdk.CookieManager.getInstance();
    }
}
