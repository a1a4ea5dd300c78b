/*
 * Writes the activity straight into the controller's public field; the component calls it during
 * injection.
 */
package app.setting.service;

import com.lorvodex.foundation.framework.v2.XhsActivity;

public final class ServiceItemControllerInjector {
    public static void injectActivity(ServiceItemController serviceItemController, XhsActivity xhsActivity) {
        serviceItemController.activity = xhsActivity;
    }
}
