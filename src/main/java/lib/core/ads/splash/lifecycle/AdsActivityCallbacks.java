package lib.core.ads.splash.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.ui.RedInterstitialAdView;
import com.lorvodex.android.xhscomm.router.Routers;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.core.ads.splash.loader.SplashAdLoader;
import lib.core.ads.log.AdsLog;
import lib.core.ads.setup.AdsSetup;

/**
 * Watches the app's activities for hot starts: when the app comes back to the foreground after at
 * least HOT_START_INTERVAL_MS in the background, on a page that is neither the splash screen (it
 * shows its own ad) nor an outer entry point (a link, push or WeChat landing page, which the user
 * came for), the hot-start splash ad is shown over that page. The filter, given by the app, tells
 * those pages apart.
 */
public final class AdsActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public static final long HOT_START_INTERVAL_MS = 30_000L;

    private final AdsActivityFilter filter;
    /**
     * The started pages this has seen start: a page already started when these callbacks were
     * registered (the splash on a first launch) is not counted when it stops.
     */
    private final Set<Activity> started = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    private long backgroundAt;

    public AdsActivityCallbacks(AdsActivityFilter filter) {
        this.filter = filter;
    }

    public interface AdsActivityFilter {
        boolean isOuterLink(Activity activity);

        boolean isSplashActivity(Activity activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean toForeground = started.isEmpty();
        started.add(activity);
        if (!toForeground || backgroundAt == 0L || !AdsSetup.Companion.isStarted()) {
            return;
        }
        long away = SystemClock.elapsedRealtime() - backgroundAt;
        backgroundAt = 0L;
        if (away < HOT_START_INTERVAL_MS || filter.isOuterLink(activity) || filter.isSplashActivity(activity)) {
            return;
        }
        AdsLog.log("hot start after " + away + " ms on " + activity.getClass().getSimpleName());
        showHotStartAd(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started.remove(activity) && started.isEmpty()) {
            backgroundAt = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Same rule as the splash screen: types 4 and 5 open their target as a routed page, the others
     * show as the interstitial view over the page (only a fragment page can hold it).
     */
    private void showHotStartAd(final Activity activity) {
        SplashAdLoader loader = new SplashAdLoader();
        loader.setCallback(new SplashAdLoader.Callback() {
            @Override
            public void onError(int errorCode) {
                AdsLog.log("no hot start ad: " + errorCode);
            }

            @Override
            public void onSuccess(SplashAd ad) {
                if (ad.adType() == 4 || ad.adType() == 5) {
                    Routers.build(Uri.parse(ad.targetUrl())).withString("isAd", "true").open(activity);
                } else if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                    final FragmentActivity page = (FragmentActivity) activity;
                    final RedInterstitialAdView adView = RedInterstitialAdView.create(ad);
                    adView.setListener(isConfirm -> {
                        if (isConfirm) {
                            Routers.build(Uri.parse(ad.targetUrl())).withString("isAd", "true").open(page);
                        }
                        page.getSupportFragmentManager().beginTransaction().remove(adView).commitAllowingStateLoss();
                    });
                    page.getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content, adView)
                            .commitAllowingStateLoss();
                }
            }
        });
        loader.setConfig(new SplashAdLoader.Config.Builder().setLaunchType(SplashAdLoader.LaunchType.HOT_START).build());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
