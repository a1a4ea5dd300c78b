/*
 * Static setter the component uses to store the activity into a controller's public field without
 * checking it.
 */
package l.f0.u1.r0.i.r.kidmode;

import com.lorvodex.foundation.framework.v2.XhsActivity;

public final class KidModeControllerInjector {
    public static void injectActivity(KidModeController instance, XhsActivity xhsActivity) {
        instance.activity = xhsActivity;
    }
}
