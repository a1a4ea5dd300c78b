/*
 * Builds and sends analytics events for a follower-notification page: a page view, a page end with
 * a position, and user-level click, follow, unfollow, unfollow confirm, unfollow cancel and
 * impression events. Each public static method returns early on a null Context; otherwise it
 * creates a fresh ShareSheetBuilder, hands it small Kotlin Function1 objects that fill in
 * ItemInfo, PageEvent and, for user events, UserPreferences and TargetInfo builders, and calls
 * send() last. The nested classes are those functions; each sets fixed enum values, and three of
 * them also carry a captured position or user id into the builder.
 */
package app.chat.engagement;

import android.content.Context;

import app.tracker.ShareSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import tracker.data.proto.model.TargetInfo;
import app.proto.model.TargetType2;
import app.proto.model.UserPreferences;

/**
 * Holds only static entry points and the function classes they instantiate; no instance state
 * exists.
 */
public final class TrackingHelper {
    static {
        new TrackingHelper();
    }

    /**
     * Marks an ItemInfo builder with the pageview status; trackPageView pairs it with
     * FollowerPageForPageView.
     */
    public static final class PageViewTrack extends Lambda implements Function1 {
        public PageViewTrack() {
            // The argument 1 is the Kotlin lambda arity: each of these functions takes exactly one
            // builder.
            super(1);
        }

        /**
         * Untyped Function1 entry point: casts the argument to ItemInfo.Builder, which throws
         * ClassCastException for any other type, then returns Unit because the typed overload
         * returns nothing.
         */
        @Override
        public Object invoke(Object obj) {
            invoke((ItemInfo.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ItemInfo.Builder builder) {
            // Throws on a null builder before any field is set, so a half-filled builder is never
            // produced.
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setStatus(ActionType.pageview);
        }
    }

    /**
     * Sets page_end status; trackNewFollowerPage uses it, so that event reports a page end rather
     * than a page view.
     */
    public static final class PageEndTrack extends Lambda implements Function1 {
        public PageEndTrack() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ItemInfo.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ItemInfo.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setStatus(ActionType.page_end);
        }
    }

    /**
     * Sets only the new_follower_page instance on a PageEvent builder; FollowerPageForClick,
     * ForFollow, ForUnfollow, ForUnfollowConfirm, ForUnfollowCancel and ForImpression have the
     * same body.
     */
    public static final class FollowerPageForPageView extends Lambda implements Function1 {
        public FollowerPageForPageView() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PageEvent.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEvent.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setPageInstance(PageInstance.new_follower_page);
        }
    }

    /**
     * Unlike the other page-event functions it carries state: the position given at construction
     * is written on every invoke, next to the page instance.
     */
    static final class FollowerPageWithPosition extends Lambda implements Function1 {
        /**
         * Copied from trackNewFollowerPage's index argument; for index 4 the page event gets
         * position 4.
         */
        final int position;

        FollowerPageWithPosition(int position) {
            super(1);
            this.position = position;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PageEvent.Builder) obj);
            return Unit.INSTANCE;
        }

        /**
         * Both setters act on the same builder, so the page event ends up with instance and
         * position together.
         */
        public final void invoke(PageEvent.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setPageInstance(PageInstance.new_follower_page);
            builder.setPosition(this.position);
        }
    }

    /**
     * Used only by trackClickUser, so editing its body changes click events and nothing else.
     */
    public static final class FollowerPageForClick extends Lambda implements Function1 {
        public FollowerPageForClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PageEvent.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEvent.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setPageInstance(PageInstance.new_follower_page);
        }
    }

    /**
     * Used only by trackFollow.
     */
    public static final class FollowerPageForFollow extends Lambda implements Function1 {
        public FollowerPageForFollow() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PageEvent.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEvent.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setPageInstance(PageInstance.new_follower_page);
        }
    }

    /**
     * Used only by trackUnfollow.
     */
    public static final class FollowerPageForUnfollow extends Lambda implements Function1 {
        public FollowerPageForUnfollow() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PageEvent.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEvent.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setPageInstance(PageInstance.new_follower_page);
        }
    }

    /**
     * Used only by trackUnfollowConfirm.
     */
    public static final class FollowerPageForUnfollowConfirm extends Lambda implements Function1 {
        public FollowerPageForUnfollowConfirm() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PageEvent.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEvent.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setPageInstance(PageInstance.new_follower_page);
        }
    }

    /**
     * Used only by trackUnfollowCancel.
     */
    public static final class FollowerPageForUnfollowCancel extends Lambda implements Function1 {
        public FollowerPageForUnfollowCancel() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PageEvent.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEvent.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setPageInstance(PageInstance.new_follower_page);
        }
    }

    /**
     * Used only by trackImpression.
     */
    public static final class FollowerPageForImpression extends Lambda implements Function1 {
        public FollowerPageForImpression() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((PageEvent.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEvent.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setPageInstance(PageInstance.new_follower_page);
        }
    }

    /**
     * Sets status click and category user; each user-targeted ItemInfo function from here down
     * sets category user and differs only in the ActionType it writes.
     */
    public static final class ClickUserTrack extends Lambda implements Function1 {
        public ClickUserTrack() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ItemInfo.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ItemInfo.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setStatus(ActionType.click);
            builder.setCategory(TargetType2.user);
        }
    }

    /**
     * Sets status follow for trackFollow.
     */
    public static final class FollowUserTrack extends Lambda implements Function1 {
        public FollowUserTrack() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ItemInfo.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ItemInfo.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setStatus(ActionType.follow);
            builder.setCategory(TargetType2.user);
        }
    }

    /**
     * Sets status unfollow for trackUnfollow.
     */
    public static final class UnfollowUserTrack extends Lambda implements Function1 {
        public UnfollowUserTrack() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ItemInfo.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ItemInfo.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setStatus(ActionType.unfollow);
            builder.setCategory(TargetType2.user);
        }
    }

    /**
     * Sets status unfollow_confirm for trackUnfollowConfirm.
     */
    public static final class UnfollowConfirmUserTrack extends Lambda implements Function1 {
        public UnfollowConfirmUserTrack() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ItemInfo.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ItemInfo.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setStatus(ActionType.unfollow_confirm);
            builder.setCategory(TargetType2.user);
        }
    }

    /**
     * Sets status unfollow_cancel for trackUnfollowCancel.
     */
    public static final class UnfollowCancelUserTrack extends Lambda implements Function1 {
        public UnfollowCancelUserTrack() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ItemInfo.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ItemInfo.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setStatus(ActionType.unfollow_cancel);
            builder.setCategory(TargetType2.user);
        }
    }

    /**
     * Sets status impression for trackImpression.
     */
    public static final class ImpressionUserTrack extends Lambda implements Function1 {
        public ImpressionUserTrack() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke((ItemInfo.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(ItemInfo.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setStatus(ActionType.impression);
            builder.setCategory(TargetType2.user);
        }
    }

    /**
     * Writes the captured userId into the display-name field of the UserPreferences builder; the
     * value goes in unchanged, with no lookup of any name.
     */
    static final class UserPrefsWithUserId extends Lambda implements Function1 {
        /**
         * Every track method that builds this function has already rejected a null userId, so this
         * field is non-null in practice.
         */
        final String userId;

        UserPrefsWithUserId(String userId) {
            super(1);
            this.userId = userId;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((UserPreferences.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(UserPreferences.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setDisplayName(this.userId);
        }
    }

    /**
     * Writes the captured list position into TargetInfo; for trackFollow(context, id, 2) the
     * target gets position 2.
     */
    static final class TargetWithPosition extends Lambda implements Function1 {
        final int position;

        TargetWithPosition(int position) {
            super(1);
            this.position = position;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((TargetInfo.Builder) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(TargetInfo.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setPosition(this.position);
        }
    }

    /**
     * Does nothing when context is null; the context is only tested and never passed on, so any
     * non-null Context leads to a send.
     */
    public static final void trackPageView(Context context) {
        if (context != null) {
            // Each call uses its own builder, configured with the two functions and then sent
            // once.
            ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
            shareSheetBuilder.setItemInfo(new PageViewTrack());
            shareSheetBuilder.setPageEvent(new FollowerPageForPageView());
            shareSheetBuilder.send();
        }
    }

    /**
     * Reports a page end with index as the page-event position, for example index 3 gives position
     * 3; unlike the user-action methods, no user or target info is attached.
     */
    public static final void trackNewFollowerPage(Context context, int index) {
        if (context != null) {
            ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
            shareSheetBuilder.setItemInfo(new PageEndTrack());
            shareSheetBuilder.setPageEvent(new FollowerPageWithPosition(index));
            shareSheetBuilder.send();
        }
    }

    /**
     * Sends a click on a user: item status click and category user, page new_follower_page,
     * display name userId and target position.
     */
    public static final void trackClickUser(Context context, String userId, int position) {
        // Checked before the context test, so a null userId throws even when context is null and
        // nothing would have been sent.
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        if (context != null) {
            ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
            shareSheetBuilder.setItemInfo(new ClickUserTrack());
            shareSheetBuilder.setPageEvent(new FollowerPageForClick());
            shareSheetBuilder.setUserPreferences(new UserPrefsWithUserId(userId));
            // Here position goes into TargetInfo, not into the page event as in
            // trackNewFollowerPage.
            shareSheetBuilder.setTargetInfo(new TargetWithPosition(position));
            shareSheetBuilder.send();
        }
    }

    /**
     * Same four setters and order as trackClickUser with status follow; each method below repeats
     * this shape, changing only the ItemInfo and page-event classes.
     */
    public static final void trackFollow(Context context, String userId, int position) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        if (context != null) {
            ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
            shareSheetBuilder.setItemInfo(new FollowUserTrack());
            shareSheetBuilder.setPageEvent(new FollowerPageForFollow());
            shareSheetBuilder.setUserPreferences(new UserPrefsWithUserId(userId));
            shareSheetBuilder.setTargetInfo(new TargetWithPosition(position));
            shareSheetBuilder.send();
        }
    }

    /**
     * Sends an unfollow on a user with its list position.
     */
    public static final void trackUnfollow(Context context, String userId, int position) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        if (context != null) {
            ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
            shareSheetBuilder.setItemInfo(new UnfollowUserTrack());
            shareSheetBuilder.setPageEvent(new FollowerPageForUnfollow());
            shareSheetBuilder.setUserPreferences(new UserPrefsWithUserId(userId));
            shareSheetBuilder.setTargetInfo(new TargetWithPosition(position));
            shareSheetBuilder.send();
        }
    }

    /**
     * Sends the confirmation of an unfollow, with the same user and position fields.
     */
    public static final void trackUnfollowConfirm(Context context, String userId, int position) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        if (context != null) {
            ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
            shareSheetBuilder.setItemInfo(new UnfollowConfirmUserTrack());
            shareSheetBuilder.setPageEvent(new FollowerPageForUnfollowConfirm());
            shareSheetBuilder.setUserPreferences(new UserPrefsWithUserId(userId));
            shareSheetBuilder.setTargetInfo(new TargetWithPosition(position));
            shareSheetBuilder.send();
        }
    }

    /**
     * Sends the cancellation of an unfollow, with the same user and position fields.
     */
    public static final void trackUnfollowCancel(Context context, String userId, int position) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        if (context != null) {
            ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
            shareSheetBuilder.setItemInfo(new UnfollowCancelUserTrack());
            shareSheetBuilder.setPageEvent(new FollowerPageForUnfollowCancel());
            shareSheetBuilder.setUserPreferences(new UserPrefsWithUserId(userId));
            shareSheetBuilder.setTargetInfo(new TargetWithPosition(position));
            shareSheetBuilder.send();
        }
    }

    /**
     * Sends an impression of a user at the given position.
     */
    public static final void trackImpression(Context context, String userId, int position) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        if (context != null) {
            ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
            shareSheetBuilder.setItemInfo(new ImpressionUserTrack());
            shareSheetBuilder.setPageEvent(new FollowerPageForImpression());
            shareSheetBuilder.setUserPreferences(new UserPrefsWithUserId(userId));
            shareSheetBuilder.setTargetInfo(new TargetWithPosition(position));
            shareSheetBuilder.send();
        }
    }

    /**
     * Private constructor: no outside code can instantiate the class; the static block above is
     * its only caller.
     */
    private TrackingHelper() {
    }
}
