/*
 * Sets a DialogController's activity field in one of two ways. injectMembers takes it from the
 * held provider, and the static injectActivity sets it directly, which is how
 * DaggerDialogComponent passes its dependency's activity.
 */
package ui.finish.dialog;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DialogMembersInjector implements MembersInjector<DialogController> {
    public final Provider<XhsActivity> activityProvider;

    public DialogMembersInjector(Provider<XhsActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public void injectMembers(DialogController instance) {
        injectActivity(instance, this.activityProvider.get());
    }

    public static void injectActivity(DialogController instance, XhsActivity activity) {
        instance.activity = activity;
    }
}
