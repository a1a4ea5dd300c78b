/*
 * One static call that opens the phone-binding page through the router, starting it from the given
 * context.
 */
package libs.xhs.account.verify;

import android.content.Context;

import com.lorvodex.android.xhscomm.router.Routers;

import core.app.permission.request.PermissionHelper;

/**
 * Sends an account that must verify its identity (UserInfo.getNeedVerifyId) to the phone-binding
 * page, where the identity is verified.
 */
public final class VerifyIdentityManager {

    private VerifyIdentityManager() {
    }

    public static void verify(Context context) {
        Routers.build(PermissionHelper.BIND_PHONE_PAGE).open(context);
    }
}
