/*
 * Turns a TokenResult from the code check into the bind request for a fixed phone number and
 * country code, with unbindOther false. PhoneBindPresenter uses it inside flatMap.
 */
package app.bind.presenter;

import app.account.model.TokenResult;
import app.bind.api.BindModel;
import app.bind.model.BindPhoneResponse;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneTokenMapper<T, R> implements Function {

    public final String phoneNumber;
    public final String countryCode;

    public PhoneTokenMapper(String phoneNumber, String countryCode) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
    }

    public final Observable<BindPhoneResponse> apply(TokenResult response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return BindModel.bindPhone(phoneNumber, countryCode, response.getToken(), false /* unbindOther */);
    }

    /**
     * Raw Function bridge called by RxJava; the cast throws ClassCastException if anything other
     * than a TokenResult arrives.
     */
    @Override
    public Object apply(Object response) {
        return apply((TokenResult) response);
    }
}
