/*
 * Wraps a single mutable string and returns it unchanged from the interface's a() method.
 */
package app.net.model;

import app.api.quic.QuicTrace;

public final class StringKey implements QuicTrace {

    public String text;

    public StringKey(String str) {
        this.text = str;
    }

    @Override // h.b.a.a.k.c
    public String a() {
        return this.text;
    }
}
