/*
 * Lets a developer choose which long-link server host the app uses and toggle two long-link debug
 * options, saving every choice to AppSettings. onCreate reads the saved host and checks the preset
 * radio button whose label equals it, or the custom entry when none does. It fills the custom
 * field from the saved custom address and only then attaches listeners. Later radio changes go
 * through saveSelectedHost, and the two switches go to static handlers that write their own
 * settings.
 */
package com.lorvodex.xhs.develop.config;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.lorvodex.xhs.R;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.LinkedList;
import java.util.List;

import app.settings.AppSettings;
import app.util.ChannelUtils;
import lib.common.longlink.debug.LonglinkLogWindow;
import app.notification.style.ToastUtils;

public class LonglinkConfigActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_longlink_config);

        // Presets are matched against this string by exact equality with each button's label text,
        // so a saved host differing only in case or whitespace selects the custom entry.
        String defaultServer = AppSettings.getLonglinkAddress("apppush.example");

        // Falls back to the custom entry when no preset host matches the saved one.
        boolean showCustom = true;

        List<RadioButton> radioButtons = new LinkedList<>();
        radioButtons.add((RadioButton) findViewById(R.id.longlink_staging));
        radioButtons.add((RadioButton) findViewById(R.id.longlink_release));
        radioButtons.add((RadioButton) findViewById(R.id.longlink_sandbox));

        // The first matching preset wins and stops the scan; with no match showCustom stays true.
        for (RadioButton button : radioButtons) {
            if (defaultServer.equals(button.getText().toString())) {
                button.setChecked(true);
                showCustom = false;
                break;
            }
        }

        if (showCustom) {
            RadioButton customButton = (RadioButton) findViewById(R.id.longlink_custom);
            customButton.setChecked(true);
        }

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.longlink_group);
        EditText customText = (EditText) findViewById(R.id.longlink_custom_text);
        customText.setText(AppSettings.getLonglinkCustomServerAddress());
        // The listener is attached after the initial setChecked calls, so restoring the saved
        // selection does not save it again or show a toast.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> saveSelectedHost(customText, group, checkedId));

        Switch debugPushSwitch = (Switch) findViewById(R.id.longlink_push);
        // A test channel always starts with this switch on even if the stored flag is false. The
        // stored flag is only rewritten once the user toggles the switch, because the listener is
        // set afterwards.
        debugPushSwitch.setChecked(ChannelUtils.isTestChannel() || AppSettings.isLonglinkLogShown());
        debugPushSwitch.setOnCheckedChangeListener(LonglinkConfigActivity::onPushSwitchChanged);

        Switch debugLonglinkSwitch = (Switch) findViewById(R.id.longlink_pushservice_log);
        debugLonglinkSwitch.setChecked(AppSettings.isLonglinkFloatingLogView());
        debugLonglinkSwitch.setOnCheckedChangeListener(LonglinkConfigActivity::onLonglinkSwitchChanged);
    }

    public void saveSelectedHost(EditText customText, RadioGroup group, int checkedId) {

        RadioButton radioButton = findViewById(checkedId);
        CharSequence selectedText = radioButton.getText();
        if (selectedText != null) {
            if (selectedText.toString().equals(getString(R.string.longlink_custom))) {
                selectedText = customText.getText();
                AppSettings.setLonglinkCustomServerAddress(selectedText.toString());
            }
            AppSettings.setLonglinkAddress(selectedText.toString());
            ToastUtils.show("已保存: " + selectedText + ", 重启app生效");
        }
    }

    /**
     * Persists the flag first, then shows or hides the single shared log window to match.
     */
    public static void onLonglinkSwitchChanged(CompoundButton buttonView,
                                               boolean isChecked) {
        AppSettings.setLonglinkFloatingLogView(isChecked);
        if (isChecked) {
            LonglinkLogWindow.INSTANCE.show();
        } else {
            LonglinkLogWindow.INSTANCE.hide();
        }
    }

    /**
     * Only stores the flag; no window or connection is touched here.
     */
    public static void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        AppSettings.setLonglinkLogShown(isChecked);
    }
}
