/*
 * Static setters for PrivacySettingsController's activity, adapter and repository fields.
 * PrivacySettingsComponentImpl.injectController() calls all three right after injecting the
 * presenter, passing its cached instances.
 */
package privacysettings;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.MembersInjector;

public final class PrivacySettingsControllerMembersInjector {
  public static void injectActivity(PrivacySettingsController instance, XhsActivity activity) {
    instance.activity = activity;
  }

  public static void injectAdapter(PrivacySettingsController instance, MultiTypeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectRepository(PrivacySettingsController instance,
      PrivacySettingsRepository repository) {
    instance.repository = repository;
  }
}
