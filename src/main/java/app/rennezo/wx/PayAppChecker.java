/*
 * Answers three yes/no questions before a payment is offered: whether WeChat and Alipay are
 * installed, checked by package name through AppUtils, and whether the installed WeChat reports an
 * API level at or above a fixed minimum. Each method is static and independent of the others.
 */
package app.rennezo.wx;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PayAppChecker {

    static {
        new PayAppChecker();
    }

    public static final boolean isWxPaySupported(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // A new API object is created and registered on every call, and nothing is cached between
        // checks.
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        createWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        Intrinsics.checkExpressionValueIsNotNull(createWXAPI, "iWXAPI");
        return createWXAPI.getWXAppSupportAPI() >= 570425345;
    }

    public static final boolean isAlipayInstalled(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return AppUtils.isPackageInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static final boolean isWxInstalled(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return AppUtils.isPackageInstalled(context, "com.tencent.mm");
    }
}
