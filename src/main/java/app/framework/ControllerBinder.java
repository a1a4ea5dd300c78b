/*
 * Every public method forwards to injectPresenter, which calls setPresenter on the controller. Any
 * of the names may be used, and calling several only replaces the presenter each time. The class
 * holds no state, and its private constructor keeps it from being instantiated.
 */
package app.framework;

/**
 * Members injector for the presenter of any {@link BaseController}. The generated components
 * call it under several names; all of them set the presenter the same way.
 */
public final class ControllerBinder {
    private ControllerBinder() {
    }

    /**
     * The presenter is stored as given; a null is not rejected.
     */
    public static <P> void injectPresenter(BaseController<P, ?, ?> controller, P presenter) {
        controller.setPresenter(presenter);
    }

    public static <P> void bind(BaseController<P, ?, ?> controller, P presenter) {
        injectPresenter(controller, presenter);
    }

    public static <P> void bindPresenter(BaseController<P, ?, ?> controller, P presenter) {
        injectPresenter(controller, presenter);
    }

    public static <P> void inject(BaseController<P, ?, ?> controller, P presenter) {
        injectPresenter(controller, presenter);
    }

    public static <P> void setPresenter(BaseController<P, ?, ?> controller, P presenter) {
        injectPresenter(controller, presenter);
    }

    public static <P> void methodinjection(BaseController<P, ?, ?> controller, P presenter) {
        injectPresenter(controller, presenter);
    }
}
