/*
 * Assigns injected values directly to NotifySettingsController's public fields.
 * NotifySettingsComponentImpl.injectController calls each setter once per injection. onAttach
 * throws if any of these four fields is still null when it runs.
 */
package notifysettings;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.MembersInjector;

public final class NotifySettingsInjector {
    public static void setAdapter(NotifySettingsController notifySettingsController, MultiTypeAdapter multiTypeAdapter) {
        notifySettingsController.adapter = multiTypeAdapter;
    }

    public static void setActivity(NotifySettingsController notifySettingsController, XhsActivity xhsActivity) {
        notifySettingsController.activity = xhsActivity;
    }

    public static void setNotifySettingsRepository(NotifySettingsController notifySettingsController, NotifySettingsRepository notifySettingsRepository) {
        notifySettingsController.notifySettingsRepository = notifySettingsRepository;
    }

    /**
     * This is the same subject the component exposes through switchStream().
     */
    public static void setProgressSubject(NotifySettingsController notifySettingsController, io.reactivex.subjects.PublishSubject<Boolean> subject) {
        notifySettingsController.progressSubject = subject;
    }
}
