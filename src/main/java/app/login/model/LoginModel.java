/*
 * Static wrappers over the LoginServices calls that send and check a verification code. Each
 * checks its arguments for null, builds the service through XhsApi.getApi, and moves the results
 * to the main thread.
 */
package app.login.model;

import com.lorvodex.net.api.XhsApi;

import app.account.model.TokenResult;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import lib.core.model.ApiResult;

/**
 * Verification codes of the phone-binding screens. Results are delivered on the main thread, as
 * BindModel does for the bind request.
 */
public final class LoginModel {

    private LoginModel() {
    }

    public static Observable<ApiResult> sendVerifyCode(String countryCode, String phoneNumber, String type) {
        // A null argument throws at once, before any request is built.
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // observeOn only moves where results are delivered; it does not change where the request
        // runs.
        return services().sendVerifyCode(countryCode, phoneNumber, type).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<TokenResult> checkVerifyCode(String countryCode, String phoneNumber, String code) {
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(code, "code");
        return services().checkVerifyCode(countryCode, phoneNumber, code).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A service is obtained on every call; this class caches nothing.
     */
    private static LoginServices services() {
        return XhsApi.getApi(LoginServices.class);
    }
}
