/*
 * Static setters that write the controller's injected fields one at a time. The component's inject
 * method calls them in this order: activity, adapter, repository, switch stream.
 */
package notifysettings.controller;

import notifysettings.NotifySettingsRepository;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.MembersInjector;

public final class NotifySwitchMembersInjector {
    public static void injectActivity(NotifySwitchController instance,
          XhsActivity activity) {
        instance.activity = activity;
    }

    public static void injectAdapter(NotifySwitchController instance,
          MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * This method assigns the notifySettingsRepository field.
     */
    public static void injectController(NotifySwitchController instance,
          NotifySettingsRepository notifySettingsRepository) {
        instance.notifySettingsRepository = notifySettingsRepository;
    }

    public static void injectSwitchStream(NotifySwitchController instance,
          io.reactivex.subjects.PublishSubject<Boolean> progressSubject) {
        // The switch stream is stored in the controller's progressSubject field.
        instance.progressSubject = progressSubject;
    }
}
