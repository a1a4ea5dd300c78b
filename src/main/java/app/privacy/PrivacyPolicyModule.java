/*
 * Holds the host activity and a PublishSubject of Unit signals for the privacy dialog.
 * ActivityProvider and SubjectProvider read them through the getters and feed them into Dagger.
 */
package app.privacy;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class PrivacyPolicyModule {
    @NotNull
    public final AppCompatActivity activity;
    @NotNull
    public final io.reactivex.subjects.PublishSubject<Unit> subject;

    /**
     * Both arguments are marked non-null, and the providers' checks throw if a null still reaches
     * them.
     */
    public PrivacyPolicyModule(@NotNull AppCompatActivity activity, @NotNull io.reactivex.subjects.PublishSubject<Unit> subject) {
        this.activity = activity;
        this.subject = subject;
    }

    @NotNull
    public final AppCompatActivity getActivity() {
        return this.activity;
    }

    @NotNull
    public final io.reactivex.subjects.PublishSubject<Unit> getSubject() {
        return this.subject;
    }
}
