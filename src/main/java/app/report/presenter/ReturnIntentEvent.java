/*
 * Wraps an Intent as an event, giving the same object to PayloadHolder and to the intent field.
 */
package app.report.presenter;

import android.content.Intent;

import app.lifecycle.PayloadHolder;

public final class ReturnIntentEvent extends PayloadHolder<Intent> {
    public final Intent intent;

    public final Intent getIntent() {
        return this.intent;
    }

    public ReturnIntentEvent(Intent intent) {
        super(intent);
        this.intent = intent;
    }
}
