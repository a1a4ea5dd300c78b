/*
 * Outgoing message with sid and rid fixed at construction, a settable type string and a key-value
 * data map; the constructor and setters reject null through the Kotlin null checks.
 */
package com.lorvodex.xhs.splash.udp;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SendBean {
    /**
     * Starts as an empty map, so entries can be put without calling setData; setData swaps in the
     * given map instead of merging into it.
     */
    public HashMap<String, Object> data = new HashMap<>();
    public final String rid;
    public final String sid;
    public String type = "";

    public SendBean(String sid, String rid) {
        Intrinsics.checkParameterIsNotNull(sid, "sid");
        Intrinsics.checkParameterIsNotNull(rid, "rid");
        this.sid = sid;
        this.rid = rid;
    }

    public final HashMap<String, Object> getData() {
        return this.data;
    }

    public final String getRid() {
        return this.rid;
    }

    public final String getSid() {
        return this.sid;
    }

    public final String getType() {
        return this.type;
    }

    public final void setData(HashMap<String, Object> data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }
}
