/*
 * Payload carrying a text, also kept in its own field, plus an integer index; a null text is
 * rejected by the not-null check, which runs only after super(str).
 */
package app.report.presenter;

import app.lifecycle.PayloadHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTextAction extends PayloadHolder<String> {
    public final String text;
    public final int index;

    public ReportTextAction(String str, int i) {
        super(str);
        Intrinsics.checkParameterIsNotNull(str, "text");
        this.text = str;
        this.index = i;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getText() {
        return this.text;
    }
}
