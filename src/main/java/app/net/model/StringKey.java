package app.net.model;

import net.sydavik.core.TraceContext;

public final class StringKey implements TraceContext {

    public String text;

    /**
     * The text is kept exactly as given, null included.
     */
    public StringKey(String str) {
        this.text = str;
    }

    @Override // h.b.a.a.k.c
    public String a() {
        return this.text;
    }
}
