package com.lorvodex.devkit.action;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.devkit.ActionChangedListener;

/**
 * A row with an input field pre-filled with value and a tappable label (the title) that applies
 * it; the listener finds the two among the row's children and wires the tap.
 */
public class EditDevkitAction extends DevkitAction {

    public EditDevkitAction(String group, String value, String title, ActionChangedListener listener) {
        super(group, title, value, listener);
    }

    @Override
    protected void addContent(Context context, LinearLayout row) {
        EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(value);
        row.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView apply = new TextView(context);
        apply.setText(title);
        int padding = dp(context, 8);
        apply.setPadding(padding, padding, padding, padding);
        row.addView(apply, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
