/*
 * Immutable request read by PhoneBindPresenter.bindPayload. It passes the context, country code
 * and orignPhoneNumber to sendPhoneVerifyCode, which requests a verification code for that number.
 */
package app.bind.action;

import android.content.Context;

import app.lifecycle.PayloadHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SendVerifyCodeAction extends PayloadHolder<Object> {

    public final Context context;
    public final String countryCode;
    public final String orignPhoneNumber;

    public SendVerifyCodeAction(Context context, String countryCode, String orignPhoneNumber) {
        super("");

        // Null arguments throw here, so every getter returns a non-null value.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(orignPhoneNumber, "orignPhoneNumber");

        this.context = context;
        this.countryCode = countryCode;
        this.orignPhoneNumber = orignPhoneNumber;
    }

    public final Context getContext() {
        return context;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getOrignPhoneNumber() {
        return orignPhoneNumber;
    }

}
