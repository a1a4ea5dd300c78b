/*
 * Stateless singleton that reports privacy dialog events: trackView when a dialog appears and
 * trackAction for the user's agree or disagree choice. Each call builds a fresh ShareSheetBuilder,
 * attaches page, event and status configurators, then calls track.
 */
package app.privacy;

import app.tracker.ShareSheetBuilder;
import org.jetbrains.annotations.NotNull;

public final class PrivacyPolicyDialog2 {
    public static final PrivacyPolicyDialog2 INSTANCE;

    private PrivacyPolicyDialog2() {
    }

    public final void trackView(@NotNull DialogType dialogType) {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withPage(LoadingPageStartConfigurator.INSTANCE);
        builder.withEvent(ModalShowConfigurator.INSTANCE);
        builder.withStatusInfo(new DialogTypeConfigurator(dialogType));
        builder.track();
    }

    public final void trackAction(boolean agree, @NotNull DialogType dialogType) {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        // The choice and dialog type are captured per call, unlike the shared page and event
        // configurators.
        builder.withStatusInfo(new AgreeStatusConfigurator(agree, dialogType));
        builder.withPage(LoadingPageConfigurator.INSTANCE);
        builder.withEvent(TargetSelectConfigurator.INSTANCE);
        builder.track();
    }

    static {
        PrivacyPolicyDialog2 instance = new PrivacyPolicyDialog2();
        INSTANCE = instance;
    }
}
