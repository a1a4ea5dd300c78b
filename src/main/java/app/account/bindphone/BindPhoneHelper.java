/*
 * Decides from the stored account whether a phone must be bound. When one must, it either opens
 * the bind-phone page by router link or shows a toast; both entry points go through needBindPhone.
 */
package app.account.bindphone;

import android.content.Context;

import com.lorvodex.account.entities.UserInfo;
import com.lorvodex.android.xhscomm.router.Routers;

import app.account.AccountManager;
import app.notification.style.ToastUtils;

/**
 * Asks a logged-in user to bind a phone number before actions that need one (follow feed,
 * profile). The account keeps no phone number, so a user counts as bound only when the last login
 * was with a phone number.
 */
public final class BindPhoneHelper {

    private static final String PAGE_BIND_PHONE = "xhsdiscover://page_bindphone";

    private BindPhoneHelper() {
    }

    /**
     * Whether the current user still has to bind a phone: a logged-in user whose last login was not
     * with a phone number. A guest is sent to login by the callers, not here.
     */
    public static boolean needBindPhone() {
        if (!AccountManager.isLoggedIn()) {
            return false;
        }
        UserInfo user = AccountManager.getUserInfo();
        // A logged-in user with no account object also needs binding; the last login type must
        // equal "phone" exactly.
        return user == null || !"phone".equals(user.getLastLoginType());
    }

    /**
     * True when the user has to bind a phone first, so the caller stops its action; with showDialog
     * the bind-phone page is opened as well.
     */
    public static boolean showBindPhone(Context context, boolean showDialog) {
        if (!needBindPhone()) {
            return false;
        }
        // A null context skips the page but still returns true, so the caller stops its action
        // either way.
        if (showDialog && context != null) {
            Routers.build(PAGE_BIND_PHONE).open(context);
        }
        return true;
    }

    /**
     * Shows a short tip when the user still has to bind a phone; nothing otherwise.
     */
    public static void showBindPhoneTip(Context context) {
        if (needBindPhone()) {
            ToastUtils.show("绑定手机号后才能继续操作");
        }
    }
}
