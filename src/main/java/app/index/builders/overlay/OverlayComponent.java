/*
 * Declares the component that injects an OverlayController, with inject inherited from
 * BaseComponent.
 */
package app.index.builders.overlay;

import app.framework.BaseComponent;

public interface OverlayComponent extends BaseComponent<OverlayController> {
}
