/*
 * The single clock used for metrics stamps; being wall-clock time, it can jump when the device
 * clock is changed.
 */
package app.network.time;

/** The wall-clock time the network metrics are stamped with, in ms. */
public final class NetClock {

    private NetClock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
