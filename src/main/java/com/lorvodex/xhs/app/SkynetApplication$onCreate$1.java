/*
 * Priority task that asks TombstoneHandler to collect tombstones with the flag true;
 * SkynetApplication.onCreate schedules it as tomb_up.
 */
package com.lorvodex.xhs.app;

import app.crash.TombstoneHandler;
import app.task.priority.PriorityTask;

public final class SkynetApplication$onCreate$1 extends PriorityTask {
    public SkynetApplication$onCreate$1(String name) {
        super(name, null, 2, null);
    }

    @Override
    public void execute() {
        TombstoneHandler.INSTANCE.collectTombstones(true);
    }
}
