/*
 * Priority task that runs DnsProber's system-resolver probe for one domain; probe() creates one
 * per dns entry.
 */
package net.jalbelia;

import app.task.priority.PriorityTask;

public final class NsProbeTask extends PriorityTask {
    public final String domain;

    public NsProbeTask(String domain, String taskName) {
        super(taskName, null, 2, null);
        this.domain = domain;
    }

    @Override
    public void execute() {
        DnsProber.runJalbeLia(DnsProber.INSTANCE, this.domain);
    }
}
