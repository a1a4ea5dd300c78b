/*
 * Builds the developer screen entirely in code. loadActions runs each settings group's configList
 * and then collects all rows from DevkitConfig. onCreate sorts the rows into groups kept in
 * first-seen order. Each group becomes a bold heading followed by its rows, inside a vertical
 * LinearLayout held by a ScrollView. onDestroy posts the close event on the ServiceLocator bus.
 */
package com.lorvodex.devkit;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.devkit.action.DevkitAction;
import com.lorvodex.xhs.activity.base.BaseActivity;
import com.lorvodex.xhs.develop.DevkitConfig;
import com.lorvodex.xhs.develop.config.ABSettingConfig;
import com.lorvodex.xhs.develop.config.AlphaSettingConfig;
import com.lorvodex.xhs.develop.config.BasicInfoConfig;
import com.lorvodex.xhs.develop.config.BasicSettingConfig;
import com.lorvodex.xhs.develop.config.LonglinkSettingConfig;
import com.lorvodex.xhs.develop.config.NetworkSettingConfig;
import com.lorvodex.xhs.develop.config.TrackerConfig;
import com.lorvodex.xhs.develop.config.VideoSettingConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.image.util.PublishConfig;
import app.settings.AppSettings;
import lib.core.comm.bus.ServiceLocator;

/**
 * The developer kit's screen (route "xhsdiscover://system_settings"): the rows of the app's kit
 * configuration ({@link DevkitConfig}, "app_devkit"), under a heading per group, groups in the
 * order their first row comes. Leaving it posts "Develop_onDestory", which the groups that switch
 * something only while the screen is open listen for.
 */
public class DevelopActivity extends BaseActivity {

    /**
     * The string itself identifies the event on the bus. A listener using any other spelling is
     * not reached.
     */
    public static final String EVENT_ON_DESTROY = "Develop_onDestory";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("开发者设置");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // LinkedHashMap keeps groups in first-seen order. For example, rows in groups A, B, A give
        // heading A with both A rows, then heading B.
        Map<String, List<DevkitAction>> groups = new LinkedHashMap<>();
        for (DevkitAction action : loadActions(getApplication())) {
            List<DevkitAction> rows = groups.get(action.getGroup());
            if (rows == null) {
                rows = new ArrayList<>();
                groups.put(action.getGroup(), rows);
            }
            rows.add(action);
        }
        for (Map.Entry<String, List<DevkitAction>> group : groups.entrySet()) {
            content.addView(createHeading(group.getKey()));
            for (DevkitAction action : group.getValue()) {
                // Each action builds its own row view; ClickDevkitAction, for one, adds only its
                // title.
                content.addView(action.createView(this));
            }
        }
        // A ScrollView takes a single child, so every heading and row goes into one LinearLayout.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destroy of this activity, whatever the cause, after the superclass has
        // finished its own teardown.
        ServiceLocator.post(new Event(EVENT_ON_DESTROY));
    }

    /**
     * Each group is given the application, whether debug mode is on and the build type (0 and 1:
     * development builds, 2: beta, 3: release), then the kit configuration collects the rows.
     */
    static List<DevkitAction> loadActions(Application app) {
        boolean debugAble = AppSettings.isDebugModel();
        int staging = PublishConfig.getMaxCount();
        // The groups run in this fixed order before config() collects rows. The first exception
        // stops the rest and is rethrown wrapped in an IllegalStateException, so onCreate fails
        // instead of showing a partial list.
        try {
            BasicInfoConfig.INSTANCE.configList(app, debugAble, staging);
            TrackerConfig.INSTANCE.configList(app, debugAble, staging);
            ABSettingConfig.INSTANCE.configList(app, debugAble, staging);
            BasicSettingConfig.INSTANCE.configList(app, debugAble, staging);
            NetworkSettingConfig.INSTANCE.configList(app, debugAble, staging);
            LonglinkSettingConfig.INSTANCE.configList(app, debugAble, staging);
            VideoSettingConfig.INSTANCE.configList(app, debugAble, staging);
            AlphaSettingConfig.INSTANCE.configList(app, debugAble, staging);
        } catch (Exception e) {
            throw new IllegalStateException("developer kit groups", e);
        }
        // The rows come from a new DevkitConfig, made only after every group above has run.
        return new DevkitConfig().config();
    }

    private TextView createHeading(String group) {
        TextView heading = new TextView(this);
        heading.setText(group);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        // Sized in sp so the heading follows the user's font scale.
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        // 12dp is converted to pixels for this display, for example 36 px at density 3. The bottom
        // padding is a third of that, 12 px, which keeps the heading closer to its rows.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getResources().getDisplayMetrics());
        heading.setPadding(padding, padding, padding, padding / 3);
        return heading;
    }
}
