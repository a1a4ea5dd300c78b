/*
 * Event with no data of its own; it gives PayloadHolder an empty string as its value.
 */
package app.report.presenter;

import app.lifecycle.PayloadHolder;

public final class EmptyObjectEvent extends PayloadHolder<Object> {
    public EmptyObjectEvent() {
        super("");
    }
}
