/*
 * A plain holder of a tip's target, text and icon, read only through getters; the no-argument
 * constructor leaves all three null.
 */
package com.lorvodex.matrix.notice.entities;

/**
 * A tip to show on a tab of the home feeds: the tab it points at ("follow_feed" or
 * "nearby_feed"), its text and an optional icon URL.
 */
public class TabTipInfo {
    private String target;
    private String msg;
    private String icon;

    public TabTipInfo() {
    }

    public TabTipInfo(String target, String msg, String icon) {
        this.target = target;
        this.msg = msg;
        this.icon = icon;
    }

    public String getTarget() {
        return target;
    }

    public String getMsg() {
        return msg;
    }

    public String getIcon() {
        return icon;
    }
}
