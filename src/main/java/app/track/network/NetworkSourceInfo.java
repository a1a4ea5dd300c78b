/*
 * Gson-mapped holder for the network_source JSON field, which UnicomKingManager compares with
 * "unicom_king". It defaults to an empty string, and its setter rejects null.
 */
package app.track.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkSourceInfo {
    @SerializedName("network_source")
    public String networkSource = "";

    public final String getNetworkSource() {
        return this.networkSource;
    }

    public final void setNetworkSource(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.networkSource = str;
    }
}
