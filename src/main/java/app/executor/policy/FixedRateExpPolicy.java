/*
 * Stateless ExpPolicy shared through instance; DefaultExecutePolicy pairs it with
 * DiscardOldPolicy.
 */
package app.executor.policy;

public final class FixedRateExpPolicy extends ExpPolicy {

    public static final FixedRateExpPolicy instance;

    static {
        instance = new FixedRateExpPolicy();
    }

    public FixedRateExpPolicy() {
        super(null);
    }

    @Override
    public String toString() {
        return "FixedRateExpPolicy";
    }
}
