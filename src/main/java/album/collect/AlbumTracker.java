/*
 * Records one tracking event for a share attempt on an album board. trackAlbumView creates a
 * ShareSheetBuilder and passes it a page lambda that tags the event with the board page and the
 * album id. It then passes an item lambda that marks the target as a board and the action as a
 * share attempt, and calls track.
 */
package album.collect;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.tracker.ShareSheetBuilder;

public final class AlbumTracker {
    /**
     * A single shared instance; the class holds no state of its own.
     */
    public static final AlbumTracker INSTANCE = new AlbumTracker();

    /**
     * A Function1 that fills a PageEvent.Builder. It captures the album id, so each call of
     * trackAlbumView needs a new instance.
     */
    public static final class AlbumTrackerBoardPage extends Lambda implements Function1 {
        public final String $albumId;

        public AlbumTrackerBoardPage(String albumId) {
            super(1);
            this.$albumId = albumId;
        }

        /**
         * Untyped entry point for Function1 callers. It casts its argument to PageEvent.Builder,
         * so any other argument type throws ClassCastException, and it returns Unit.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((PageEvent.Builder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(PageEvent.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setPageInstance(PageInstance.board_page);
            builder.setInstanceId(this.$albumId);
        }
    }

    /**
     * Captures nothing, so the one shared INSTANCE is reused for every event.
     */
    public static final class AlbumTrackerSharePage extends Lambda implements Function1 {
        public static final AlbumTrackerSharePage INSTANCE = new AlbumTrackerSharePage();

        public AlbumTrackerSharePage() {
            super(1);
        }

        @Override
        public Object invoke(Object builder) {
            invoke((ItemInfo.Builder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(ItemInfo.Builder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            builder.setCategory(TargetType2.board);
            builder.setStatus(ActionType.share_attempt);
        }
    }

    public final void trackAlbumView(String albumId) {
        // A null album id throws here, before any builder is created.
        Intrinsics.checkParameterIsNotNull(albumId, "albumId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.withPage(new AlbumTrackerBoardPage(albumId));
        shareSheetBuilder.withEvent(AlbumTrackerSharePage.INSTANCE);
        shareSheetBuilder.track();
    }
}
