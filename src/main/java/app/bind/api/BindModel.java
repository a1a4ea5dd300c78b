/*
 * Builds the form parameters for the bind-phone request and returns the user-service call as an
 * Observable delivered on the Android main thread.
 */
package app.bind.api;

import java.util.HashMap;

import app.bind.model.BindPhoneResponse;
import app.net.service.ApiHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class BindModel {
    static {
        new BindModel();
    }

    /**
     * 绑定手机号
     */
    public static final Observable<BindPhoneResponse> bindPhone(String phoneNumber, String countryPhoneCode, String token, boolean unbindOther) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(countryPhoneCode, "countryPhoneCode");
        Intrinsics.checkParameterIsNotNull(token, "token");

        // zone carries the country dialing code; source is fixed to identity for every call.
        HashMap params = new HashMap();
        params.put("account_type", "phone");
        params.put("mobile_token", token);
        params.put("phone", phoneNumber);
        params.put("zone", countryPhoneCode);
        // The key is added only when unbindOther is true, so false omits it rather than sending 0.
        // RebindPhonePresenter passes true and PhoneTokenMapper passes false.
        if (unbindOther) {
            params.put("unbind_other_account", "1");
        }
        params.put("source", "identity");

        // observeOn moves emissions to the main thread so subscribers can update views directly;
        // which thread runs the request itself is left to the service.
        Observable observable = ApiHelper.userServices().bindPhone(params).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "ApiHelper.userServices()…dSchedulers.mainThread())");
        return observable;
    }
}
