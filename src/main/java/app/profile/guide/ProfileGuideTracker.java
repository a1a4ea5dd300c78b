/*
 * Singleton that sends the profile note guide's tracking events. Both public methods record an
 * impression on the profile page, with the note compose target as category and the guide type as
 * label. The event is built with ShareSheetBuilder and sent by track().
 */
package app.profile.guide;

import app.tracker.ShareSheetBuilder;
import app.proto.model.ActionType;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import kotlin.Unit;

/**
 * Tracking of the profile tab's note guide.
 */
public final class ProfileGuideTracker {
    public static final ProfileGuideTracker INSTANCE = new ProfileGuideTracker();

    private ProfileGuideTracker() {
    }

    /**
     * The guide came on screen; guideType tells which guide, when known.
     */
    public void trackImpression(String guideType) {
        track(ActionType.impression, guideType);
    }

    /**
     * Kotlin default-argument form: bit 1 leaves guideType at its default, "".
     */
    public static void trackImpression$default(ProfileGuideTracker tracker, String guideType, int mask, Object marker) {
        // The marker argument is not read. Example: mask 1 with guideType "x" tracks "", and mask
        // 0 with null also tracks "".
        tracker.trackImpression((mask & 1) != 0 || guideType == null ? "" : guideType);
    }

    /**
     * Records which guide type the bubble showed.
     */
    public void trackGuideType(String guideType) {
        // Sends the very same event as trackImpression; the two differ only in name.
        track(ActionType.impression, guideType);
    }

    private void track(ActionType action, String guideType) {
        // Each call builds a new builder; the lambdas return Unit because the builder takes Kotlin
        // functions.
        new ShareSheetBuilder()
                .withPageEvent(page -> {
                    page.setPageInstance(PageInstance.profile_page);
                    return Unit.INSTANCE;
                })
                .withItemInfo(item -> {
                    item.setStatus(action);
                    item.setCategory(TargetType2.note_compose_target);
                    item.setLabel(guideType);
                    return Unit.INSTANCE;
                })
                .track();
    }
}
