package feed;

import app.proto.model.ActionType;
import app.proto.model.Event;
import app.proto.model.Page;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import app.proto.model.UserTarget;
import app.proto.model.Visibility;
import app.tracker.ShareSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeedTracker {
    public static final FeedTracker INSTANCE;

    static {
        INSTANCE = new FeedTracker();
    }

    /**
     * Feed impression on the explore page with red spot count visibility. No user target is
     * attached, unlike trackFollowFeed.
     */
    public final void trackFeedPage() {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withPage(new Function1<Page.PageInstanceUiData, Unit>() {
            @Override
            public Unit invoke(Page.PageInstanceUiData pageInstanceUiData) {
                pageInstanceUiData.setPageInstance(PageInstance.explore_feed);
                return Unit.INSTANCE;
            }
        });
        builder.withEvent(new Function1<Event.TrackerBuilder, Unit>() {
            @Override
            public Unit invoke(Event.TrackerBuilder trackerBuilder) {
                trackerBuilder.setCategory(TargetType2.follow_feed_target);
                trackerBuilder.setStatus(ActionType.impression);
                trackerBuilder.setPriority(Visibility.red_spot_num);
                return Unit.INSTANCE;
            }
        });
        builder.track();
    }

    /**
     * Same page, category and status as trackFeedPage, but with friend image visibility and a user
     * target.
     */
    public final void trackFollowFeed(final String id) {
        // A null id throws here, and the message names it "userId".
        Intrinsics.checkParameterIsNotNull(id, "userId");
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withUserTarget(
                new Function1<UserTarget.AscendSubAttrInstanceUiData, Unit>() {
                    @Override
                    public Unit invoke(UserTarget.AscendSubAttrInstanceUiData ascendSubAttrInstanceUiData) {
                        // The id goes into the display name field, not an id field.
                        ascendSubAttrInstanceUiData.setDisplayName(id);
                        return Unit.INSTANCE;
                    }
                }
        );
        builder.withPage(new Function1<Page.PageInstanceUiData, Unit>() {
            @Override
            public Unit invoke(Page.PageInstanceUiData pageInstanceUiData) {
                pageInstanceUiData.setPageInstance(PageInstance.explore_feed);
                return Unit.INSTANCE;
            }
        });
        builder.withEvent(new Function1<Event.TrackerBuilder, Unit>() {
            @Override
            public Unit invoke(Event.TrackerBuilder trackerBuilder) {
                trackerBuilder.setCategory(TargetType2.follow_feed_target);
                trackerBuilder.setStatus(ActionType.impression);
                trackerBuilder.setPriority(Visibility.friend_image);
                return Unit.INSTANCE;
            }
        });

        builder.track();
    }
}
