/*
 * Writes the config and the two subjects straight into OverlayController's public fields, with no
 * checks of its own. OverlayComponentImpl calls it after binding the presenter and rejects null
 * subjects before passing them in.
 */
package app.index.builders.overlay;

import dagger.MembersInjector;
import io.reactivex.subjects.PublishSubject;
import tabbar.overlay.model.TabBarOverlayConfig;

public final class OverlayControllerMembersInjector {

    public static void setConfig(OverlayController instance, TabBarOverlayConfig config) {
        instance.mConfig = config;
    }

    public static void setVisibilitySubject(
            OverlayController instance, PublishSubject<Integer> visibilitySubject) {
        instance.mVisibilitySubject = visibilitySubject;
    }

    public static void setActionSubject(
            OverlayController instance,
            PublishSubject<OverlayController.OverlayAction> actionSubject) {
        instance.mOverlayActionSubject = actionSubject;
    }
}
