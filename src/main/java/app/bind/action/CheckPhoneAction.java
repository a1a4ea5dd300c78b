/*
 * Carries the typed phone number to CountryCodePresenter, which enables its button once the number
 * meets the length rule for the current country code.
 */
package app.bind.action;

import app.lifecycle.PayloadHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CheckPhoneAction extends PayloadHolder<Object> {

    public final String phoneNumber;

    public CheckPhoneAction(String phoneNumber) {
        super("");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

}
