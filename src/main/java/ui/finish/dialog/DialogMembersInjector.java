package ui.finish.dialog;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.MembersInjector;

public final class DialogMembersInjector implements MembersInjector<DialogController> {

    /**
     * Assigns without a null check; the component checks before calling this.
     */
    public static void injectActivity(DialogController instance, XhsActivity activity) {
        instance.activity = activity;
    }
}
