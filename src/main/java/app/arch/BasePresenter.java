/*
 * Holds the view it was created with for the presenter's lifetime; subclasses reach it through
 * getView, which they cannot override.
 */
package app.arch;

import android.view.View;

import app.core.arch.mvp.base.Presenter;

/**
 * Presenter over the view a builder inflated: it turns view events into streams for the
 * controller and applies the controller's results to the view.
 */
public class BasePresenter<V extends View> extends Presenter {
    private final V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public final V getView() {
        return view;
    }
}
