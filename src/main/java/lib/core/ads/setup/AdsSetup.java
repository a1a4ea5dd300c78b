/*
 * The start time lives in one static volatile field behind a companion object; zero means not
 * started, so start sets it once and isStarted only tests it against zero.
 */
package lib.core.ads.setup;

import android.os.SystemClock;

import lib.core.ads.log.AdsLog;

/**
 * Start of the ads module: the advert start-up hook calls start() first, and the time it ran is
 * the cold start the ads callbacks measure later launches against.
 */
public final class AdsSetup {
    public static final Companion Companion = new Companion();

    private static volatile long startTime;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only the first call counts; later calls leave the start time as it is.
         */
        public final void start() {
            if (startTime != 0L) {
                return;
            }
            // elapsedRealtime counts from boot, including deep sleep, so later launches can be
            // measured against it even after the device slept.
            startTime = SystemClock.elapsedRealtime();
            AdsLog.log("ads setup start");
        }

        public final boolean isStarted() {
            return startTime != 0L;
        }
    }
}
