/*
 * Setters the component uses to fill the controller's three injected fields. SwitchComponentImpl
 * calls them in the order activity, adapter, repository, each after a null check. A field is left
 * unset when its own value or an earlier one is null.
 */
package app.privacy.settings.toggle;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import privacysettings.PrivacySettingsRepository;

import dagger.MembersInjector;

public final class SwitchControllerInjector {
    public static void injectAdapter(SwitchController switchController, MultiTypeAdapter multiTypeAdapter) {
        switchController.adapter = multiTypeAdapter;
    }

    public static void injectActivity(SwitchController switchController, XhsActivity xhsActivity) {
        switchController.activity = xhsActivity;
    }

    public static void injectRepository(SwitchController switchController, PrivacySettingsRepository privacySettingsRepository) {
        switchController.repository = privacySettingsRepository;
    }
}
