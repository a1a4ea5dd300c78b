/*
 * A PayloadHolder for String values, built with no constructor arguments.
 */
package app.nearby.tab;

import app.lifecycle.PayloadHolder;

public final class DefaultStringD extends PayloadHolder<String> {
    public DefaultStringD() {
        super("");
    }
}
