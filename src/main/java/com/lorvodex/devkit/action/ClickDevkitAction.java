/*
 * A DevkitAction whose content is only its title view. The constructor passes all four arguments
 * to DevkitAction unchanged.
 */
package com.lorvodex.devkit.action;

import android.content.Context;
import android.widget.LinearLayout;

import com.lorvodex.devkit.ActionChangedListener;

/**
 * A row whose title text is tapped to run something; the listener sets the click handler.
 */
public class ClickDevkitAction extends DevkitAction {

    public ClickDevkitAction(String group, String title, String value, ActionChangedListener listener) {
        super(group, title, value, listener);
    }

    @Override
    protected void addContent(Context context, LinearLayout row) {
        row.addView(createTitleView(context));
    }
}
