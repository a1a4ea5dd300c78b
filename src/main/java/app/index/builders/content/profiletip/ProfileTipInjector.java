/*
 * Assigns the showPageSubject and activity fields of a NoteTipPopupController.
 * DaggerProfileTipComponent calls both methods during member injection.
 */
package app.index.builders.content.profiletip;

import com.lorvodex.foundation.framework.v2.XhsActivity;

public final class ProfileTipInjector {
    public static void injectSubject(NoteTipPopupController instance, io.reactivex.subjects.BehaviorSubject<Integer> subject) {
        instance.showPageSubject = subject;
    }

    public static void injectActivity(NoteTipPopupController instance, XhsActivity activity) {
        instance.activity = activity;
    }

}
