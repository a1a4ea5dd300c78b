package net.jalbelia;

import java.util.ArrayList;

/**
 * {dns: [], httpdns: []}
 */
public final class DnsConfig {
    /**
     * Either list can be null when the stored config leaves it out; probe checks both
     * before use.
     */
    public ArrayList<String> dns;
    public ArrayList<String> httpdns;

    public final ArrayList<String> getDns() {
        return this.dns;
    }

    public final ArrayList<String> getHttpdns() {
        return this.httpdns;
    }

    public final void setDns(ArrayList<String> dns) {
        this.dns = dns;
    }

    public final void setHttpdns(ArrayList<String> httpdns) {
        this.httpdns = httpdns;
    }
}
