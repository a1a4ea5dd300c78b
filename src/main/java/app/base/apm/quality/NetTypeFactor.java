/*
 * Maps the network class NetInfoCenter reports on each score call to a fixed score; it never
 * reports unknown.
 */
package app.base.apm.quality;

import app.net.trace.NetInfoCenter;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** Scores the kind of network: Wi-Fi and 5G best, then 4G, 3G, 2G; no network 0. */
public final class NetTypeFactor implements QualityFactor {

    private final NetInfoCenter center;

    public NetTypeFactor(NetInfoCenter center) {
        this.center = center;
    }

    /** With bit 1 of mask set, the center is the app's one. */
    public NetTypeFactor(NetInfoCenter center, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? NetInfoCenter.INSTANCE : center);
    }

    @Override
    public double score() {
        switch (center.getNetClass()) {
            case WIFI:
            case G5:
                return 100;
            case G4:
                return 80;
            // MOBILE and OTHER share the middle score 60.
            case MOBILE:
            case OTHER:
                return 60;
            case G3:
                return 40;
            case G2:
                return 15;
            // Every class not listed, such as no network, scores 0, which the evaluator still
            // counts as a known score.
            default:
                return 0;
        }
    }
}
