/*
 * A process-wide holder for one DraftCallback: init stores it and getDraftCallback hands it out.
 * Nothing in this class ever clears the field.
 */
package app.matrix.profile;

import kotlin.jvm.internal.Intrinsics;
import l.app.user.draft.api.DraftCallback;

/**
 * Holds the draft callback the publishing process reports back through; set by the start-up hook.
 */
public final class CapaProcessComponent {

    public static final CapaProcessComponent INSTANCE = new CapaProcessComponent();

    private DraftCallback draftCallback;

    private CapaProcessComponent() {
    }

    /**
     * A later call replaces the earlier callback.
     */
    public final void init(DraftCallback draftCallback) {
        // A null callback throws here and leaves any earlier callback in place.
        Intrinsics.checkParameterIsNotNull(draftCallback, "draftCallback");
        this.draftCallback = draftCallback;
    }

    /** Null before init. */
    public final DraftCallback getDraftCallback() {
        return draftCallback;
    }
}
