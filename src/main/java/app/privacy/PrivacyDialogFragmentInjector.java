/*
 * Static setters that PrivacyDialogComponent uses to write the injected activity, subject and
 * starting dialog type straight into the fragment's public fields. They do no null checks
 * themselves; the component checks the activity and subject before calling them.
 */
package app.privacy;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

public final class PrivacyDialogFragmentInjector {

    public static void setActivity(@NotNull PrivacyDialogFragment instance, AppCompatActivity activity) {
        instance.activity = activity;
    }

    public static void setDialogType(@NotNull PrivacyDialogFragment instance, DialogType originalDialogType) {
        instance.originalDialogType = originalDialogType;
    }

    public static void setSubject(@NotNull PrivacyDialogFragment instance, PublishSubject<Unit> privacyPolicySubject) {
        instance.privacyPolicySubject = privacyPolicySubject;
    }
}
