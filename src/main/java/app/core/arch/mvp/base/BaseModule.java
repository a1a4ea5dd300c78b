/*
 * Holds the builder's controller so Dagger provider methods can hand it, or what it owns, to the
 * component.
 */
package app.core.arch.mvp.base;

/**
 * Dagger module of a component; it holds the controller that the builder created, so provider
 * methods can hand the controller (or things it owns) to the component.
 */
public class BaseModule<C> {
    private final C controller;

    public BaseModule(C controller) {
        this.controller = controller;
    }

    public final C getController() {
        return controller;
    }
}
