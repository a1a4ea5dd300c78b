/*
 * Wraps one public boolean switch, false until set, with a getter, a setter and a string form such
 * as rh:false.
 */
package com.lorvodex.xhs.net.data;

public final class RnHttpDnsConfig {
    public boolean rn_enable;

    public final boolean getRn_enable() {
        return this.rn_enable;
    }

    public final void setRn_enable(boolean rn_enable) {
        this.rn_enable = rn_enable;
    }

    @Override
    public String toString() {
        return "rh:" + this.rn_enable;
    }
}
