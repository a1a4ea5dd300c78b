/*
 * Stateless shared RepeatPolicy, substituted whenever an execution policy's mask constructor sets
 * bit 1.
 */
package app.executor.policy;

public final class DiscardOldPolicy extends RepeatPolicy {

    public static final DiscardOldPolicy instance;

    static {
        instance = new DiscardOldPolicy();
    }

    public DiscardOldPolicy() {
        super(null);
    }

    @Override
    public String toString() {
        return "DiscardOldPolicy";
    }
}
