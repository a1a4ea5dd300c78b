/*
 * RxJava Consumer that treats each emitted value as a View and passes it, with the stored action
 * and argument, to TabViewHelper.postWhenAttached.
 */
package app.tab.view;

import android.view.View;

import app.popup.listener.ViewListener;
import io.reactivex.functions.Consumer;

public final class ActionConsumer implements Consumer {
    private final ViewListener action;
    private final Object argument;

    public ActionConsumer(ViewListener action, Object argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) throws Exception {
        // A value that is not a View throws ClassCastException here.
        TabViewHelper.postWhenAttached(action, argument, (View) value);
    }
}
