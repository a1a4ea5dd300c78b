package com.lorvodex.devkit.action;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.devkit.ActionChangedListener;

/** A read-only row: the title with its value beside it. */
public class InfoDevkitAction extends DevkitAction {

    public InfoDevkitAction(String group, String title, String value, ActionChangedListener listener) {
        super(group, title, value, listener);
    }

    @Override
    protected void addContent(Context context, LinearLayout row) {
        row.addView(createTitleView(context));
        TextView valueView = new TextView(context);
        valueView.setText(value);
        row.addView(valueView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }
}
