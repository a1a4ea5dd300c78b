/*
 * Runnable that, each time it runs, calls TabViewHelper.notifyView with the action and view
 * captured at construction.
 */
package app.tab.view;

import android.view.View;

import app.popup.listener.ViewListener;

public final class ActionRunnable implements Runnable {
    private final ViewListener action;
    private final View view;

    public ActionRunnable(ViewListener action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        TabViewHelper.notifyView(this.action, this.view);
    }
}
