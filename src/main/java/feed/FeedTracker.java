/*
 * Builds and fires feed tracking events through ShareSheetBuilder. Both methods mark the page as
 * explore_feed and the item as a follow_feed_target impression. They differ in priority:
 * red_spot_num for the feed page and friend_image for a followed user. trackFollowFeed also adds a
 * user target. Each call makes a fresh builder, so no state is shared between events.
 */
package feed;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import app.proto.model.UserPreferences;
import app.proto.model.Visibility;
import app.tracker.ShareSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedTracker {
    /**
     * Single shared instance created when the class loads; the class holds no other state.
     */
    public static final FeedTracker INSTANCE;

    static {
        INSTANCE = new FeedTracker();
    }

    public final void trackFeedPage() {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withPage(new Function1<PageEvent.Builder, Unit>() {
            @Override
            public Unit invoke(PageEvent.Builder pageInstanceUiData) {
                pageInstanceUiData.setPageInstance(PageInstance.explore_feed);
                return Unit.INSTANCE;
            }
        });
        builder.withEvent(new Function1<ItemInfo.Builder, Unit>() {
            @Override
            public Unit invoke(ItemInfo.Builder trackerBuilder) {
                trackerBuilder.setCategory(TargetType2.follow_feed_target);
                trackerBuilder.setStatus(ActionType.impression);
                trackerBuilder.setPriority(Visibility.red_spot_num);
                return Unit.INSTANCE;
            }
        });
        builder.track();
    }

    public final void trackFollowFeed(final String id) {
        // A null id throws, and the parameter name reported in the error is userId.
        Intrinsics.checkParameterIsNotNull(id, "userId");
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withUserTarget(
                new Function1<UserPreferences.Builder, Unit>() {
                    @Override
                    public Unit invoke(UserPreferences.Builder ascendSubAttrInstanceUiData) {
                        // Only the id goes on the user target, as its display name; no other user
                        // fields are set.
                        ascendSubAttrInstanceUiData.setDisplayName(id);
                        return Unit.INSTANCE;
                    }
                }
        );
        builder.withPage(new Function1<PageEvent.Builder, Unit>() {
            @Override
            public Unit invoke(PageEvent.Builder pageInstanceUiData) {
                pageInstanceUiData.setPageInstance(PageInstance.explore_feed);
                return Unit.INSTANCE;
            }
        });
        builder.withEvent(new Function1<ItemInfo.Builder, Unit>() {
            @Override
            public Unit invoke(ItemInfo.Builder trackerBuilder) {
                trackerBuilder.setCategory(TargetType2.follow_feed_target);
                trackerBuilder.setStatus(ActionType.impression);
                // The friend_image priority is what tells this impression apart from
                // trackFeedPage's red_spot_num one, since category and status are the same.
                trackerBuilder.setPriority(Visibility.friend_image);
                return Unit.INSTANCE;
            }
        });

        // Fired only after the user, page and event parts have been set.
        builder.track();
    }
}
