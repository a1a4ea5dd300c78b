/*
 * Reads the downstream rate in kbit/s from NetInfoCenter on every score call and scales it against
 * 20000 kbit/s.
 */
package app.base.apm.quality;

import app.net.trace.NetInfoCenter;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Scores the downstream bandwidth the network reports: 0 at none, 100 from 20 Mbit/s up,
 * linear between; unknown when the network reports none.
 */
public final class BandwidthFactor implements QualityFactor {

    private static final double FULL_SCORE_KBPS = 20_000;

    private final NetInfoCenter center;

    public BandwidthFactor(NetInfoCenter center) {
        this.center = center;
    }

    /** With bit 1 of mask set, the center is the app's one. */
    public BandwidthFactor(NetInfoCenter center, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? NetInfoCenter.INSTANCE : center);
    }

    @Override
    public double score() {
        int kbps = center.getDownstreamKbps();
        // Zero or negative rates are treated as unknown, so the evaluator skips this factor.
        if (kbps <= 0) {
            return -1;
        }
        // E.g. 5000 kbit/s gives 500000 / 20000 = 25; anything from 20000 up caps at 100.
        return Math.min(100, kbps * 100 / FULL_SCORE_KBPS);
    }
}
