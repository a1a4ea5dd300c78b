/*
 * Gson-mapped settings: the enable and ip_mapping fields bind to JSON keys of the same names.
 * ip_mapping maps string keys to lists of strings and starts from
 * HostIpTable.INSTANCE.defaultIpMapping().
 */
package app.net.config;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import app.net.trace.HostIpTable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ip映射配置
 */

public final class IpMappingConfig {

    @SerializedName("enable")
    public boolean enable;
    @SerializedName("ip_mapping")
    public HashMap<String, List<String>> ip_mapping = HostIpTable.INSTANCE.defaultIpMapping();

    public final boolean getEnable() {
        return enable;
    }

    public final HashMap<String, List<String>> getIp_mapping() {
        return ip_mapping;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final void setIp_mapping(HashMap<String, List<String>> hashMap) {
        // A null argument throws before the assignment, so the field keeps its previous map.
        Intrinsics.checkParameterIsNotNull(hashMap, "<set-?>");
        this.ip_mapping = hashMap;
    }
}
