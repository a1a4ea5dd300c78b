/*
 * Feeds a ListView with one SwitchCompat per log tag. Each switch shows the tag's type string and
 * its current state from LogPrintConfig. Toggling a switch writes the new state through
 * LogPrintConfig.changeConfig and then redraws the list.
 */
package com.lorvodex.xhs.develop.log;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.xhs.R;

import java.util.List;

import app.util.ScreenUtils;

public final class LogConfigAdapter extends BaseAdapter {
    /**
     * Copy of the tags taken once, when the adapter is built; its order is the HashMap key order,
     * not the enum declaration order.
     */
    public final List<ConfigLogTag> listData = LogPrintConfig.INSTANCE.getLogConfigList();
    private final LogConfigActivity activity;

    public final List<ConfigLogTag> getListData() {
        return this.listData;
    }

    public int getCount() {
        return this.listData.size();
    }

    public Object getItem(final int position) {
        return this.listData.get(position);
    }

    public long getItemId(final int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        SwitchCompat switchView;
        // Reuse the recycled switch if there is one, otherwise build and style a new one.
        if (convertView != null && convertView instanceof SwitchCompat) {
            switchView = (SwitchCompat)convertView;
        } else {
            switchView = new SwitchCompat(this.activity);
            switchView.setTextSize(16.0F);
            switchView.setTextColor(switchView.getResources().getColor(R.color.primary_dark_gray));
            switchView.setPadding(ScreenUtils.dpToPx(10.0F), ScreenUtils.dpToPx(10.0F), ScreenUtils.dpToPx(10.0F), ScreenUtils.dpToPx(10.0F));
            switchView.setHeight(ScreenUtils.dpToPx(50.0F));
        }

        switchView.setText(this.listData.get(position).getType());
        // The listener is removed before setChecked so that restoring the saved state on a
        // recycled switch does not fire the previous row's listener and write that state to the
        // wrong tag.
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(LogPrintConfig.INSTANCE.canLog(this.listData.get(position)));
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // position is captured at bind time, so each listener writes only the tag of the
                // row it was last bound to.
                LogPrintConfig.INSTANCE.changeConfig(LogConfigAdapter.this.getListData().get(position), isChecked);
                // Rebinds the visible rows so that each switch reads canLog again.
                LogConfigAdapter.this.notifyDataSetChanged();
            }
        });
        return switchView;
    }

    public LogConfigAdapter(LogConfigActivity activity) {
        super();
        this.activity = activity;
    }
}
