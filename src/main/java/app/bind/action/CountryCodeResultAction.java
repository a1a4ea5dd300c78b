/*
 * Wraps an activity result so CountryCodePresenter can pick up a chosen country code from its
 * data.
 */
package app.bind.action;

import android.content.Intent;

import app.lifecycle.PayloadHolder;

public final class CountryCodeResultAction extends PayloadHolder<Object> {

    public final int resultCode;

    /**
     * May be null; handleActivityResult then ignores the result.
     */
    public final Intent data;

    public CountryCodeResultAction(int resultCode, Intent data) {
        super("");
        this.resultCode = resultCode;
        this.data = data;
    }

    public final Intent getData() {
        return data;
    }

    public final int getResultCode() {
        return resultCode;
    }

}
