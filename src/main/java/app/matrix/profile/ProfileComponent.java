/*
 * A process-wide singleton holding three dependencies of the profile pages, which init sets
 * together and separate getters read. init checks all three arguments before assigning any of
 * them. A call with a null argument therefore throws and leaves every field as the previous
 * successful call set it.
 */
package app.matrix.profile;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;
import l.app.user.draft.api.DraftStore;

/**
 * Entry of the profile pages: the start-up hook hands it the application, the store the profile
 * reads and deletes drafts through, and the callback to the app.
 */
public final class ProfileComponent {

    public static final ProfileComponent INSTANCE = new ProfileComponent();

    /**
     * Only init writes these three fields, so after a successful init none of them is null.
     */
    private Application application;
    private DraftStore draftStore;
    private ProfileCallback callback;

    private ProfileComponent() {
    }

    /**
     * A later call replaces what the earlier one gave.
     */
    public final void init(Application application, DraftStore draftStore, ProfileCallback callback) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(draftStore, "draftStore");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        this.application = application;
        this.draftStore = draftStore;
        this.callback = callback;
    }

    /** Null before init. */
    public final Application getApplication() {
        return application;
    }

    /** Null before init. */
    public final DraftStore getDraftStore() {
        return draftStore;
    }

    /** Null before init. */
    public final ProfileCallback getCallback() {
        return callback;
    }
}
