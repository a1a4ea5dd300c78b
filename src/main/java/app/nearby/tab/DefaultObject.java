/*
 * A PayloadHolder for Object values, built with no constructor arguments.
 */
package app.nearby.tab;

import app.lifecycle.PayloadHolder;

public final class DefaultObject extends PayloadHolder<Object> {
    public DefaultObject() {
        super("");
    }
}
