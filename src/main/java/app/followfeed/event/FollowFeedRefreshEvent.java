package app.followfeed.event;

/**
 * Posted on the RxBus when the follow feed must be loaded again.
 */
public final class FollowFeedRefreshEvent {
}
