/*
 * Records chat-engagement notification analytics events through a set of static send methods. Each
 * method creates a fresh ShareSheetBuilder and gives it one initializer per event section
 * (message, note card, page, user, goods). It then adds a shared stateless ItemInfo config from
 * this package that fixes the action's category and status, and calls send last. Per-call values
 * reach the sections through local Lambda classes that capture the method's final parameters, so
 * the class itself keeps no per-event fields. Where a note card carries a link URL, that URL is
 * the JSON string from buildJson. It is reached through helpers that mimic Kotlin default
 * arguments and accessors.
 */
package app.chat.engagement;

import org.json.JSONException;
import org.json.JSONObject;

import app.tracker.ShareSheetBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.GoodsItem2;
import tracker.data.proto.model.MessageEvent;
import app.proto.model.NoteCard;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.UserPreferences;

public final class NotificationTracker {
    /**
     * Serves as the receiver for buildJson calls made from the static helpers. The class holds no
     * other fields.
     */
    public static final NotificationTracker INSTANCE = new NotificationTracker();

    /**
     * Static accessor that forwards its arguments unchanged to buildJson. The indicator-style
     * methods use it so that a caller-supplied invalid value reaches the JSON. Unlike
     * buildJsonFor$default, it applies no defaults.
     */
    public static final String accessBuildJson(NotificationTracker tracker, String type, String trackType, int invalid, String indicator) {
        return tracker.buildJson(type, trackType, invalid, indicator);
    }

    // Fills in the defaults for the parameters flagged in mask.
    public static String buildJsonFor$default(NotificationTracker notificationTracker, String type, String trackType, int invalid, String indicator, int mask, Object marker) {
        // Bit 4 marks the third parameter, invalid (type is bit 1, trackType bit 2). When the bit
        // is set, whatever was passed is replaced by 0. Every call site in this class passes mask
        // 4 together with invalid 0.
        if ((mask & 4) != 0) {
            invalid = 0;
        }
        // Bit 8 marks indicator. With mask 4 this branch is skipped, so a call with mask 4 and
        // indicator "x" builds JSON whose indicator is "x", not the empty default.
        if ((mask & 8) != 0) {
            indicator = "";
        }
        // The marker argument is never read. It only fills the extra slot of the default-argument
        // calling shape.
        return notificationTracker.buildJson(type, trackType, invalid, indicator);
    }

    /**
     * Sends a user-click event on the new-follower page. The message section gets type, the user
     * section gets pUserId as display name, and UserNickClickConfig marks the action as a click on
     * a user's nick name. No note card or link JSON is attached.
     */
    public static final void sendUserEvent(final int type, final String pUserId) {
        // A null pUserId fails here with an exception naming the parameter, before any builder is
        // created. type is a primitive and needs no check.
        Intrinsics.checkParameterIsNotNull(pUserId, "pUserId");
        // A new builder per call keeps the sections of separate events apart. The builder is a
        // local and is not stored anywhere in this class.
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        // Local initializer that captures type. The arity 1 passed to Lambda matches Function1,
        // and a new instance is created on every call, so calls with different types share
        // nothing.
        final class MessageEventInit extends Lambda implements Function1 {
            public MessageEventInit() {
                super(1);
            }

            /**
             * Generic Function1 entry point: it casts to MessageEvent.Builder, so any other
             * argument throws ClassCastException, and returns Unit to fit Kotlin's lambda shape.
             */
            @Override
            public Object invoke(Object o) {
                invoke((MessageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(MessageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setType(type);
            }
        }
        // The order in which sections are registered differs between send methods in this class.
        // In each of them, itemInfo comes just before send, and send comes last.
        shareSheetBuilder.messageEvent(new MessageEventInit());
        final class UserInit extends Lambda implements Function1 {
            public UserInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((UserPreferences.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(UserPreferences.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setDisplayName(pUserId);
            }
        }
        shareSheetBuilder.userPreferences(new UserInit());
        // The page comes from the stateless NewFollowerPageConfig singleton because it needs no
        // per-call value. This is the only send method here whose page is not
        // chat_engagement_notification_page.
        shareSheetBuilder.pageEvent(NewFollowerPageConfig.INSTANCE);
        shareSheetBuilder.itemInfo(UserNickClickConfig.INSTANCE);
        // send is called once, after every section initializer has been handed to the builder. The
        // builder is then dropped with the method's locals.
        shareSheetBuilder.send();
    }

    /**
     * Sends a goto-by-click event on a message on the notification page. type and coverId go to
     * the message section, and msgId becomes the note card title. The link URL holds buildJson of
     * msgItemType, msgTrackType, 0 and indicator, and pageInstanceId ties the event to the page
     * instance.
     */
    public static final void sendMessageEvent(final int type, final String coverId, final String msgId, final String msgItemType, final String msgTrackType, final String indicator, final String pageInstanceId) {
        // All six object parameters are checked up front, so a null fails before any builder work.
        // As a result, the values captured by the initializers below are non-null.
        Intrinsics.checkParameterIsNotNull(coverId, "coverId");
        Intrinsics.checkParameterIsNotNull(msgId, "msgId");
        Intrinsics.checkParameterIsNotNull(msgItemType, "msgItemType");
        Intrinsics.checkParameterIsNotNull(msgTrackType, "msgTrackType");
        Intrinsics.checkParameterIsNotNull(indicator, "indicator");
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        // The local class is declared before the builder exists. It only captures parameters, so
        // where it is declared does not change the event.
        final class MessageEventInit extends Lambda implements Function1 {
            public MessageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((MessageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(MessageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setType(type);
                builder.setCoverId(coverId);
            }
        }
        // The builder is created before any section is set, so every initializer below lands on
        // this one event.
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.messageEvent(new MessageEventInit());
        final class NoteCardInit extends Lambda implements Function1 {
            public NoteCardInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NoteCard.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NoteCard.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(msgId);
                // Mask 4 makes buildJsonFor$default replace invalid with 0, so the JSON here
                // always reports invalid 0. For example, msgItemType "a", msgTrackType "b" and
                // indicator "c" give the keys type a, track_type b, invalid 0 and indicator c.
                builder.setLinkUrl(NotificationTracker.buildJsonFor$default(NotificationTracker.INSTANCE, msgItemType, msgTrackType, 0, indicator, 4, null));
            }
        }
        shareSheetBuilder.noteCard(new NoteCardInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        // MessageGotoClickConfig sets category message_target, status click and kind
        // goto_by_click.
        shareSheetBuilder.itemInfo(MessageGotoClickConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Builds the same message, note card and page sections as sendMessageEvent, plus a user
     * section carrying pUserId as display name. MessageFeedbackSuccessConfig records the action as
     * feedback_report_success on a message target.
     */
    public static final void sendMessageUserEvent(final int type, final String coverId, final String msgId, final String msgItemType, final String msgTrackType, final String indicator, final String pUserId, final String pageInstanceId) {
        Intrinsics.checkParameterIsNotNull(coverId, "coverId");
        Intrinsics.checkParameterIsNotNull(msgId, "msgId");
        Intrinsics.checkParameterIsNotNull(msgItemType, "msgItemType");
        Intrinsics.checkParameterIsNotNull(msgTrackType, "msgTrackType");
        Intrinsics.checkParameterIsNotNull(indicator, "indicator");
        Intrinsics.checkParameterIsNotNull(pUserId, "pUserId");
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        final class MessageEventInit extends Lambda implements Function1 {
            public MessageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((MessageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(MessageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setType(type);
                builder.setCoverId(coverId);
            }
        }
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.messageEvent(new MessageEventInit());
        final class NoteCardInit extends Lambda implements Function1 {
            public NoteCardInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NoteCard.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NoteCard.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(msgId);
                // Same JSON as in sendMessageEvent: mask 4 forces invalid to 0, and indicator is
                // passed through.
                builder.setLinkUrl(NotificationTracker.buildJsonFor$default(NotificationTracker.INSTANCE, msgItemType, msgTrackType, 0, indicator, 4, null));
            }
        }
        shareSheetBuilder.noteCard(new NoteCardInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        final class UserInit extends Lambda implements Function1 {
            public UserInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((UserPreferences.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(UserPreferences.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setDisplayName(pUserId);
            }
        }
        shareSheetBuilder.userPreferences(new UserInit());
        shareSheetBuilder.itemInfo(MessageFeedbackSuccessConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Sends only a page section and an item section. The item section is the channel tab unfold
     * action from ChannelTabUnfoldConfig, tagged with the given page instance id.
     */
    public static final void sendPageEvent(final String pageInstanceId) {
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        shareSheetBuilder.itemInfo(ChannelTabUnfoldConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Attaches the message id as note card title and pUserId as display name, with no message
     * section and no link JSON. UserNickClickCopyConfig then sets the same user, click and
     * user_nick_name values as UserNickClickConfig.
     */
    public static final void sendMessageUserPageEvent(final String pMsgId, final String pUserId, final String pInstanceId) {
        Intrinsics.checkParameterIsNotNull(pMsgId, "pMsgId");
        Intrinsics.checkParameterIsNotNull(pUserId, "pUserId");
        Intrinsics.checkParameterIsNotNull(pInstanceId, "pInstanceId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        final class NoteCardInit extends Lambda implements Function1 {
            public NoteCardInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NoteCard.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NoteCard.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(pMsgId);
            }
        }
        shareSheetBuilder.noteCard(new NoteCardInit());
        final class UserInit extends Lambda implements Function1 {
            public UserInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((UserPreferences.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(UserPreferences.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setDisplayName(pUserId);
            }
        }
        shareSheetBuilder.userPreferences(new UserInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                // pInstanceId plays the role that pageInstanceId has in the other send methods.
                builder.setPageInstanceId(pInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        shareSheetBuilder.itemInfo(UserNickClickCopyConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    // Fills in the default for the parameter flagged in mask.
    public static void sendIndicatorEvent$default(String msgId, String msgItemType, String msgTrackType, String indicator, String pageInstanceId, int invalid, int mask, Object marker) {
        // Bit 32 is the sixth parameter, invalid (msgId is bit 1, then 2, 4, 8 and 16 for the next
        // four). A call with invalid 5 and mask 32 sends 0, while mask 0 keeps 5.
        if ((mask & 32) != 0) {
            invalid = 0;
        }
        // Delegates to the full method, which performs all the null checks, so a null string still
        // fails there.
        sendIndicatorEvent(msgId, msgItemType, msgTrackType, indicator, pageInstanceId, invalid);
    }

    /**
     * Sends a comment-attempt event on the notification page. Unlike the message methods, it has
     * no message section. Its link JSON carries the caller's invalid value, reached through
     * accessBuildJson.
     */
    public static final void sendIndicatorEvent(final String msgId, final String msgItemType, final String msgTrackType, final String indicator, final String pageInstanceId, final int invalid) {
        Intrinsics.checkParameterIsNotNull(msgId, "msgId");
        Intrinsics.checkParameterIsNotNull(msgItemType, "msgItemType");
        Intrinsics.checkParameterIsNotNull(msgTrackType, "msgTrackType");
        Intrinsics.checkParameterIsNotNull(indicator, "indicator");
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        final class NoteCardInit extends Lambda implements Function1 {
            public NoteCardInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NoteCard.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NoteCard.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(msgId);
                // invalid is passed unchanged, so invalid 1 gives an invalid key of 1 in the JSON.
                // Callers that use mask 4 always get 0 instead.
                builder.setLinkUrl(NotificationTracker.accessBuildJson(NotificationTracker.INSTANCE, msgItemType, msgTrackType, invalid, indicator));
            }
        }
        shareSheetBuilder.noteCard(new NoteCardInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        shareSheetBuilder.itemInfo(CommentAttemptConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Sends a tab-scoped event. The note card has msgId and JSON with invalid 0, and
     * CommentApiConfig labels the action note_comment / comment_api.
     */
    public static final void sendTabMessageEvent(final String tabName, final String msgId, final String msgItemType, final String msgTrackType, final String indicator, final String pageInstanceId) {
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        Intrinsics.checkParameterIsNotNull(msgId, "msgId");
        Intrinsics.checkParameterIsNotNull(msgItemType, "msgItemType");
        Intrinsics.checkParameterIsNotNull(msgTrackType, "msgTrackType");
        Intrinsics.checkParameterIsNotNull(indicator, "indicator");
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        final class MessageEventInit extends Lambda implements Function1 {
            public MessageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((MessageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(MessageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                // Only the tab name goes into the message section. type and coverId are not set by
                // this method.
                builder.setTabName(tabName);
            }
        }
        shareSheetBuilder.messageEvent(new MessageEventInit());
        final class NoteCardInit extends Lambda implements Function1 {
            public NoteCardInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NoteCard.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NoteCard.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(msgId);
                builder.setLinkUrl(NotificationTracker.buildJsonFor$default(NotificationTracker.INSTANCE, msgItemType, msgTrackType, 0, indicator, 4, null));
            }
        }
        shareSheetBuilder.noteCard(new NoteCardInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        shareSheetBuilder.itemInfo(CommentApiConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    // Fills in the default for the parameter flagged in mask.
    public static void sendTabMessageIndicatorEvent$default(String tabName, String msgId, String msgItemType, String msgTrackType, String indicator, String pageInstanceId, int invalid, int mask, Object marker) {
        // Bit 64 is the seventh parameter, invalid. The leading tabName shifts every later bit by
        // one compared with sendIndicatorEvent$default, which uses 32.
        if ((mask & 64) != 0) {
            invalid = 0;
        }
        sendTabMessageIndicatorEvent(tabName, msgId, msgItemType, msgTrackType, indicator, pageInstanceId, invalid);
    }

    /**
     * Works like sendTabMessageEvent, except that the caller's invalid reaches the JSON and the
     * item section comes from CommentLikeApiConfig (note_comment / like_api).
     */
    public static final void sendTabMessageIndicatorEvent(final String tabName, final String msgId, final String msgItemType, final String msgTrackType, final String indicator, final String pageInstanceId, final int invalid) {
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        Intrinsics.checkParameterIsNotNull(msgId, "msgId");
        Intrinsics.checkParameterIsNotNull(msgItemType, "msgItemType");
        Intrinsics.checkParameterIsNotNull(msgTrackType, "msgTrackType");
        Intrinsics.checkParameterIsNotNull(indicator, "indicator");
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        final class MessageEventInit extends Lambda implements Function1 {
            public MessageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((MessageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(MessageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTabName(tabName);
            }
        }
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.messageEvent(new MessageEventInit());
        final class NoteCardInit extends Lambda implements Function1 {
            public NoteCardInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NoteCard.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NoteCard.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(msgId);
                // Uses accessBuildJson rather than the mask-4 helper, so a nonzero invalid
                // survives into the link URL.
                builder.setLinkUrl(NotificationTracker.accessBuildJson(NotificationTracker.INSTANCE, msgItemType, msgTrackType, invalid, indicator));
            }
        }
        shareSheetBuilder.noteCard(new NoteCardInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        shareSheetBuilder.itemInfo(CommentLikeApiConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * The fullest event in this class. It has a goods section with isNew, a message section with
     * type and coverId, and a note card with msgId and invalid-0 JSON. It also has a page section,
     * a user section with pUserId, and MessageImpressionConfig as the item section.
     */
    public static final void sendUserMessageEvent(final boolean isNew, final int type, final String coverId, final String msgId, final String msgItemType, final String msgTrackType, final String indicator, final String pUserId, final String pageInstanceId) {
        Intrinsics.checkParameterIsNotNull(coverId, "coverId");
        Intrinsics.checkParameterIsNotNull(msgId, "msgId");
        Intrinsics.checkParameterIsNotNull(msgItemType, "msgItemType");
        Intrinsics.checkParameterIsNotNull(msgTrackType, "msgTrackType");
        Intrinsics.checkParameterIsNotNull(indicator, "indicator");
        Intrinsics.checkParameterIsNotNull(pUserId, "pUserId");
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        // isNew is a primitive boolean, so it has no null check. It is the only value written to
        // the goods section.
        final class GoodsItemInit extends Lambda implements Function1 {
            public GoodsItemInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((GoodsItem2.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(GoodsItem2.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setNew(isNew);
            }
        }
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.goodsItem(new GoodsItemInit());
        final class MessageEventInit extends Lambda implements Function1 {
            public MessageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((MessageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(MessageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setType(type);
                builder.setCoverId(coverId);
            }
        }
        shareSheetBuilder.messageEvent(new MessageEventInit());
        final class NoteCardInit extends Lambda implements Function1 {
            public NoteCardInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NoteCard.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NoteCard.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(msgId);
                builder.setLinkUrl(NotificationTracker.buildJsonFor$default(NotificationTracker.INSTANCE, msgItemType, msgTrackType, 0, indicator, 4, null));
            }
        }
        shareSheetBuilder.noteCard(new NoteCardInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        final class UserInit extends Lambda implements Function1 {
            public UserInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((UserPreferences.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(UserPreferences.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setDisplayName(pUserId);
            }
        }
        shareSheetBuilder.userPreferences(new UserInit());
        shareSheetBuilder.itemInfo(MessageImpressionConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Records a pageview of the notification page, with the isNew flag in the goods section and
     * the page instance id in the page section.
     */
    public static final void sendFlaggedPageEvent(final boolean isNew, final String pageInstanceId) {
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        final class GoodsItemInit extends Lambda implements Function1 {
            public GoodsItemInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((GoodsItem2.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(GoodsItem2.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setNew(isNew);
            }
        }
        shareSheetBuilder.goodsItem(new GoodsItemInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        // PageviewConfig sets status pageview and no category.
        shareSheetBuilder.itemInfo(PageviewConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Records the end of a notification page instance. It carries a count next to the instance id
     * and attaches no note card or user section.
     */
    public static final void sendPageInstanceEvent(final int count, final String pageInstanceId) {
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                // count is forwarded as given. Zero or negative values are not rejected here.
                builder.setCount(count);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        // PageEndConfig sets only status page_end, leaving the item category unset by this path.
        shareSheetBuilder.itemInfo(PageEndConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Builds the same sections and JSON as sendMessageEvent. Only the item section differs:
     * MessageRightSideClickConfig marks a click with kind on_the_right_side.
     */
    public static final void sendMessageIndicatorEvent(final int type, final String coverId, final String msgId, final String msgItemType, final String msgTrackType, final String indicator, final String pageInstanceId) {
        Intrinsics.checkParameterIsNotNull(coverId, "coverId");
        Intrinsics.checkParameterIsNotNull(msgId, "msgId");
        Intrinsics.checkParameterIsNotNull(msgItemType, "msgItemType");
        Intrinsics.checkParameterIsNotNull(msgTrackType, "msgTrackType");
        Intrinsics.checkParameterIsNotNull(indicator, "indicator");
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        final class MessageEventInit extends Lambda implements Function1 {
            public MessageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((MessageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(MessageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setType(type);
                builder.setCoverId(coverId);
            }
        }
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.messageEvent(new MessageEventInit());
        final class NoteCardInit extends Lambda implements Function1 {
            public NoteCardInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NoteCard.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NoteCard.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(msgId);
                builder.setLinkUrl(NotificationTracker.buildJsonFor$default(NotificationTracker.INSTANCE, msgItemType, msgTrackType, 0, indicator, 4, null));
            }
        }
        shareSheetBuilder.noteCard(new NoteCardInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        shareSheetBuilder.itemInfo(MessageRightSideClickConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Sends a page section plus ChannelTabImpressionConfig, recording an impression of the channel
     * tab. It has the same shape as sendPageEvent, which records an unfold instead.
     */
    public static final void sendPageOnlyEvent(final String pageInstanceId) {
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        shareSheetBuilder.itemInfo(ChannelTabImpressionConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Sends a note card titled with msgId, a page section and a user display name. UserClickConfig
     * sets category user and status click but, unlike the nick-name configs, no priority.
     */
    public static final void sendMessageUserPageNoTarget(final String msgId, final String pUserId, final String pageInstanceId) {
        Intrinsics.checkParameterIsNotNull(msgId, "msgId");
        Intrinsics.checkParameterIsNotNull(pUserId, "pUserId");
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        final class NoteCardInit extends Lambda implements Function1 {
            public NoteCardInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NoteCard.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NoteCard.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(msgId);
            }
        }
        shareSheetBuilder.noteCard(new NoteCardInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        final class UserInit extends Lambda implements Function1 {
            public UserInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((UserPreferences.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(UserPreferences.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setDisplayName(pUserId);
            }
        }
        shareSheetBuilder.userPreferences(new UserInit());
        shareSheetBuilder.itemInfo(UserClickConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    // Fills in the default for the parameter flagged in mask.
    public static void sendMessageTrackEvent$default(String msgId, String msgItemType, String msgTrackType, String indicator, String pageInstanceId, int invalid, int mask, Object marker) {
        // Same mask layout as sendIndicatorEvent$default: bit 32 is invalid, the sixth parameter,
        // and setting it replaces the passed value with 0.
        if ((mask & 32) != 0) {
            invalid = 0;
        }
        sendMessageTrackEvent(msgId, msgItemType, msgTrackType, indicator, pageInstanceId, invalid);
    }

    /**
     * Builds the same sections, and passes the caller's invalid through, as sendIndicatorEvent. It
     * differs only in using CommentUnlikeApiConfig (note_comment / unlike_api) as the item
     * section.
     */
    public static final void sendMessageTrackEvent(final String msgId, final String msgItemType, final String msgTrackType, final String indicator, final String pageInstanceId, final int invalid) {
        Intrinsics.checkParameterIsNotNull(msgId, "msgId");
        Intrinsics.checkParameterIsNotNull(msgItemType, "msgItemType");
        Intrinsics.checkParameterIsNotNull(msgTrackType, "msgTrackType");
        Intrinsics.checkParameterIsNotNull(indicator, "indicator");
        Intrinsics.checkParameterIsNotNull(pageInstanceId, "pageInstanceId");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        final class NoteCardInit extends Lambda implements Function1 {
            public NoteCardInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NoteCard.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(NoteCard.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setTitle(msgId);
                builder.setLinkUrl(NotificationTracker.accessBuildJson(NotificationTracker.INSTANCE, msgItemType, msgTrackType, invalid, indicator));
            }
        }
        shareSheetBuilder.noteCard(new NoteCardInit());
        final class PageEventInit extends Lambda implements Function1 {
            public PageEventInit() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((PageEvent.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEvent.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                builder.setPage(PageInstance.chat_engagement_notification_page);
                builder.setPageInstanceId(pageInstanceId);
            }
        }
        shareSheetBuilder.pageEvent(new PageEventInit());
        shareSheetBuilder.itemInfo(CommentUnlikeApiConfig.INSTANCE);
        shareSheetBuilder.send();
    }

    /**
     * Builds the link-URL payload as a JSON object with four keys: type, track_type, invalid (a
     * number) and indicator. With type "t", trackType "k", invalid 0 and indicator "", the string
     * holds "type":"t", "track_type":"k", "invalid":0 and "indicator":"". Key order is left to
     * JSONObject.
     */
    public final String buildJson(String type, String trackType, int invalid, String indicator) {
        JSONObject jsonObject = new JSONObject();
        // If a put throws JSONException, the keys added before it stay in place. The result can
        // then hold fewer than four keys instead of the event failing.
        try {
            jsonObject.put("type", type);
            jsonObject.put("track_type", trackType);
            jsonObject.put("invalid", invalid);
            jsonObject.put("indicator", indicator);
        } catch (JSONException e) {
            // printStackTrace writes to standard error. The partial object is still turned into a
            // string below.
            e.printStackTrace();
        } catch (Throwable ignored) {
            // Any other failure is swallowed; the object built so far is returned.
        }
        // JSONObject.toString yields compact JSON text, which the callers store as the note card
        // link URL.
        String result = jsonObject.toString();
        // Kotlin assertion that throws if toString returned null, so this method never returns
        // null.
        Intrinsics.checkExpressionValueIsNotNull(result, "jsonObject.toString()");
        return result;
    }
}
