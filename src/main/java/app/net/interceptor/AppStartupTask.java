/*
 * Runnable singleton that queues a no-op action and a StartupInitTask built with the current
 * Application, then starts StartupTaskQueue; RateLimitInterceptor schedules it after a 460
 * response.
 */
package app.net.interceptor;

import android.app.Application;

import app.startup.StartupInitTask;
import app.startup.StartupTaskQueue;

import com.lorvodex.utils.XYUtilsCenter;

public final class AppStartupTask implements Runnable {
    public static final AppStartupTask instance = new AppStartupTask();

    @Override
    public final void run() {
        StartupTaskQueue.INSTANCE.addAction(NoopAction.INSTANCE);
        StartupTaskQueue startupTaskQueue = StartupTaskQueue.INSTANCE;
        Application application = XYUtilsCenter.getApplication();
        startupTaskQueue.addTask(new StartupInitTask(application, 0));
        StartupTaskQueue.INSTANCE.start();
    }
}
