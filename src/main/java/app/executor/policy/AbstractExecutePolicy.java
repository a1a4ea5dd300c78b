/*
 * Base for execution policies, pairing one RepeatPolicy with one ExpPolicy in final fields set
 * once at construction. Subclasses can pick the pair through the mask constructor, where bit 1
 * substitutes DiscardOldPolicy.instance and bit 2 substitutes StopExpPolicy.instance. Mask 3, as
 * DelayPolicy passes, ignores both arguments.
 */
package app.executor.policy;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 执行策略的基类，持有一个 {@link RepeatPolicy} 和一个 {@link ExpPolicy}。
 * 默认为 {@link DiscardOldPolicy} 和 {@link StopExpPolicy}。
 */
public abstract class AbstractExecutePolicy {

    public final RepeatPolicy repeatPolicy;

    public final ExpPolicy expPolicy;

    public AbstractExecutePolicy(RepeatPolicy aRepeatPolicy, ExpPolicy aExpPolicy) {
        repeatPolicy = aRepeatPolicy;
        expPolicy = aExpPolicy;
    }

    public AbstractExecutePolicy(RepeatPolicy repeatPolicy, ExpPolicy expPolicy,
            int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? DiscardOldPolicy.instance : repeatPolicy,
                (mask & 2) != 0 ? StopExpPolicy.instance : expPolicy);
    }

    public AbstractExecutePolicy(RepeatPolicy repeatPolicy, ExpPolicy expPolicy,
            DefaultConstructorMarker defaultConstructorMarker) {
        // The marker only selects this signature; both values are forwarded unchanged.
        this(repeatPolicy, expPolicy);
    }

    public final RepeatPolicy getRepeatPolicy() {
        return repeatPolicy;
    }

    public final ExpPolicy getExpPolicy() {
        return expPolicy;
    }
}
