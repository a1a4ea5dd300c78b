/*
 * Priority task that sends the longlink analytics event, ignoring an IllegalStateException;
 * ABConfigManager schedules it for experiment updates.
 */
package app.net.trace;

import app.analytics.Analytics;
import app.task.priority.PriorityTask;

public final class LongLinkTask extends PriorityTask {
    public LongLinkTask(String str) {
        super(str, null, 2, null);
    }

    @Override
    public void execute() {
        try {
            Analytics.track("longlink");
        } catch (IllegalStateException unused) {
        }
    }
}
