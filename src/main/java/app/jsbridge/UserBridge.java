/*
 * Answers user and session queries from web pages and starts the login flow for them.
 * getUserParams assembles one map from the account, the config store and the location provider,
 * and getUserParamsJson converts that map to escaped JSON for a callback. login answers at once
 * when a user is logged in. Otherwise it registers a LoginResultCallback with WebBridgeHelper, and
 * a later invocation of that callback fills the same JsonObject with the outcome.
 */
package app.jsbridge;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonObject;
import com.lorvodex.account.entities.UserInfo;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.pages.DelayLoginPage;
import com.lorvodex.pages.Page;
import com.lorvodex.pages.PageExtensionsKt;
import com.lorvodex.utils.XYUtilsCenter;

import java.util.HashMap;
import java.util.Map;

import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;
import app.common.util.CommonUtils;
import app.account.AccountManager;
import app.lbs.LbsManager;
import app.lbs.model.LocationInfo;
import app.webview.WebBridgeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserBridge {
    public static final UserBridge INSTANCE = new UserBridge();

    /**
     * The session id comes straight from the current UserInfo with no login check, so a guest gets
     * whatever value UserInfo holds.
     */
    public final void getSessionId(Function1<? super String, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "callback");
        String sessionId = AccountManager.getUserInfo().getSessionId();
        function1.invoke(sessionId);
    }

    public final void getUserParamsJson(Function1<? super JsonObject, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "callback");
        JsonObject createJsonObject = CommonUtils.mapToEscapedJsonObject(getUserParams());
        function1.invoke(createJsonObject);
    }

    public final Map<String, Object> getUserParams() {
        Map<String, Object> hashMap = new HashMap<>();
        UserInfo userInfo = AccountManager.getUserInfo();

        hashMap.put("user_id", userInfo.getUserid());
        hashMap.put("nickname", userInfo.getNickname());
        hashMap.put("gender", userInfo.getGender());
        hashMap.put("images", userInfo.getImages());
        hashMap.put("location", userInfo.getLocation());
        hashMap.put("user_token", userInfo.getUserToken());
        // "guest" is the negation of the login state, so a logged-out user reads true.
        hashMap.put("guest", !AccountManager.isLoggedIn());
        hashMap.put("session_id", userInfo.getSessionId());
        hashMap.put("secure_session", userInfo.getSecureSession());
        hashMap.put("hashExp", ((ConfigStore) ApiServiceProvider.getInstance()).getHashExp());
        hashMap.put("redOfficialVerifyType", userInfo.getRedOfficialVerifyType());
        // This is a fixed value; unlike "hashExp", it is not read from configuration.
        hashMap.put("exp", "default,default");
        Application application = XYUtilsCenter.getApplication();
        // Without an application context no location provider is queried, so both coordinates fall
        // back to -1.
        if (application == null) {
            hashMap.put("lat", -1);
            hashMap.put("lon", -1);
        } else {
            LocationInfo loc = LbsManager.getLocationProvider(application).getLocation();
            // Without a location the values stay the integer -1
            Number latitude;
            if (loc != null) {
                latitude = loc.getLatitude();
            } else {
                latitude = -1;
            }
            hashMap.put("lat", latitude);

            Number longitude;
            if (loc != null) {
                longitude = loc.getLongtitude();
            } else {
                longitude = -1;
            }
            hashMap.put("lon", longitude);
        }
        // The "android" flags are nested as an escaped JsonObject inside the map returned by
        // getFlags, so "flags" carries both the general and the platform flags.
        Map<String, Object> flags = ((ConfigStore) ApiServiceProvider.getInstance()).getFlags();
        flags.put("android", CommonUtils.mapToEscapedJsonObject(((ConfigStore) ApiServiceProvider.getInstance()).getAndroidFlags()));
        hashMap.put("flags", flags);
        return hashMap;
    }


    public final void resetUserState(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        WebBridgeHelper.INSTANCE.refresh();
    }

    /**
     * requestCode is handed to the login page. The outcome reaches function1 either immediately or
     * later through the registered listener.
     */
    public final void login(Activity activity, int requestCode, Function1<? super JsonObject, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(function1, "callback");
        JsonObject jsonObject = new JsonObject();

        //登录过
        if (AccountManager.isLoggedIn()) {
            jsonObject.addProperty("result", Integer.valueOf(0));
            function1.invoke(jsonObject);
            return;
        }
        //未登录统一跳转登录
        WebBridgeHelper.INSTANCE.setLoginListener(new LoginResultCallback(jsonObject, function1));
        // The listener is registered before the page opens, so a result coming back from the login
        // page finds it in place; it then writes 0 or -1 into jsonObject.
        Page page = new DelayLoginPage(requestCode);
        Routers.build(page.getUrl()).with(PageExtensionsKt.toBundle(page)).open(activity);

    }
}
