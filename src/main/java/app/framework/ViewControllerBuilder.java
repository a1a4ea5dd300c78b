/*
 * Only forwards its view and controller to SingleViewModule and declares no behaviour of its own.
 */
package app.framework;

/**
 * The single-view module under the name some builders use: it holds the view and the controller
 * the builder created for the component.
 */
public class ViewControllerBuilder<V, C> extends SingleViewModule<V, C> {

    public ViewControllerBuilder(V view, C controller) {
        super(view, controller);
    }
}
