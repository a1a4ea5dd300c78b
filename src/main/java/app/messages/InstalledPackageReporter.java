/*
 * Schedules one IO task that asks the detector for its codes and logs them as a growth business
 * message; nothing is returned to the caller.
 */
package app.messages;

import android.content.Context;

import app.image.util.ThirdPartyAppDetector;
import app.log.AppLogger;
import app.log.LogBusinessType;
import app.push.dispatch.ThreadManager;
import app.task.priority.PriorityTask;

/**
 * Reports which of the known other apps are installed (the detector's codes), off the main thread
 * since each check asks the package manager.
 */
public final class InstalledPackageReporter {

    public void reportInstalledPackages(Context context) {
        // Returns at once; the detection and the logging run later on the IO executor.
        ThreadManager.executeIo(new PriorityTask("instPkg") {
            @Override
            public void execute() {
                String codes = ThirdPartyAppDetector.INSTANCE.getInstalledAppCodes();
                AppLogger.logBusinessMessage(LogBusinessType.GROWTH_LOG, "installed apps = " + codes, true);
            }
        });
    }
}
