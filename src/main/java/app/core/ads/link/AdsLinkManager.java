/*
 * Keeps each shown ad's link, keyed by event and ad id. The ads module calls put when it shows an
 * ad. A route that knows only the ad id and event calls requestLink and receives the link through
 * the callback. The track methods write each impression and click, with its tracking URLs, to the
 * app log.
 */
package app.core.ads.link;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.log.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The links of the ads on show, by ad id and event ("explore" feed, "splash"): the ads module puts
 * each ad's link here when it shows the ad, and a route that names only the ad asks for it. Shows
 * and clicks of an ad are logged with its id.
 */
public final class AdsLinkManager {

    public static final AdsLinkManager INSTANCE = new AdsLinkManager();

    private static final String TAG = "AdsLink";

    /**
     * This is a ConcurrentHashMap, so put and requestLink can run on different threads. It rejects
     * null values, so put with a null link throws.
     */
    private final Map<String, AdsLink> links = new ConcurrentHashMap<>();

    private AdsLinkManager() {
    }

    public void put(String id, String event, AdsLink link) {
        // A second put for the same id and event replaces the earlier link.
        links.put(key(id, event), link);
    }

    /**
     * The callback hears the ad's link when it is known; an unknown ad is only logged.
     */
    public void requestLink(String id, String event, Function1<AdsLink, Unit> callback) {
        // The callback runs on the caller's thread, before requestLink returns. It is skipped
        // entirely when nothing was put under this key.
        AdsLink link = links.get(key(id, event));
        if (link == null) {
            AppLogger.log(TAG, "no link for ad " + id + " (" + event + ")");
            return;
        }
        callback.invoke(link);
    }

    public void trackImpression(String id, String event, List<String> trackUrls) {
        AppLogger.log(TAG, "impression " + id + " (" + event + ") " + trackUrls);
    }

    public void trackClick(String id, String event, List<String> trackUrls) {
        AppLogger.log(TAG, "click " + id + " (" + event + ") " + trackUrls);
    }

    private static String key(String id, String event) {
        // For example, id "42" and event "splash" give "splash/42". A null id or event is written
        // as "null" in the key.
        return event + "/" + id;
    }
}
