/*
 * The type parameter C fixes which controller class inject accepts.
 */
package app.framework;

/**
 * What every screen or item component offers its router: injecting the controller it was built
 * for.
 */
public interface BaseComponent<C> {
    void inject(C controller);
}
