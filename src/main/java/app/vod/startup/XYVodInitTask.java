/*
 * Startup task, built with the name handed to PriorityTask, whose execute() simply calls
 * XYVodSDK.a().
 */
package app.vod.startup;

import com.onething.xyvod.XYVodSDK;

import app.task.priority.PriorityTask;

public final class XYVodInitTask extends PriorityTask {

    public XYVodInitTask(String name) {
        super(name);
    }

    @Override
    public void execute() {
        XYVodSDK.a();
    }
}
