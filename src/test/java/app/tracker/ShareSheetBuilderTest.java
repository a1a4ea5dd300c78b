/*
 * Tracking tests that fire an event through a tracker, a section builder or the APM sender, then
 * read the recorded event back and check its type, sections and fields.
 */
package app.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.List;

import app.apm.ApmEventSender;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import app.proto.model.UserPreferences;
import app.setting.SettingTracker;
import kotlin.Unit;
import proto.data.tracker.apm.TrackerSuccessMonitor;
import share.copylink.ShareCommandTracker;

public class ShareSheetBuilderTest {

    /**
     * The newest recorded event is the one the test just fired, whatever else the sink's list
     * holds.
     */
    private static TrackEvent lastEvent() {
        List<TrackEvent> events = TrackerEventSink.lastEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void settingsLogoutConfirmIsTrackedWithItsPageAndTarget() {
        SettingTracker.INSTANCE.trackConfirm();

        TrackEvent event = lastEvent();
        assertEquals(ShareEventType.EVENT_TYPE_NATIVE, event.getType());
        // Exactly two sections: the page and the target item.
        assertEquals(2, event.getSections().size());
        assertEquals(PageInstance.settings_page, event.get(PageEvent.class).getPageInstance());
        ItemInfo target = event.get(ItemInfo.class);
        assertEquals(ActionType.target_confirm, target.getStatus());
        // The target type is stored as the enum's number, so it is compared through the raw
        // category_ field.
        assertEquals(TargetType2.logout_target.getNumber(), target.category_);
    }

    @Test
    public void aShareCommandEventCarriesTheSharersIdAsTheUsersDisplayName() {
        // The fourth argument, the sharer's id, lands in the display name while the name stays
        // empty.
        ShareCommandTracker.instance.track(ActionType.modal_show, "note", "CODE-7", "u-2", "n-1");

        UserPreferences user = lastEvent().get(UserPreferences.class);
        assertEquals("u-2", user.getDisplayName());
        assertEquals("", user.getName());
    }

    @Test
    public void sectionsNotSetAreAbsentAndLaterCallsOnASectionKeepItsEarlierFields() {
        // Only the page section is filled, so the event holds one section and no item info.
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withPage(page -> {
            page.setPageInstance(PageInstance.explore_feed);
            page.setPageInstanceId("first");
            return Unit.INSTANCE;
        });
        // another name for the same section: it fills the same builder
        builder.pageEvent(page -> {
            page.setPageInstanceId("second");
            return Unit.INSTANCE;
        });
        builder.track();

        TrackEvent event = lastEvent();
        assertEquals(1, event.getSections().size());
        assertNull(event.get(ItemInfo.class));
        PageEvent page = event.get(PageEvent.class);
        // The second block set only the instance id and the first block's instance survives, so
        // the two blocks merge into one section instead of replacing it.
        assertEquals(PageInstance.explore_feed, page.getPageInstance());
        assertEquals("second", page.getPageInstanceId());
    }

    @Test
    public void apmEventCarriesItsNameAndPayload() {
        ApmEventSender sender = new ApmEventSender();
        sender.setName("apm_client_tracker_success_monitor");
        sender.setRateBuilder(rate -> {
            rate.setBuildCount(100);
            rate.setEmitterCount(85);
            return Unit.INSTANCE;
        });
        sender.send();

        // The counts 100 and 85 come back unchanged in the TrackerSuccessMonitor section of an
        // APM-typed event.
        TrackEvent event = lastEvent();
        assertEquals(ShareEventType.EVENT_TYPE_APM, event.getType());
        assertEquals("apm_client_tracker_success_monitor", event.getName());
        TrackerSuccessMonitor rate = event.get(TrackerSuccessMonitor.class);
        assertEquals(100, rate.getBuildCount());
        assertEquals(85, rate.getEmitterCount());
    }
}
