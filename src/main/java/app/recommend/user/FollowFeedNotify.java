/*
 * Gson model of the follow-tab live notice. Both flags are read from snake_case JSON keys and are
 * false when the key is absent.
 */
package app.recommend.user;

import com.google.gson.annotations.SerializedName;

/**
 * A notice pushed on the "live" channel for the follow tab: either a followed user went live
 * (with or without a red packet), or the follow feed has news to refresh for.
 */
public class FollowFeedNotify {
    @SerializedName("follow_feed_notify")
    private boolean followFeedNotify;
    @SerializedName("has_red_packet")
    private boolean hasRedPacket;

    /**
     * The no-argument constructor lets Gson create the object and then fill the private fields.
     */
    public FollowFeedNotify() {
    }

    /**
     * Builds a notice in code with both flags given directly, without parsing JSON.
     */
    public FollowFeedNotify(boolean followFeedNotify, boolean hasRedPacket) {
        this.followFeedNotify = followFeedNotify;
        this.hasRedPacket = hasRedPacket;
    }

    public boolean getFollowFeedNotify() {
        return followFeedNotify;
    }

    public boolean getHasRedPacket() {
        return hasRedPacket;
    }
}
