/*
 * Static holder that init writes at start-up and any thread can read. The fields are volatile, so
 * readers see what init wrote. Calling init again replaces both fields.
 */
package libs.xhs.download.prd;

import android.app.Application;

/**
 * Holds the app's file downloader, set up once at start-up, for the modules that download files.
 */
public final class PrdDownloaderInit {
    private static volatile Application application;
    private static volatile PrdDownloader downloader;

    private PrdDownloaderInit() {
    }

    public static void init(Application app, PrdDownloader prdDownloader) {
        application = app;
        downloader = prdDownloader;
    }

    /** The downloader set at start-up, or null before it. */
    public static PrdDownloader get() {
        return downloader;
    }

    public static Application getApplication() {
        return application;
    }
}
