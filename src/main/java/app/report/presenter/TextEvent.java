/*
 * Wraps a string as an event; PayloadHolder and the text field get the same value.
 */
package app.report.presenter;

import app.lifecycle.PayloadHolder;

public final class TextEvent extends PayloadHolder<String> {
    public final String text;

    public final String getText() {
        return this.text;
    }

    public TextEvent(String text) {
        super(text);
        this.text = text;
    }
}
