/*
 * Abstract base with no members; each variant is its own subclass.
 */
package app.executor.policy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ExpPolicy {

    public ExpPolicy() {
    }

    public ExpPolicy(DefaultConstructorMarker marker) {
        this();
    }
}
