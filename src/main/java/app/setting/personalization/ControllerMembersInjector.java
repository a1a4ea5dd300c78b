/*
 * Assigns the given XhsActivity to the controller's public activity field, which getActivity later
 * reads.
 */
package app.setting.personalization;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

public final class ControllerMembersInjector {
    public static void setActivity(PersonalizationController personalizationSettingController, XhsActivity xhsActivity) {
        personalizationSettingController.activity = xhsActivity;
    }
}
