/*
 * Immutable request holding a phone number, country code and token.
 * RebindPhonePresenter.bindPayload reads it and calls rebindPhone, which sends the bind request
 * with unbind_other_account set.
 */
package app.bind.action;

import app.lifecycle.PayloadHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BindPhoneWithTokenAction extends PayloadHolder<Object> {

    public final String phoneNumber;
    public final String countryCode;
    public final String token;

    public BindPhoneWithTokenAction(String phoneNumber, String countryCode, String token) {
        super("");

        // Null arguments fail fast here, so every getter returns a non-null value.
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(token, "token");

        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.token = token;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getToken() {
        return token;
    }

}
