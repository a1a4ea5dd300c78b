/*
 * Abstract base with no members; variants differ only by subclass type.
 */
package app.executor.policy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RepeatPolicy {

    public RepeatPolicy() {
    }

    public RepeatPolicy(DefaultConstructorMarker marker) {
        this();
    }
}
