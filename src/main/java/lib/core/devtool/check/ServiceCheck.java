/*
 * Tracks one install flag for the memory monitor check. The flag is reached through Holder.get(),
 * which lazily creates the single ServiceCheck under the holder's lock. install sets the flag and
 * logs the package name, and isInstalled reports the flag without looking at its argument.
 */
package lib.core.devtool.check;

import android.app.Application;

import app.log.AppLogger;

/**
 * The developer memory monitor's check (MonitorService): the monitor may only be switched once
 * the check has been installed in the process. The first switch installs it; later switches
 * start or stop the monitor.
 */
public final class ServiceCheck {

    /** The process's one check, made on first use. */
    public static final Holder instance = new Holder();

    /**
     * Volatile, so an install on one thread is seen by isInstalled on another.
     */
    private volatile boolean installed;

    private ServiceCheck() {
    }

    public boolean isInstalled(Application app) {
        return installed;
    }

    public void install(Application app) {
        installed = true;
        AppLogger.logInfo("ServiceCheck", "memory monitor check installed in " + app.getPackageName());
    }

    public static final class Holder {
        private ServiceCheck check;

        private Holder() {
        }

        public synchronized ServiceCheck get() {
            if (check == null) {
                check = new ServiceCheck();
            }
            return check;
        }
    }
}
