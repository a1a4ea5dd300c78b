/*
 * Immutable request carrying the context, country code, phone number and verification code.
 * PhoneBindPresenter.bindPayload unpacks it to check the code and bind the number. Each value is
 * stored once in a public final field and also exposed through a getter.
 */
package app.bind.action;

import android.content.Context;

import app.lifecycle.PayloadHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BindPhoneAction extends PayloadHolder<Object> {

    public final Context context;
    public final String countryCode;
    public final String phoneNumber;
    public final String verifyCode;

    public BindPhoneAction(Context context, String countryCode, String phoneNumber, String verifyCode) {
        // Passes an empty string up to PayloadHolder; the request's own data is held in the fields
        // below.
        super("");

        // A null argument throws here, before any field is set, so the presenter can read the
        // fields without null checks.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(verifyCode, "verifyCode");

        this.context = context;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.verifyCode = verifyCode;
    }

    public final Context getContext() {
        return context;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getVerifyCode() {
        return verifyCode;
    }

}
