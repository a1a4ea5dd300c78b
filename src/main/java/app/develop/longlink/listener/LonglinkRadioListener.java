/*
 * Relays radio-group selection changes to the activity's saveSelectedHost, together with the
 * EditText fixed at construction, so each group-and-input pair needs its own listener.
 */
package app.develop.longlink.listener;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.lorvodex.xhs.develop.config.LonglinkConfigActivity;

public final class LonglinkRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final LonglinkConfigActivity activity;
    private final EditText input;

    public LonglinkRadioListener(LonglinkConfigActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group and checked id are passed on unchanged; what gets saved is decided by the
        // activity.
        activity.saveSelectedHost(input, group, checkedId);
    }
}
