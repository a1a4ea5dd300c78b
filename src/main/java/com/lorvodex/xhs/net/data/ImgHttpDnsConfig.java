/*
 * Wraps one public boolean switch, false until set, with a getter, a setter and a string form such
 * as ih:true.
 */
package com.lorvodex.xhs.net.data;

public final class ImgHttpDnsConfig {
    public boolean img_enable;

    public final boolean getImg_enable() {
        return this.img_enable;
    }

    public final void setImg_enable(boolean img_enable) {
        this.img_enable = img_enable;
    }

    @Override
    public String toString() {
        return "ih:" + this.img_enable;
    }
}
