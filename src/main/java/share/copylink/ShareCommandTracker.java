package share.copylink;

import app.tracker.ShareSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.DisplayConfig;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.ProfileInfo;
import app.proto.model.TargetType2;
import app.proto.model.UserPreferences;

/**
 * Builds and sends one share-sheet analytics event per call. The dialog calls it for show, hide
 * and navigation.
 */
public final class ShareCommandTracker {
    public static final ShareCommandTracker instance = new ShareCommandTracker();

    /**
     * Each call uses a fresh builder, so events share no state. Every filler must be registered
     * before send(), which comes last.
     */
    public final void track(ActionType normalizedAction, String type, String command, String fromUserId, String id) {
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        // The page instance is always share_note_command, so one stateless shared filler is
        // reused.
        shareSheetBuilder.withPageEvent(FillPageEvent.INSTANCE);
        shareSheetBuilder.withItemInfo(new FillItemInfo(normalizedAction));
        shareSheetBuilder.withProfileInfo(new FillProfileInfo(type, command));
        shareSheetBuilder.withUserPreferences(new FillUserPreferences(fromUserId));
        shareSheetBuilder.withDisplayConfig(new FillDisplayConfig(id));
        shareSheetBuilder.send();
    }

    /**
     * Kotlin lambda of arity one. super(1) declares that arity, which must match the single
     * builder parameter of invoke.
     */
    public static final class FillPageEvent extends Lambda implements Function1<PageEvent.Builder, Unit> {
        public static final FillPageEvent INSTANCE = new FillPageEvent();

        public FillPageEvent() {
            super(1);
        }

        @Override
        public Unit invoke(PageEvent.Builder builder) {
            builder.setPageInstance(PageInstance.share_note_command);
            return Unit.INSTANCE;
        }
    }

    /**
     * Stores the action as the item status, with the category always note_command.
     */
    public static final class FillItemInfo extends Lambda implements Function1<ItemInfo.Builder, Unit> {
        public final ActionType normalizedAction;

        public FillItemInfo(ActionType normalizedAction) {
            super(1);
            this.normalizedAction = normalizedAction;
        }

        @Override
        public Unit invoke(ItemInfo.Builder builder) {
            builder.setStatus(normalizedAction);
            builder.setCategory(TargetType2.note_command);
            return Unit.INSTANCE;
        }
    }

    /**
     * The share type becomes the title and the command text the subtitle.
     */
    public static final class FillProfileInfo extends Lambda implements Function1<ProfileInfo.Builder, Unit> {
        public final String type;
        public final String command;

        public FillProfileInfo(String type, String command) {
            super(1);
            this.type = type;
            this.command = command;
        }

        @Override
        public Unit invoke(ProfileInfo.Builder builder) {
            fillTypeAndCommand(builder);
            return Unit.INSTANCE;
        }

        public final void fillTypeAndCommand(ProfileInfo.Builder shareType) {
            shareType.setTitle(type);
            shareType.setSubtitle(command);
        }
    }

    /**
     * The sender id is written into the display name field unchanged.
     */
    public static final class FillUserPreferences extends Lambda implements Function1<UserPreferences.Builder, Unit> {
        public final String fromUserId;

        public FillUserPreferences(String fromUserId) {
            super(1);
            this.fromUserId = fromUserId;
        }

        @Override
        public Unit invoke(UserPreferences.Builder builder) {
            builder.setDisplayName(fromUserId);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the note id from the dialog and stores it as the config name.
     */
    public static final class FillDisplayConfig extends Lambda implements Function1<DisplayConfig.Builder, Unit> {
        public final String id;

        public FillDisplayConfig(String id) {
            super(1);
            this.id = id;
        }

        @Override
        public Unit invoke(DisplayConfig.Builder builder) {
            builder.setName(id);
            return Unit.INSTANCE;
        }
    }
}
