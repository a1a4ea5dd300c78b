/*
 * Immutable request read by CountryCodePresenter.bindPayload. That presenter sends a verification
 * code to phoneNumber and, on success, opens the verify page with orignPhoneNumber and
 * countryCode. The fields are public final and mirrored by getters.
 */
package app.bind.action;

import android.content.Context;

import app.lifecycle.PayloadHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePhoneAction extends PayloadHolder<Object> {

    public final Context context;
    public final String countryCode;
    public final String phoneNumber;
    public final String orignPhoneNumber;

    public ChangePhoneAction(Context context, String countryCode, String phoneNumber, String orignPhoneNumber) {
        super("");

        // All four arguments must be non-null; a null one throws here, before any field is set.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(orignPhoneNumber, "orignPhoneNumber");

        this.context = context;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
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

    public final String getPhoneNumber() {
        return phoneNumber;
    }

}
