/*
 * ViewListener that, when onView fires, hands its stored target and action, together with the
 * received view, to TabViewHelper.bindWithView.
 */
package app.tab.view;

import android.view.View;

import app.popup.listener.ViewListener;

public final class ActionClickListener implements ViewListener {
    private final Object target;
    private final ViewListener action;

    public ActionClickListener(Object target, ViewListener action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onView(View view) {
        TabViewHelper.bindWithView(target, action, view);
    }
}
