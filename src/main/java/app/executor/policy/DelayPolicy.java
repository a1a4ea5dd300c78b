/*
 * Execution policy whose mask 3 selects both defaults: DiscardOldPolicy for repeats and
 * StopExpPolicy for the ExpPolicy.
 */
package app.executor.policy;

public final class DelayPolicy extends AbstractExecutePolicy {

    public static final DelayPolicy instance;

    static {
        instance = new DelayPolicy();
    }

    public DelayPolicy() {
        super(null, null, 3, null);
    }

    @Override
    public String toString() {
        return "DelayPolicy";
    }
}
