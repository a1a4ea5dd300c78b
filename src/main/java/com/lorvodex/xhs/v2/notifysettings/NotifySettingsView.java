/*
 * Gives the notification page's controller typed access to the layout's top bar, its two switches,
 * the switch list and the loading view. Each getter searches the view tree with findViewById on
 * every call, with no caching, and returns null for an id that is missing from the inflated
 * layout.
 */
package com.lorvodex.xhs.v2.notifysettings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

/**
 * Root of the notification settings page: the top bar, the switches for the system notifications
 * and the home-screen widget, the list of the server's notification switches, and the loading view
 * shown while a switch is saved.
 */
public final class NotifySettingsView extends LinearLayout {

    public NotifySettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final ActionBarCommon getHeader() {
        return findViewById(R.id.header);
    }

    public final SwitchCompat getNotifyMainSwitch() {
        return findViewById(R.id.notifyMainSwitch);
    }

    public final SwitchCompat getNotifyWidgetSwitch() {
        return findViewById(R.id.notifyWidgetSwitch);
    }

    public final RecyclerView getRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    public final LottieAnimationView getLoadingView() {
        return findViewById(R.id.loading);
    }
}
