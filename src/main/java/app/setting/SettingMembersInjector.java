/*
 * Writes injected values straight into SettingsController fields, one static method per field, and
 * is called by SettingComponentImpl.injectController. Each method only assigns, with no null
 * check, so a second call replaces the earlier value.
 */
package app.setting;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

public final class SettingMembersInjector {

    public static void injectActivity(SettingsController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void injectAdapter(SettingsController instance, MultiTypeAdapter multiTypeAdapter) {
        instance.adapter = multiTypeAdapter;
    }
    
    public static void injectTitleSubject(SettingsController controller, io.reactivex.subjects.PublishSubject<String> clickSubject) {
        controller.clickSubject = clickSubject;
    }
    
    /**
     * The Boolean subject is stored in progressDialogSubject, the same one the component returns
     * from themeChanges().
     */
    public static void injectSwitchSubject(SettingsController controller, io.reactivex.subjects.PublishSubject<Boolean> progressDialogSubject) {
        controller.progressDialogSubject = progressDialogSubject;
    }
    
    public static void injectSettingLinker(SettingsController controller, SettingPresenter settingRepository) {
        controller.settingRepository = settingRepository;
    }
}
