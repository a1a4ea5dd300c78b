/*
 * show arms a one-shot subscription to AppActivityLifecycleManager.resumedActivity, and the first
 * qualifying activity gets showOn. showOn rechecks PrivacyStatus and builds a non-cancelable
 * PrivacyPolicyDialog, whose agree subject writes both consent flags and dismisses the dialog. The
 * pending flag keeps repeated show calls from stacking subscriptions.
 */
package lib.core.login.privacy;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvodex.xhs.app.AppActivityLifecycleManager;
import com.lorvodex.xhs.privacypolicy.PrivacyPolicyDialog;

import java.lang.ref.WeakReference;

import app.core.main.storage.KeyValueStore;
import app.privacy.DialogType;
import app.privacy.PrivacyActivityComponent;
import app.privacy.PrivacyPolicyModule;
import core.login.privacy.PrivacyStatus;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

/**
 * The privacy window shown after a login while the user has not agreed to the privacy policy. The
 * login page is left at that moment, so the window opens on the next page that resumes; it can
 * only be closed by agreeing, which is recorded where PrivacyStatus reads it and in the consent
 * store of the splash (which also runs the work that waited for it).
 */
public final class FloatingWindow {
    public static final FloatingWindow INSTANCE = new FloatingWindow();

    /**
     * True between show and the moment an activity is picked; guarded by this object's lock.
     */
    private boolean pending;

    private FloatingWindow() {
    }

    public void show() {
        synchronized (this) {
            if (pending) {
                return;
            }
            pending = true;
        }
        // Captured before subscribing, so the page being left is skipped even if it resumes again.
        final Activity current = AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
        AppActivityLifecycleManager.resumedActivity.filter(new Predicate<WeakReference<Activity>>() {

            @Override
            public boolean test(WeakReference<Activity> reference) {
                Activity activity = reference.get();
                // Only a different, non-finishing AppCompatActivity qualifies. A cleared weak
                // reference gives null, which fails the instanceof check.
                return activity != current && activity instanceof AppCompatActivity && !activity.isFinishing();
            }
        }).take(1).subscribe(new Consumer<WeakReference<Activity>>() {

            @Override
            public void accept(WeakReference<Activity> reference) {
                showOn((AppCompatActivity) reference.get());
            }
        });
    }

    private void showOn(final AppCompatActivity activity) {
        synchronized (this) {
            // Reset first, so a later show can arm again even if no dialog opens now.
            pending = false;
        }
        // The user may have agreed elsewhere while waiting, in which case no dialog opens.
        if (PrivacyStatus.INSTANCE.isAgreed()) {
            return;
        }
        PublishSubject<Unit> agreeEvent = PublishSubject.create();
        final PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(PrivacyActivityComponent.builder()
                .setModule(new PrivacyPolicyModule(activity, agreeEvent)).build(), DialogType.DIALOG_FIRST);
        agreeEvent.take(1).subscribe(new Consumer<Unit>() {

            @Override
            public void accept(Unit unit) {
                // Writes the flag PrivacyStatus reads, then the splash consent through
                // PrivacyUtils, before closing the dialog.
                KeyValueStore.getDefault().putBoolean(PrivacyStatus.KEY_AGREED, true);
                app.core.boot.privacy.PrivacyUtils.setPrivacyAccepted(activity, true);
                dialog.dismiss();
            }
        });
        // Neither a touch outside nor the back button closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
