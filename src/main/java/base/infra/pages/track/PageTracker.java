/*
 * Keeps a bounded, time-ordered list of page visits fed by activity lifecycle callbacks. init
 * registers the callbacks once. Each resume appends a PageInfo with the activity's simple class
 * name and start time; each pause sets the duration on the newest entry of that name. getPages
 * returns a copy. All access holds the class lock, so callbacks and readers on other threads see
 * one consistent list.
 */
package base.infra.pages.track;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lib.common.tracking.pages.PageInfo;

/**
 * The last {@link #MAX_PAGES} pages (activities) the user saw, oldest first, for bug reports.
 * Pages are recorded once {@link #init} has registered the tracker with the application.
 */
public final class PageTracker {

    public static final int MAX_PAGES = 20;

    private static final LinkedList<PageInfo> pages = new LinkedList<>();
    private static boolean registered;

    private PageTracker() {
    }

    public static synchronized void init(Application application) {
        // Without this guard a second init would register a second set of callbacks and record
        // every page twice.
        if (registered) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                onPageStart(activity.getClass().getSimpleName(), System.currentTimeMillis());
            }

            @Override
            public void onActivityPaused(Activity activity) {
                onPageEnd(activity.getClass().getSimpleName(), System.currentTimeMillis());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static synchronized void onPageStart(String name, long timeMs) {
        pages.addLast(new PageInfo(name, timeMs));
        // Oldest entries are dropped from the front: with MAX_PAGES at 20, the 21st start removes
        // the first.
        while (pages.size() > MAX_PAGES) {
            pages.removeFirst();
        }
    }

    /** Sets the stay of the latest page of that name. */
    public static synchronized void onPageEnd(String name, long timeMs) {
        // Searches from the newest entry back, so when a page appears twice, as in A, B, A, the
        // duration goes to the second A; an end with no matching start changes nothing.
        for (int i = pages.size() - 1; i >= 0; i--) {
            PageInfo page = pages.get(i);
            if (page.getName().equals(name)) {
                // Clamped at 0, so a clock that stepped back between start and end never gives a
                // negative stay.
                page.setDuration(Math.max(0L, timeMs - page.getTimestamp()));
                return;
            }
        }
    }

    public static synchronized List<PageInfo> getPages() {
        // Returns a copy of the list, so callers can iterate it without the lock while new pages
        // arrive.
        return new ArrayList<>(pages);
    }
}
