/*
 * A stateless singleton that fills one tracking event through ShareSheetBuilder and sends it with
 * track().
 */
package lib.core.ads.track;

import app.tracker.ShareSheetBuilder;
import app.proto.model.ActionType;

/**
 * Ad tracking: how long a page opened from an ad stayed on screen.
 */
public final class AdsTrackHelper {

    public static final AdsTrackHelper INSTANCE = new AdsTrackHelper();

    private AdsTrackHelper() {
    }

    /**
     * Three parts are filled in: the page part gets the duration and the raw URL, the extra info
     * carries the pair ads_track_id and its value, and the event is marked page_end. Each lambda
     * returns Unit because the builder takes Kotlin functions.
     */
    public void trackPageDuration(long duration, String adsTrackId, String rawUrl) {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.setDuration(page -> {
            page.setDuration((int) duration);
            page.setUrl(rawUrl);
            return kotlin.Unit.INSTANCE;
        });
        builder.withExtraInfo(extra -> {
            extra.setReason("ads_track_id");
            extra.setValue(adsTrackId);
            return kotlin.Unit.INSTANCE;
        });
        builder.withEvent(event -> {
            event.setAction(ActionType.page_end);
            return kotlin.Unit.INSTANCE;
        });
        builder.track();
    }
}
