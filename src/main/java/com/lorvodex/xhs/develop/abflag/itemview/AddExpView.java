/*
 * A LinearLayout row for entering an experiment key and value plus a local-enable flag. The
 * constructor inflates its layout into the view itself. Each getter looks up one child view by id
 * and reads its current text or checked state.
 */
package com.lorvodex.xhs.develop.abflag.itemview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvodex.xhs.R;

public final class AddExpView extends LinearLayout {
    public AddExpView(Context context) {
        super(context);
        // Layout holding the experiment key, value and local checkbox.
        LayoutInflater.from(context).inflate(2131493864, this);
    }

    /**
     * The getters look up their views on every call. If the inflated layout lacks the id, the cast
     * result is null and reading it throws.
     */
    public final String getAbKey() {
        EditText editText = (EditText) findViewById(R.id.et_exp_key);
        return editText.getText().toString();
    }

    public final String getAbValue() {
        EditText editText = (EditText) findViewById(R.id.et_exp_value);
        return editText.getText().toString();
    }

    public final boolean getLocalEnable() {
        CheckBox checkBox = (CheckBox) findViewById(R.id.local_checkbox);
        return checkBox.isChecked();
    }
}
