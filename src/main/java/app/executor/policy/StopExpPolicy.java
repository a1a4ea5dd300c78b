/*
 * Stateless shared ExpPolicy, substituted when an execution policy's mask constructor sets bit 2.
 */
package app.executor.policy;

public final class StopExpPolicy extends ExpPolicy {

    public static final StopExpPolicy instance;

    static {
        instance = new StopExpPolicy();
    }

    public StopExpPolicy() {
        super(null);
    }

    @Override
    public String toString() {
        return "StopExpPolicy";
    }
}
