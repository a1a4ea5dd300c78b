/*
 * Priority task that reloads the shared config store, ignoring an IllegalStateException from it;
 * ABConfigManager schedules it for config updates.
 */
package app.net.trace;

import app.config.ConfigStoreProvider;
import app.task.priority.PriorityTask;

public final class ConfigRefreshTask extends PriorityTask {
    public ConfigRefreshTask(String str) {
        super(str, null, 2, null);
    }

    @Override
    public void execute() {
        try {
            ConfigStoreProvider.getStore().reload();
        } catch (IllegalStateException unused) {
        }
    }
}
