/*
 * Holds a random id chosen once, when the class is first loaded, and returns it unchanged.
 */
package app.base.apm.launch;

import java.util.Random;

/** One id per start of the process, shared by everything reported during this launch. */
public final class LaunchIdHolder {

    /**
     * The remainder is within ±(10^12−1), so abs yields 0 to 999999999999; e.g. -1234567890123456
     * gives 567890123456.
     */
    private static final long LAUNCH_ID = Math.abs(new Random().nextLong() % 1_000_000_000_000L);

    private LaunchIdHolder() {
    }

    public static long getLaunchId() {
        return LAUNCH_ID;
    }
}
