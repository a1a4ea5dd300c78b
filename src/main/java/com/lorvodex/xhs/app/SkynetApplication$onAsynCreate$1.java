/*
 * Background priority task that runs a single DnsProber probe; SkynetApplication.onAsynCreate
 * submits it under the name ns-p.
 */
package com.lorvodex.xhs.app;

import net.jalbelia.DnsProber;
import app.task.priority.PriorityTask;

public final class SkynetApplication$onAsynCreate$1 extends PriorityTask {
    public SkynetApplication$onAsynCreate$1(String name) {
        super(name, null, 2, null);
    }

    @Override
    public void execute() {
        DnsProber.INSTANCE.probe();
    }
}
