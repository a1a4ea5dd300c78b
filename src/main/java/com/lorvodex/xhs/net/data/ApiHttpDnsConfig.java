/*
 * Holds two public boolean switches, each false until set, with a getter and setter apiece and a
 * compact string form.
 */
package com.lorvodex.xhs.net.data;

public final class ApiHttpDnsConfig {
    public boolean edith_enable;
    public boolean jarvis_enable;

    public final boolean getEdith_enable() {
        return this.edith_enable;
    }

    public final void setEdith_enable(boolean edith_enable) {
        this.edith_enable = edith_enable;
    }

    public final boolean getJarvis_enable() {
        return this.jarvis_enable;
    }

    public final void setJarvis_enable(boolean jarvis_enable) {
        this.jarvis_enable = jarvis_enable;
    }

    @Override
    public String toString() {
        // With both switches on this yields jh:true|eh:true, jarvis first, even though edith is
        // declared first.
        return "jh:" + this.jarvis_enable + "|eh:" + this.edith_enable;
    }
}
