/*
 * A one-method callback that ClickDevkitAction passes to its superclass DevkitAction; it is called
 * with the finished row view.
 */
package com.lorvodex.devkit;

import android.view.View;

/**
 * Called once a developer-kit row has been created, with the row view, so that the action can
 * wire its children (switch, text, edit field) to what it controls.
 */
public interface ActionChangedListener {
    void onActionChanged(View createdView);
}
