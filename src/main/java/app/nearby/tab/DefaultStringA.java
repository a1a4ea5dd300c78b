/*
 * A PayloadHolder for String values, built with no constructor arguments.
 */
package app.nearby.tab;

import app.lifecycle.PayloadHolder;

public final class DefaultStringA extends PayloadHolder<String> {
    public DefaultStringA() {
        super("");
    }
}
