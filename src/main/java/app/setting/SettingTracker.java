/*
 * Sends tracking events for a modal on the settings page. Each track method builds a fresh
 * ShareSheetBuilder that carries the settings page action and a LogoutTargetAction holding the
 * given ActionType, then sends it. buildTrackEvent returns an unsent builder.
 */
package app.setting;

import app.tracker.ShareSheetBuilder;
import app.proto.model.ActionType;

public final class SettingTracker {
    public static final SettingTracker INSTANCE = new SettingTracker();

    public final void trackModalShow() {
        buildTrackEvent(ActionType.modal_show).send();
    }

    public final void trackCancel() {
        buildTrackEvent(ActionType.target_cancel).send();
    }

    public final void trackConfirm() {
        buildTrackEvent(ActionType.target_confirm).send();
    }

    public final ShareSheetBuilder buildTrackEvent(ActionType actionType) {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.setPage(OpenSettingsPageAction.INSTANCE);
        builder.setTarget(new LogoutTargetAction(actionType));
        return builder;
    }
}
