/*
 * Holds the user id and the follow flag set at construction, read through getters; isFollow is
 * true for a follow and false for an unfollow.
 */
package app.follow.event;

import app.eventbus.BusSupport;

/**
 * Posted on the bus when the user follows (or unfollows) another user.
 */
public class FollowEvent extends BusSupport {
    private final String userId;
    private final boolean follow;

    public FollowEvent(String userId, boolean follow) {
        this.userId = userId;
        this.follow = follow;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollow() {
        return follow;
    }
}
