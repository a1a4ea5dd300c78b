/*
 * Wraps an activity result's result code, request code and returned Intent into one event; the
 * result code, not the request code, is the value handed to PayloadHolder.
 */
package app.report.presenter;

import android.content.Intent;

import app.lifecycle.PayloadHolder;

public final class ActivityResultEvent extends PayloadHolder<Integer> {
    public final int resultCode;
    public final int requestCode;
    public final Intent data;

    public final Intent getData() {
        return this.data;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public ActivityResultEvent(int resultCode, int requestCode, Intent data) {
        super(resultCode);
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = data;
    }
}
