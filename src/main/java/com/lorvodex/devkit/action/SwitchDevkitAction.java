package com.lorvodex.devkit.action;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.devkit.ActionChangedListener;

/**
 * A row with a switch, checked when value is "true"; the listener stores the changes.
 */
public class SwitchDevkitAction extends DevkitAction {

    public SwitchDevkitAction(String group, String title, String value, ActionChangedListener listener) {
        super(group, title, value, listener);
    }

    public final boolean isChecked() {
        return Boolean.parseBoolean(value);
    }

    @Override
    protected void addContent(Context context, LinearLayout row) {
        row.addView(createTitleView(context));
        SwitchCompat switchView = new SwitchCompat(context);
        switchView.setChecked(isChecked());
        row.addView(switchView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
