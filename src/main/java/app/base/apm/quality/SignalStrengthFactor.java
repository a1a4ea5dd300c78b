/*
 * Reads the signal level from NetInfoCenter on each score call and scales it to 0..100 against
 * maxLevel.
 */
package app.base.apm.quality;

import app.net.trace.NetInfoCenter;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Scores the cell signal level against the best level; unknown off cell networks. */
public final class SignalStrengthFactor implements QualityFactor {

    private final NetInfoCenter center;
    private final int maxLevel;

    public SignalStrengthFactor(NetInfoCenter center, Integer maxLevel) {
        this.center = center;
        // Unboxing here means maxLevel must not be null.
        this.maxLevel = maxLevel;
    }

    /** Bit 1 of mask: the app's center; bit 2: the best level is 4. */
    public SignalStrengthFactor(NetInfoCenter center, Integer maxLevel, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? NetInfoCenter.INSTANCE : center, (mask & 2) != 0 ? Integer.valueOf(4) : maxLevel);
    }

    @Override
    public double score() {
        int level = center.getSignalStrength();
        // A negative level, or a best level of 0 or less, gives unknown, so the evaluator skips
        // this factor.
        if (level < 0 || maxLevel <= 0) {
            return -1;
        }
        // E.g. level 3 of 4 gives 75; levels above the best cap at 100.
        return Math.min(100, level * 100.0 / maxLevel);
    }
}
