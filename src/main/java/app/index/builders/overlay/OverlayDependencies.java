/*
 * Supplies the tab-index and overlay-action subjects that OverlayComponentImpl injects into
 * OverlayController.
 */
package app.index.builders.overlay;

import io.reactivex.subjects.PublishSubject;

public interface OverlayDependencies {

    PublishSubject<Integer> getTabIndexEvents();

    PublishSubject<OverlayController.OverlayAction> actionSubject();

}
