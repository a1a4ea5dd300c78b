/*
 * Only passes the view to the base presenter, adding no state or behaviour.
 */
package app.core.framework.arch.base;

import android.view.View;

import app.arch.BasePresenter;

/**
 * The view presenter under the name some screens use.
 */
public class ViewPresenter<V extends View> extends BasePresenter<V> {

    public ViewPresenter(V view) {
        super(view);
    }
}
