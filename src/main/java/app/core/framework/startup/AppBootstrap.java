/*
 * The first call hands the activity's application context, not the activity, to the utilities
 * centre. The volatile flag then makes every later call return at once.
 */
package app.core.framework.startup;

import android.app.Activity;

import com.lorvodex.utils.XYUtilsCenter;

/**
 * The start-up work the first page needs before it lays out: the utilities centre knows the
 * application (the page may be created before the application finished its own start-up).
 */
public final class AppBootstrap {

    private static volatile boolean initialized;

    private AppBootstrap() {
    }

    public static void init(Activity activity) {
        if (initialized) {
            return;
        }
        initialized = true;
        XYUtilsCenter.initFromContext(activity.getApplicationContext());
    }
}
