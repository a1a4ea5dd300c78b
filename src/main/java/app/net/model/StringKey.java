package app.net.model;

import h.b.a.a.k.c;

public final class StringKey implements c {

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
