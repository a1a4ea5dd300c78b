/*
 * Priority task that runs DnsProber's HTTP-DNS probe for one domain; probe() creates one per
 * httpdns entry.
 */
package net.jalbelia;

import app.task.priority.PriorityTask;

public final class HttpJalbeLiaTask extends PriorityTask {
    public final String domain;

    public HttpJalbeLiaTask(String domain, String taskName) {
        super(taskName, null, 2, null);
        this.domain = domain;
    }

    @Override
    public void execute() {
        DnsProber.runHttpJalbeLia(DnsProber.INSTANCE, this.domain);
    }
}
