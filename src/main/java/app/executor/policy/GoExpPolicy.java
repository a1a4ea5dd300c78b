/*
 * ExpPolicy carrying a delay in milliseconds, compared and hashed by that value alone, so
 * instances with equal delays are interchangeable as map keys or in equality checks.
 */
package app.executor.policy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoExpPolicy extends ExpPolicy {

    public final long nextDelayTimeMillis2;

    public GoExpPolicy() {
        // Passes mask 1, so the 0L is ignored and the delay becomes -1.
        this(0L, 1, null);
    }

    /**
     * @param aNextDelayTimeMillis 要延迟的执行时间，单位：毫秒。默认 -1
     */
    public GoExpPolicy(long aNextDelayTimeMillis) {
        super(null);
        nextDelayTimeMillis2 = aNextDelayTimeMillis;
    }

    public GoExpPolicy(long nextDelayTimeMillis, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1L : nextDelayTimeMillis);
    }

    public final long getNextDelayTimeMillis() {
        return nextDelayTimeMillis2;
    }

    @Override public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GoExpPolicy) {
                GoExpPolicy other = (GoExpPolicy) o;
                if (nextDelayTimeMillis2 == other.nextDelayTimeMillis2) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        long delayMs = this.nextDelayTimeMillis2;
        // Folds the high 32 bits into the low ones, as Long.hashCode does; for -1,
        // 0xFFFFFFFFFFFFFFFF XOR 0x00000000FFFFFFFF leaves 0xFFFFFFFF00000000, whose int value is
        // 0.
        return (int) (delayMs ^ (delayMs >>> 32));
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GoExpPolicy(nextDelayTimeMillis=");
        sb.append(this.nextDelayTimeMillis2);
        sb.append(')');
        return sb.toString();
    }
}
