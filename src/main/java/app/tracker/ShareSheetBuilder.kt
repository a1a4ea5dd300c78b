/*
 * Collects protobuf section builders keyed by builder class and turns them into one TrackEvent.
 * Every alias funnels into the private section helper, which reuses an existing builder of the
 * same class, so fields set from several places accumulate. build snapshots every builder without
 * clearing any of them. track, send and show each build and emit, so every call emits one more
 * event carrying everything set so far. The event type and the raw bytes travel beside the
 * sections unchanged.
 */
package app.tracker

import app.proto.model.ClickItem
import app.proto.model.DisplayConfig
import app.proto.model.GoodsItem2
import app.proto.model.ItemInfo
import app.proto.model.Mode2
import app.proto.model.NoteCard
import app.proto.model.PageEvent
import app.proto.model.ProfileInfo
import app.proto.model.Settings2
import app.proto.model.StatusInfo
import app.proto.model.TriggerInfo
import app.proto.model.UserPreferences
import com.google.protobuf.GeneratedMessageLite
import tracker.data.proto.model.ChannelInfo
import tracker.data.proto.model.ChannelTab
import tracker.data.proto.model.ExtraInfo
import tracker.data.proto.model.IndexInfo
import tracker.data.proto.model.MessageEvent
import tracker.data.proto.model.PageSource
import tracker.data.proto.model.ReasonIndex
import tracker.data.proto.model.ShareTarget
import tracker.data.proto.model.TargetInfo
import tracking.proto.model.events.ContentInfo

/**
 * Builds one tracking event from protobuf sections. Each section method creates the section's
 * builder the first time and applies the block to it; a later call for the same section applies
 * its block to the same builder, so the fields set before are kept. The callers name the same
 * section in several ways (withPage, pageEvent, setPageEvent ...), and all of those fill one
 * builder. track, send and show build the event from the sections set and hand it on.
 */
class ShareSheetBuilder {

    /**
     * Insertion order is kept, so build lists sections in the order they were first touched, not
     * the order of the methods here. One entry per builder class means a section never appears
     * twice.
     */
    private val sections = LinkedHashMap<Class<*>, GeneratedMessageLite.Builder<*, *>>()
    /**
     * Stays native unless setEventType changes it; build passes it on as is.
     */
    private var eventType = ShareEventType.EVENT_TYPE_NATIVE
    /**
     * Raw bytes of a page-serialized event. The field is null until setData is called, and build
     * passes it whatever the type.
     */
    private var data: ByteArray? = null

    /**
     * The cast holds because the key is B's own class, so the value under it was made by a create
     * returning B. Example: withPage { a } then setPage { b } apply a and then b to one PageEvent
     * builder.
     */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified B : GeneratedMessageLite.Builder<*, *>> section(create: () -> B, fill: (B) -> Unit): ShareSheetBuilder {
        fill(sections.getOrPut(B::class.java, create) as B)
        return this
    }

    // The page the event happens on.
    fun withPage(fill: PageEvent.Builder.() -> Unit) = section(PageEvent::newBuilder, fill)
    /**
     * These aliases all share the PageEvent builder, so a field set through one is seen, and can
     * be overwritten, through another.
     */
    fun setPage(fill: PageEvent.Builder.() -> Unit) = section(PageEvent::newBuilder, fill)
    fun setPageFields(fill: PageEvent.Builder.() -> Unit) = section(PageEvent::newBuilder, fill)
    fun pageEvent(fill: PageEvent.Builder.() -> Unit) = section(PageEvent::newBuilder, fill)
    fun setPageEvent(fill: PageEvent.Builder.() -> Unit) = section(PageEvent::newBuilder, fill)
    fun withPageEvent(fill: PageEvent.Builder.() -> Unit) = section(PageEvent::newBuilder, fill)
    fun withPageInfo(fill: PageEvent.Builder.() -> Unit) = section(PageEvent::newBuilder, fill)
    fun setPrimaryEvent(fill: PageEvent.Builder.() -> Unit) = section(PageEvent::newBuilder, fill)
    fun setFooter(fill: PageEvent.Builder.() -> Unit) = section(PageEvent::newBuilder, fill)
    fun setDuration(fill: PageEvent.Builder.() -> Unit) = section(PageEvent::newBuilder, fill)

    // The event itself: its action and target type.
    fun withEvent(fill: ItemInfo.Builder.() -> Unit) = section(ItemInfo::newBuilder, fill)
    /**
     * The ItemInfo aliases likewise share one builder, setHeader and setSecondaryEvent included.
     */
    fun setEvent(fill: ItemInfo.Builder.() -> Unit) = section(ItemInfo::newBuilder, fill)
    fun setTarget(fill: ItemInfo.Builder.() -> Unit) = section(ItemInfo::newBuilder, fill)
    fun itemInfo(fill: ItemInfo.Builder.() -> Unit) = section(ItemInfo::newBuilder, fill)
    fun setItemInfo(fill: ItemInfo.Builder.() -> Unit) = section(ItemInfo::newBuilder, fill)
    fun withItemInfo(fill: ItemInfo.Builder.() -> Unit) = section(ItemInfo::newBuilder, fill)
    fun setEventInfo(fill: ItemInfo.Builder.() -> Unit) = section(ItemInfo::newBuilder, fill)
    fun setHeader(fill: ItemInfo.Builder.() -> Unit) = section(ItemInfo::newBuilder, fill)
    fun setSecondaryEvent(fill: ItemInfo.Builder.() -> Unit) = section(ItemInfo::newBuilder, fill)

    // The note the event is about.
    fun setNoteFields(fill: DisplayConfig.Builder.() -> Unit) = section(DisplayConfig::newBuilder, fill)
    fun withDisplayConfig(fill: DisplayConfig.Builder.() -> Unit) = section(DisplayConfig::newBuilder, fill)
    fun setAction(fill: DisplayConfig.Builder.() -> Unit) = section(DisplayConfig::newBuilder, fill)
    /**
     * NoteCard has its own builder class, so it forms a section separate from the DisplayConfig
     * ones above.
     */
    fun noteCard(fill: NoteCard.Builder.() -> Unit) = section(NoteCard::newBuilder, fill)

    // The user the event is about.
    fun withUserTarget(fill: UserPreferences.Builder.() -> Unit) = section(UserPreferences::newBuilder, fill)
    fun setUserPreferences(fill: UserPreferences.Builder.() -> Unit) = section(UserPreferences::newBuilder, fill)
    fun userPreferences(fill: UserPreferences.Builder.() -> Unit) = section(UserPreferences::newBuilder, fill)
    fun withUserPreferences(fill: UserPreferences.Builder.() -> Unit) = section(UserPreferences::newBuilder, fill)

    fun setProfileInfo(fill: ProfileInfo.Builder.() -> Unit) = section(ProfileInfo::newBuilder, fill)
    fun withProfileInfo(fill: ProfileInfo.Builder.() -> Unit) = section(ProfileInfo::newBuilder, fill)

    fun withTargetInfo(fill: TargetInfo.Builder.() -> Unit) = section(TargetInfo::newBuilder, fill)
    fun setTargetInfo(fill: TargetInfo.Builder.() -> Unit) = section(TargetInfo::newBuilder, fill)

    fun withMessageTarget(fill: MessageEvent.Builder.() -> Unit) = section(MessageEvent::newBuilder, fill)
    fun messageEvent(fill: MessageEvent.Builder.() -> Unit) = section(MessageEvent::newBuilder, fill)

    fun withChannelTabTarget(fill: ChannelTab.Builder.() -> Unit) = section(ChannelTab::newBuilder, fill)
    fun setTabEvent(fill: ChannelTab.Builder.() -> Unit) = section(ChannelTab::newBuilder, fill)

    fun withChannel(fill: ChannelInfo.Builder.() -> Unit) = section(ChannelInfo::newBuilder, fill)
    fun setBody(fill: ChannelInfo.Builder.() -> Unit) = section(ChannelInfo::newBuilder, fill)

    fun withExtraInfo(fill: ExtraInfo.Builder.() -> Unit) = section(ExtraInfo::newBuilder, fill)
    fun setContext(fill: ExtraInfo.Builder.() -> Unit) = section(ExtraInfo::newBuilder, fill)
    fun extraInfo(fill: ExtraInfo.Builder.() -> Unit) = section(ExtraInfo::newBuilder, fill)

    fun goodsItem(fill: GoodsItem2.Builder.() -> Unit) = section(GoodsItem2::newBuilder, fill)
    /**
     * Settings2 and Mode2 use their own builder types; the key is whatever class newBuilder
     * returns.
     */
    fun settings(fill: Settings2.SettingsBuilder.() -> Unit) = section(Settings2::newBuilder, fill)
    fun setReasonIndex(fill: ReasonIndex.Builder.() -> Unit) = section(ReasonIndex::newBuilder, fill)
    fun withPageSource(fill: PageSource.Builder.() -> Unit) = section(PageSource::newBuilder, fill)
    fun withShareTarget(fill: ShareTarget.Builder.() -> Unit) = section(ShareTarget::newBuilder, fill)
    fun clickItem(fill: ClickItem.Builder.() -> Unit) = section(ClickItem::newBuilder, fill)
    fun withStatusInfo(fill: StatusInfo.Builder.() -> Unit) = section(StatusInfo::newBuilder, fill)
    /**
     * This block takes the builder as a parameter rather than a receiver, so callers refer to it
     * as it.
     */
    fun withTriggerInfo(fill: (TriggerInfo.Builder) -> Unit) = section(TriggerInfo::newBuilder, fill)
    fun setExtra(fill: IndexInfo.Builder.() -> Unit) = section(IndexInfo::newBuilder, fill)
    fun withContent(fill: ContentInfo.Builder.() -> Unit) = section(ContentInfo::newBuilder, fill)
    fun withMode(fill: Mode2.ModeBuilder.() -> Unit) = section(Mode2::newBuilder, fill)

    /** A hybrid event comes already serialized from a web page. */
    fun setEventType(type: ShareEventType) {
        // Only the type changes; sections already set stay and are still built.
        eventType = type
    }

    /**
     * The array is kept by reference, not copied here.
     */
    fun setData(bytes: ByteArray) {
        data = bytes
    }

    /** The event of the sections set so far; sections never set are absent. */
    fun build(): TrackEvent = TrackEvent(eventType, null, sections.values.map { it.build() }, data)

    fun track() {
        // build runs on every call, so calling track twice emits two events with the same
        // sections.
        TrackerEventSink.emit(build())
    }

    /**
     * send and show are plain synonyms of track and add no behaviour of their own.
     */
    fun send() = track()

    fun show() = track()
}
