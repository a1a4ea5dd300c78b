/*
 * Forwards every checked-state change of a compound button to
 * LonglinkConfigActivity.onPushSwitchChanged through one shared instance.
 */
package app.develop.longlink.listener;

import android.widget.CompoundButton;

import com.lorvodex.xhs.develop.config.LonglinkConfigActivity;

public final class LonglinkSecondToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * No state is kept, so this single instance can be reused; the private constructor prevents
     * others.
     */
    public static final LonglinkSecondToggleListener instance = new LonglinkSecondToggleListener();

    private LonglinkSecondToggleListener() {}

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LonglinkConfigActivity.onPushSwitchChanged(buttonView, isChecked);
    }
}
