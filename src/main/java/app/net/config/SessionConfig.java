/*
 * Groups settings for an IP mapping session: enable, flush and ordered flags that start false, an
 * id that starts empty, and an ip_mapping map seeded from HostIpTable.INSTANCE.defaultIpMapping().
 * Only the setters for id and ip_mapping reject null. The flags are primitives, so they cannot be
 * null.
 */
package app.net.config;

import java.util.HashMap;
import java.util.List;

import app.net.trace.HostIpTable;

import kotlin.jvm.internal.Intrinsics;

/**
 * ip映射的策略配置
 */

public final class SessionConfig {
    public boolean enable;
    public boolean flush;
    public String id = "";
    public boolean ordered;
    /**
     * defaultIpMapping() runs once for each new instance, when the instance is constructed, rather
     * than on first read.
     */
    public HashMap<String, List<String>> ip_mapping = HostIpTable.INSTANCE.defaultIpMapping();

    public final boolean getEnable() {
        return this.enable;
    }

    public final boolean getFlush() {
        return this.flush;
    }

    public final String getId() {
        return this.id;
    }

    public final HashMap<String, List<String>> getIp_mapping() {
        return this.ip_mapping;
    }

    public final boolean getOrdered() {
        return this.ordered;
    }

    public final void setEnable(boolean z) {
        this.enable = z;
    }

    public final void setFlush(boolean z) {
        this.flush = z;
    }

    public final void setId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.id = str;
    }

    public final void setIp_mapping(HashMap<String, List<String>> hashMap) {
        Intrinsics.checkParameterIsNotNull(hashMap, "<set-?>");
        this.ip_mapping = hashMap;
    }

    public final void setOrdered(boolean z) {
        this.ordered = z;
    }
}
