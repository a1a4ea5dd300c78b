package app.core.track.builder;

import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.ProfileInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds one tracking event of the index (the page it happened on and the item acted upon) and
 * records it: track writes it as one line tagged "TRACKER" to the app log, marked for upload.
 */
public final class TrackerBuilder {
    public static final String LOG_TAG = "TRACKER";

    private final PageEvent.Builder pageEvent = PageEvent.newBuilder();
    private final ItemInfo.Builder itemInfo = new ItemInfo.Builder();
    private ProfileInfo.Builder profileInfo;

    public TrackerBuilder withPageEvent(Function1<? super PageEvent.Builder, Unit> block) {
        block.invoke(pageEvent);
        return this;
    }

    public TrackerBuilder withItemInfo(Function1<? super ItemInfo.Builder, Unit> block) {
        block.invoke(itemInfo);
        return this;
    }

    /**
     * The profile the event is about; events without one leave it out.
     */
    public TrackerBuilder withProfileInfo(Function1<? super ProfileInfo.Builder, Unit> block) {
        if (profileInfo == null) {
            profileInfo = ProfileInfo.newBuilder();
        }
        block.invoke(profileInfo);
        return this;
    }

    public void track() {
        new LogBuilder(LogBusinessType.COMMON_LOG)
                .setTag(LOG_TAG)
                .appendMessage("page{" + pageEvent.build() + "} item{" + itemInfo.build() + "}"
                        + (profileInfo != null ? " profile{" + profileInfo.build() + "}" : ""))
                .setLevel(LogLevel.INFO)
                .setUploadFlag(true)
                .send();
    }
}
