/*
 * Carries a user id and the follow state as public final fields, fixed at construction, for bus
 * subscribers to read.
 */
package app.follow.event;

import app.eventbus.BusSupport;

/**
 * Posted on the bus when a follow button changed the follow state of a user: isFollow is the new
 * state.
 */
public class FollowChangedEvent extends BusSupport {
    public final String userId;
    public final boolean isFollow;

    public FollowChangedEvent(String userId, boolean isFollow) {
        this.userId = userId;
        this.isFollow = isFollow;
    }
}
