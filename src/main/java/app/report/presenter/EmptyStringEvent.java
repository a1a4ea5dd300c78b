/*
 * Carries no data of its own; an empty string is handed to PayloadHolder as the value.
 */
package app.report.presenter;

import app.lifecycle.PayloadHolder;

public final class EmptyStringEvent extends PayloadHolder<String> {
    public EmptyStringEvent() {
        super("");
    }
}
