/*
 * Wraps a report content entry together with its position and index as an event.
 */
package app.report.presenter;

import com.lorvodex.entities.ReportContent;

import app.lifecycle.PayloadHolder;

public final class ReportItemEvent extends PayloadHolder<Integer> {
    public final ReportContent getReportContent() {
        return this.reportContent;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int position;
    public final int index;

    public final ReportContent reportContent;

    public ReportItemEvent(int position, int index, ReportContent data) {
        // Only the index reaches PayloadHolder; the position and the ReportContent are kept solely
        // in this class's fields.
        super(index);
        this.position = position;
        this.index = index;
        this.reportContent = data;
    }
}
