/*
 * Value-style execution policy: the two policies are stored both in the inherited fields and in
 * repeatPolicy2 and expPolicy2, and equals, hashCode and toString read only the latter pair. The
 * no-argument constructor passes mask 3, giving DiscardOldPolicy.instance with
 * StopExpPolicy.instance. The stateless policies keep identity equality, so two ExecutePolicy
 * objects match only when they hold the same policy objects, or GoExpPolicy values with the same
 * delay.
 */
package app.executor.policy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 由 {@link RepeatPolicy} 和 {@link ExpPolicy} 组成的执行策略。
 */
public final class ExecutePolicy extends AbstractExecutePolicy {

    static {
        new Companion(null);
        new ExecutePolicy(DiscardOldPolicy.instance, StopExpPolicy.instance);
    }

    public final RepeatPolicy repeatPolicy2;
    public final ExpPolicy expPolicy2;

    public ExecutePolicy() {
        this(null, null, 3, null);
    }

    public ExecutePolicy(RepeatPolicy aRepeatPolicy, ExpPolicy aExpPolicy) {
        super(aRepeatPolicy, aExpPolicy, null);
        // A null argument makes checkParameterIsNotNull throw, so a constructed ExecutePolicy
        // never holds null policies.
        Intrinsics.checkParameterIsNotNull(aRepeatPolicy, "aRepeatPolicy");
        Intrinsics.checkParameterIsNotNull(aExpPolicy, "aExpPolicy");

        repeatPolicy2 = aRepeatPolicy;
        expPolicy2 = aExpPolicy;
    }

    public ExecutePolicy(RepeatPolicy repeatPolicy,
            ExpPolicy expPolicy, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps in DiscardOldPolicy.instance and bit 2 swaps in StopExpPolicy.instance; mask
        // 1 with a GoExpPolicy keeps that GoExpPolicy.
        this((mask & 1) != 0 ? DiscardOldPolicy.instance : repeatPolicy,
                (mask & 2) != 0 ? StopExpPolicy.instance : expPolicy);
    }

    @Override public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExecutePolicy) {
                ExecutePolicy other = (ExecutePolicy) o;
                if (Intrinsics.areEqual(repeatPolicy2, other.repeatPolicy2) && Intrinsics.areEqual(expPolicy2, other.expPolicy2)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        int repeatHash;
        RepeatPolicy repeatPolicy = this.repeatPolicy2;
        if (repeatPolicy != null) {
            repeatHash = repeatPolicy.hashCode();
        } else {
            repeatHash = 0;
        }
        int expHash;
        ExpPolicy expPolicy = this.expPolicy2;
        if (expPolicy != null) {
            expHash = expPolicy.hashCode();
        } else {
            expHash = 0;
        }
        // Combines the two as 31 * repeatHash + expHash, with null counting as 0; a GoExpPolicy of
        // -1 contributes 0.
        return (repeatHash * 31) + expHash;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExecutePolicy(aRepeatPolicy=");
        sb.append(this.repeatPolicy2);
        sb.append(", aExpPolicy=");
        sb.append(this.expPolicy2);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
