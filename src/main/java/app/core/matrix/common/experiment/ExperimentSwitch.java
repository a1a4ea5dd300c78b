/*
 * Each getter reads an Integer from ConfigStoreProvider on every call. Only 1 counts as on, so 0,
 * 2 or a null value all mean off.
 */
package app.core.matrix.common.experiment;

import app.config.ConfigStoreProvider;

/**
 * The feed module's experiments that decide which page a route opens, read from the experiment
 * store (1 = on).
 */
public final class ExperimentSwitch {

    public static final ExperimentSwitch INSTANCE = new ExperimentSwitch();

    private ExperimentSwitch() {
    }

    /** Reports of notes go to the new report page (its module is absent, so off unless set). */
    public boolean useNewReportPage() {
        return flag("Android_new_report_page", 0);
    }

    /** The store opens as its own page; on unless the experiment turns it off. */
    public boolean isStoreNewEnabled() {
        // The default of 1 applies when the store has no value for this key.
        return flag("Android_store_new_page", 1);
    }

    public boolean useNewVideoFeed() {
        return flag("Android_new_video_feed", 0);
    }

    public boolean useNewVideoFeedTest() {
        return flag("Android_new_video_feed_test", 0);
    }

    private static boolean flag(String key, int defaultValue) {
        Integer value = ConfigStoreProvider.get().getValue(key, Integer.class, defaultValue);
        // A null value means off, and the null check guards the unboxing.
        return value != null && value == 1;
    }
}
