/*
 * State lives in two static volatile fields behind a companion object: init must run before
 * getResourceCache, while the reporter is optional and only reportIssue reads it. Both can be
 * replaced later; a second init builds a new cache over the same folder.
 */
package lib.core.ads.splash.manager;

import android.app.Application;

import com.lorvodex.advert.intersitial.bean.SplashAd;

import java.io.File;

import io.reactivex.Observable;
import lib.core.ads.log.AdsLog;
import lib.core.ads.splash.report.IssueReporter;

/**
 * Holds the splash ads' state for the app: the resource cache (made in init, under the app's
 * files folder) and the reporter that files a problem report about an ad.
 */
public final class AdsManager {
    public static final Companion Companion = new Companion();
    public static final String RESOURCE_DIR = "splash_ads";

    private static volatile AdsResourceCache resourceCache;
    private static volatile IssueReporter<?> issueReporter;

    public static final class Companion {
        private Companion() {
        }

        public final void init(Application app) {
            File dir = new File(app.getFilesDir(), RESOURCE_DIR);
            // A folder that cannot be made is only logged; the cache is still built over it, and
            // then resolves no path because no file exists there.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                AdsLog.log("ads resource folder not created: " + dir);
            }
            resourceCache = new AdsResourceCache(dir);
            AdsLog.log("ads manager init");
        }

        /**
         * The resource cache made by init; before init it is an unusable state and throws.
         */
        public final AdsResourceCache getResourceCache() {
            AdsResourceCache cache = resourceCache;
            if (cache == null) {
                throw new IllegalStateException("AdsManager.init has not run");
            }
            return cache;
        }

        public final void registerReporter(IssueReporter<?> reporter) {
            issueReporter = reporter;
        }

        /**
         * Reports a problem with the ad through the registered reporter; with none registered the
         * result is an error.
         */
        public final Observable<?> reportIssue(SplashAd ad) {
            // The field is read once into a local, so a concurrent registerReporter cannot change
            // the reporter between the null check and the call.
            IssueReporter<?> reporter = issueReporter;
            if (reporter == null) {
                return Observable.error(new IllegalStateException("no ads issue reporter registered"));
            }
            return reporter.reportIssue(ad);
        }
    }
}
