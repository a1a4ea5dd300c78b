/*
 * Same shape as IpMappingConfig but without Gson names: a boxed enable flag that defaults to false
 * and an ip_mapping map seeded from HostIpTable.INSTANCE.defaultIpMapping().
 */
package app.net.config;

import java.util.HashMap;
import java.util.List;

import app.net.trace.HostIpTable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 可开关的ip映射配置
 */

public final class IpMappingToggle {

    /**
     * Boxed Boolean, so setEnable(null) is accepted and getEnable can return null.
     */
    public Boolean enable = false;
    public HashMap<String, List<String>> ip_mapping = HostIpTable.INSTANCE.defaultIpMapping();

    public final Boolean getEnable() {
        return this.enable;
    }

    public final HashMap<String, List<String>> getIp_mapping() {
        return this.ip_mapping;
    }

    public final void setEnable(Boolean bool) {
        this.enable = bool;
    }

    public final void setIp_mapping(HashMap<String, List<String>> hashMap) {
        Intrinsics.checkParameterIsNotNull(hashMap, "<set-?>");
        this.ip_mapping = hashMap;
    }
}
