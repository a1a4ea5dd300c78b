/*
 * Opens the update route through the app's router from whatever context XYUtilsCenter reports as
 * current. The class holds no state, and its private constructor keeps it from being instantiated.
 */
package update;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.utils.XYUtilsCenter;

/**
 * Asks for the app's update check: the update page looks for a newer version and offers it.
 */
public final class UpdateHelper {
    static final String UPDATE_PAGE = "xhsdiscover://auto_update";

    private UpdateHelper() {
    }

    /**
     * Opens the update page over the screen in front, or from the application when none is.
     */
    public static void checkUpdate() {
        Routers.build(UPDATE_PAGE).open(XYUtilsCenter.getCurrentContext());
    }
}
