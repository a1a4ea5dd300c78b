/*
 * Wraps a chosen ReportItem as an event; the same item goes to PayloadHolder and to the option
 * field.
 */
package app.report.presenter;

import app.core.model.ReportItem;
import app.lifecycle.PayloadHolder;

public final class ReportOptionEvent extends PayloadHolder<ReportItem> {
    public final ReportItem option;

    public final ReportItem getOption() {
        return this.option;
    }

    public ReportOptionEvent(ReportItem data) {
        super(data);
        this.option = data;
    }
}
