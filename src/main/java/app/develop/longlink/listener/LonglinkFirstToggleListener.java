/*
 * Forwards every checked-state change of a compound button to
 * LonglinkConfigActivity.onLonglinkSwitchChanged through one shared instance.
 */
package app.develop.longlink.listener;

import android.widget.CompoundButton;

import com.lorvodex.xhs.develop.config.LonglinkConfigActivity;

public final class LonglinkFirstToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The listener holds no state, so one instance can serve every button; the private constructor
     * keeps it the only instance.
     */
    public static final LonglinkFirstToggleListener instance = new LonglinkFirstToggleListener();

    private LonglinkFirstToggleListener() {}

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LonglinkConfigActivity.onLonglinkSwitchChanged(buttonView, isChecked);
    }
}
