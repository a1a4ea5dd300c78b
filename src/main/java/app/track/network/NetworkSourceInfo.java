package app.track.network;

import com.google.gson.annotations.SerializedName;

import p.z.c.n_2;

/**
 * Gson maps network_source here. It starts empty, and only "unicom_king" counts as a match.
 */
public final class NetworkSourceInfo {
    @SerializedName("network_source")
    public String networkSource = "";

    public final String getNetworkSource() {
        return this.networkSource;
    }

    public final void setNetworkSource(String str) {
        n_2.b(str, "<set-?>");
        this.networkSource = str;
    }
}
