/*
 * Carries four independent public boolean switches named edith, img, jarvis and rn, each false
 * until set, with a plain getter and setter per switch. It defines no toString, so printing it
 * falls back to Object's class-name-and-hash form.
 */
package com.lorvodex.xhs.net.data;

/**
 * The fields are public, so callers can skip the setters; both paths write the same state.
 */
public final class OkhttpTimeOutReuseConfig {
    public boolean edith_enable;
    public boolean img_enable;
    public boolean jarvis_enable;
    public boolean rn_enable;

    public final boolean getEdith_enable() {
        return this.edith_enable;
    }

    public final void setEdith_enable(boolean edith_enable) {
        this.edith_enable = edith_enable;
    }

    public final boolean getImg_enable() {
        return this.img_enable;
    }

    public final void setImg_enable(boolean img_enable) {
        this.img_enable = img_enable;
    }

    public final boolean getJarvis_enable() {
        return this.jarvis_enable;
    }

    public final void setJarvis_enable(boolean jarvis_enable) {
        this.jarvis_enable = jarvis_enable;
    }

    public final boolean getRn_enable() {
        return this.rn_enable;
    }

    public final void setRn_enable(boolean rn_enable) {
        this.rn_enable = rn_enable;
    }
}
