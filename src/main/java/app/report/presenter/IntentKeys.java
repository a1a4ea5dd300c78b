/*
 * Shared intent extra keys for the report pages. The keys are plain constants, and a Companion
 * object gives Kotlin-style access to one of them.
 */
package app.report.presenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Extras of the report detail page's intent, written by ReportDetailActivity.openReport and read
 * by ReportDetailPresenter. They carry the same values as the report list page's own extras
 * (ReportPresenter): the light toast style and the channel tab index.
 */
public final class IntentKeys {
    /**
     * Boolean: show the page's toasts in the light style (the list page's "toastAlwaysLight").
     */
    public static final String PREVIEW = "toastAlwaysLight";
    /**
     * Int: the channel tab the report came from, handed on to the report tracking.
     */
    public static final String SOURCE = "channel_tab_index";

    /**
     * The single Companion instance. Its constructor with the marker argument ignores the marker
     * and delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The key under which openReport passes the light-style flag; the presenter reads it as
         * PREVIEW.
         */
        public final String getNeedRefreshKey() {
            // This returns PREVIEW itself, so a page writing under this key and a presenter
            // reading PREVIEW always agree on the same string.
            return PREVIEW;
        }
    }
}
