/*
 * Gives the code that drives the dark-mode page typed access to three children of its layout. Each
 * getter runs findViewById again on every call and returns null if the id is not in the inflated
 * layout.
 */
package com.lorvodex.xhs.v2.darkmode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

/**
 * Root of the dark-mode settings page: the top bar, the switch that lets the system's night mode
 * pick the skin, and the switch that picks the dark skin by hand.
 */
public final class DarkModeSettingsView extends LinearLayout {

    public DarkModeSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final ActionBarCommon getHeader() {
        return findViewById(R.id.header);
    }

    public final SwitchCompat getSwitchDarkModeBySystem() {
        return findViewById(R.id.switchDarkModeBySystem);
    }

    public final SwitchCompat getSwitchDarkMode() {
        return findViewById(R.id.switchDarkMode);
    }
}
