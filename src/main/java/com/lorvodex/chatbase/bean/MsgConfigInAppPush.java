/*
 * A Gson-mapped limit pair. When a key is absent its field keeps the default of -1, which makes
 * that value negative.
 */
package com.lorvodex.chatbase.bean;

import com.google.gson.annotations.SerializedName;

/**
 * How often in-app pushes of one category may be shown: at most permitNum within periodMs. A
 * negative value of either turns the limit off.
 */
public class MsgConfigInAppPush {
    @SerializedName("permit_num")
    public int permitNum = -1;
    @SerializedName("period_ms")
    public long periodMs = -1L;

    public int getPermitNum() {
        return permitNum;
    }

    public long getPeriodMs() {
        return periodMs;
    }
}
