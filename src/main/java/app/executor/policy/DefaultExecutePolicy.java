/*
 * Shared execution policy pairing DiscardOldPolicy with FixedRateExpPolicy, exposed through the
 * instance field.
 */
package app.executor.policy;

public final class DefaultExecutePolicy extends AbstractExecutePolicy {

    public static final DefaultExecutePolicy instance;

    static {
        instance = new DefaultExecutePolicy();
    }

    public DefaultExecutePolicy() {
        super(DiscardOldPolicy.instance, FixedRateExpPolicy.instance, null);
    }
}
