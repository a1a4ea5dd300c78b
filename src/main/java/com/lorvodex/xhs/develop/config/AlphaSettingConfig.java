/*
 * Builds the developer-kit entries for live-streaming switches and the broadcast resolution, all
 * under one group title, and keeps them in a shared static list. configList records the
 * application, debug flag and staging value, then clears and refills the list through initItems.
 * call replays configList with the last recorded values, so it builds nothing until configList has
 * been given a non-null application and staging value. Each entry takes the current setting as its
 * initial value and, once its view is created, attaches listeners that write later user changes
 * straight back to AlphaSettings or KeyValueStore.
 */
package com.lorvodex.xhs.develop.config;

import android.annotation.SuppressLint;
import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.devkit.ActionChangedListener;
import com.lorvodex.devkit.action.DevkitAction;
import com.lorvodex.devkit.action.EditDevkitAction;
import com.lorvodex.devkit.action.SwitchDevkitAction;
import com.lorvodex.xhs.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.messages.AlphaSettings;
import app.core.main.storage.KeyValueStore;
import app.notification.style.ToastUtils;
import app.ui.ContextExtKt;

/**
 * Alpha 基础配置
 */
public final class AlphaSettingConfig {

    /**
     * Single shared instance; all the state it works on lives in static fields, so every caller
     * sees the same list and the same stored arguments.
     */
    public static final AlphaSettingConfig INSTANCE = new AlphaSettingConfig();

    /**
     * Group title passed as the first argument to every entry built in initItems.
     */
    public static final String VIDEO_SETTING = "直播开关设置";
    /**
     * Rebuilt in place by configList; getList returns this same object, so a reference a caller
     * already holds also sees later rebuilds.
     */
    public static final List<DevkitAction> list = new ArrayList<>();
    /**
     * Last values passed to configList, kept so call can rebuild with them; they stay null or
     * false until configList runs.
     */
    public static Application mApplication;
    public static boolean mDebugAble;
    public static Integer mStaging;

    /**
     * Accepted text inputs for the resolution entry; a value must match one exactly, with no
     * trimming, so " 720" or "720p" is rejected.
     */
    public static final ArrayList<String> localResolution = new ArrayList<>(Arrays.asList("360", "540", "720", "1080"));

    /**
     * 获取当前已经设置好的分辨率
     */
    private String getResolutionValue() {
        String resolution;
        // Maps the stored index back to text: 0 gives "540", 1 "720", 2 "1080", 3 "360", and any
        // other stored index falls back to "1080". For the four accepted values it is the inverse
        // of convertResolutionToInt.
        switch (AlphaSettings.INSTANCE.getUseResolution()) {
            case 0:
                resolution = "540";
                break;
            case 1:
                resolution = "720";
                break;
            case 2:
                resolution = "1080";
                break;
            case 3:
                resolution = "360";
                break;
            default:
                resolution = "1080";
                break;
        }
        return resolution;
    }

    /**
     * 将分辨率(string)转换为int存储
     */
    int convertResolutionToInt(String resolution) {
        int resolutionIntValue;
        // Any string outside the three cases maps to 2, which reads back as "1080"; the only
        // caller passes values already checked against localResolution, so the default branch
        // handles "1080" in practice. Example: "720" becomes 1, which getResolutionValue turns
        // back into "720".
        switch (resolution) {
            case "360":
                resolutionIntValue = 3;
                break;
            case "540":
                resolutionIntValue = 0;
                break;
            case "720":
                resolutionIntValue = 1;
                break;
            default:
                resolutionIntValue = 2;
                break;
        }
        return resolutionIntValue;
    }


    public final void call() throws Exception {
        // If configList has never received a non-null application and staging value, this only
        // records the same values again and leaves the list as it is.
        configList(mApplication, mDebugAble, mStaging);
    }

    public final void configList(Application application, boolean debugAble, Integer staging) throws Exception {
        mApplication = application;
        mDebugAble = debugAble;
        // The arguments are stored before the null check, so a call with a null argument still
        // overwrites the remembered values while leaving the earlier list untouched.
        mStaging = staging;
        // The check also keeps a null Integer from being unboxed when it is passed to the int
        // parameter of initItems.
        if (mApplication == null || mStaging == null) {
            return;
        } else {
            // Clearing first keeps repeated calls from appending a second copy of every entry.
            list.clear();
            initItems(mApplication, mDebugAble, mStaging);
        }
    }

    public final List<DevkitAction> getList() {
        return list;
    }

    /**
     * Appends nine entries in a fixed order: six switches backed by AlphaSettings, the resolution
     * edit entry, then two switches backed by KeyValueStore integers. Each switch's initial state
     * is the setting's value at build time, passed as the text "true" or "false".
     */
    private final void initItems(final Application app, final boolean debugAble, final int staging) throws Exception {
        list.add(new SwitchDevkitAction(VIDEO_SETTING, "切换到 AGORA 推流", String.valueOf(AlphaSettings.INSTANCE.isPushTrtcDual()), new ActionChangedListener() {

            @Override
            public void onActionChanged(View createdView) {
                SwitchCompat switchView = null;
                // Scans the created view's children and keeps the last SwitchCompat found; every
                // switch entry below repeats this same scan.
                Iterator iterator = ContextExtKt.children(createdView).iterator();

                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    if (child instanceof SwitchCompat) {
                        switchView = (SwitchCompat) child;
                    }
                }

                // If the view has no switch child, the entry gets no listener and toggles are not
                // saved.
                if (switchView != null) {
                    // Writes on every toggle, so the setting changes immediately rather than when
                    // the screen is left.
                    switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AlphaSettings.INSTANCE.setPushTrtcDual(isChecked);
                        }
                    });
                }
            }

        }));
        // Same pattern as the previous entry, but reads and writes the push TRTC flag.
        list.add(new SwitchDevkitAction(VIDEO_SETTING, "切换到 TRTC 推流", String.valueOf(AlphaSettings.INSTANCE.isPushTrtc()), new ActionChangedListener() {

            @Override
            public void onActionChanged(View createdView) {
                SwitchCompat switchView = null;
                Iterator iterator = ContextExtKt.children(createdView).iterator();

                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    if (child instanceof SwitchCompat) {
                        switchView = (SwitchCompat) child;
                    }
                }

                if (switchView != null) {
                    switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AlphaSettings.INSTANCE.setPushTrtc(isChecked);
                        }
                    });
                }
            }
        }));
        list.add(new SwitchDevkitAction(VIDEO_SETTING, "切换到 TRTC 拉流", String.valueOf(AlphaSettings.INSTANCE.isPlayTrtc()), new ActionChangedListener() {

            @Override
            public void onActionChanged(View createdView) {
                SwitchCompat switchView = null;
                Iterator iterator = ContextExtKt.children(createdView).iterator();

                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    if (child instanceof SwitchCompat) {
                        switchView = (SwitchCompat) child;
                    }
                }

                if (switchView != null) {
                    switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The tip toast appears only when the flag is turned on; turning it
                            // off saves without a toast.
                            if (isChecked) {
                                ToastUtils.showToast(R.string.live_devkit_switch_tips);
                            }
                            AlphaSettings.INSTANCE.setPlayTrtc(isChecked);
                        }
                    });
                }
            }
        }));
        list.add(new SwitchDevkitAction(VIDEO_SETTING, "主播推流日志显示", String.valueOf(AlphaSettings.INSTANCE.isLivePushDebug()), new ActionChangedListener() {

            @Override
            public void onActionChanged(View createdView) {
                SwitchCompat switchView = null;
                Iterator iterator = ContextExtKt.children(createdView).iterator();

                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    if (child instanceof SwitchCompat) {
                        switchView = (SwitchCompat) child;
                    }
                }

                if (switchView != null) {
                    switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AlphaSettings.INSTANCE.setLivePushDebug(isChecked);
                        }

                    });
                }
            }
        }));
        list.add(new SwitchDevkitAction(VIDEO_SETTING, "观众拉流日志显示", String.valueOf(AlphaSettings.INSTANCE.isLivePlayDebug()), new ActionChangedListener() {

            @Override
            public void onActionChanged(View createdView) {
                SwitchCompat switchView = null;
                Iterator iterator = ContextExtKt.children(createdView).iterator();

                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    if (child instanceof SwitchCompat) {
                        switchView = (SwitchCompat) child;
                    }
                }

                if (switchView != null) {
                    switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AlphaSettings.INSTANCE.setLivePlayDebug(isChecked);
                        }

                    });
                }
            }
        }));
        // This flag gates the resolution entry below: the edit field is prefilled only when the
        // flag was on at build time, and its confirm button checks the flag again on each click.
        list.add(new SwitchDevkitAction(VIDEO_SETTING, "启用本地分辨率设置", String.valueOf(AlphaSettings.INSTANCE.isLocalResolution()), new ActionChangedListener() {
            @Override
            public void onActionChanged(View createdView) {
                SwitchCompat switchView = null;
                Iterator iterator = ContextExtKt.children(createdView).iterator();

                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    if (child instanceof SwitchCompat) {
                        switchView = (SwitchCompat) child;
                    }
                }

                if (switchView != null) {
                    switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AlphaSettings.INSTANCE.setLocalResolution(isChecked);
                        }
                    });
                }
            }
        }));

        // The second argument is the prefilled text: the current resolution when local resolution
        // is enabled, otherwise an empty string.
        list.add(new EditDevkitAction(
                VIDEO_SETTING,
                AlphaSettings.INSTANCE.isLocalResolution() ? getResolutionValue() : "",
                "切换开播分辨率",
                new ActionChangedListener() {
                    @SuppressLint("XHSToastChinese")
                    @Override
                    public void onActionChanged(View createdView) {
                        EditText etInput = null;
                        TextView tvSure = null;

                        Iterator iterator = ContextExtKt.children(createdView).iterator();
                        while (iterator.hasNext()) {
                            View child = (View) iterator.next();
                            if (child instanceof EditText) {
                                etInput = (EditText) child;
                            } else if (child instanceof TextView) {
                                tvSure = (TextView) child;
                            }
                        }

                        // Copied into a final local so the click listener can capture it.
                        final EditText editInput = etInput;
                        if (tvSure != null) {
                            tvSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    //输入框中的内容
                                    String inputValue = "";
                                    // With no input field the value stays empty, and if the switch
                                    // is on it is then rejected by the localResolution check
                                    // below.
                                    if (editInput != null) {
                                        inputValue = editInput.getText().toString();
                                    }
                                    //总开关是否开启，如果没开启，则forbidden，确定无法可用
                                    if (!AlphaSettings.INSTANCE.isLocalResolution()) {
                                        // The switch is read at click time, so turning it on later
                                        // on the same screen enables the button without rebuilding
                                        // the list.
                                        ToastUtils.showToast("请先打开本地分辨率设置开关");
                                        return;
                                    }
                                    //判断当前输入值是否合法
                                    if (!localResolution.contains(inputValue)) {
                                        ToastUtils.showToast("请输入 360、540、720 或 1080");
                                    } else {
                                        //如果可选值之内，设置分辨率值
                                        ToastUtils.showToast("设置成功，当前分辨率为" + inputValue);
                                        // Example: entering "360" stores 3, and a later rebuild
                                        // prefills "360" through getResolutionValue.
                                        AlphaSettings.INSTANCE.setUseResolution(convertResolutionToInt(inputValue));
                                    }
                                }
                            });
                        }
                    }
                }
        ));

        // This flag is stored as an integer: 10 reads as on, while 0, a missing key or any other
        // value reads as off.
        boolean useTestAppId = KeyValueStore.getDefault().getInt("live_use_test_app_id", 0) == 10;
        list.add(new SwitchDevkitAction(VIDEO_SETTING, "使用测试环境 AppID", String.valueOf(useTestAppId), new ActionChangedListener() {
            @Override
            public void onActionChanged(View createdView) {
                SwitchCompat switchView = null;
                Iterator iterator = ContextExtKt.children(createdView).iterator();

                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    if (child instanceof SwitchCompat) {
                        switchView = (SwitchCompat) child;
                    }
                }

                if (switchView != null) {
                    switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Writes 10 for on and 0 for off, matching the read above.
                            KeyValueStore.getDefault().putInt("live_use_test_app_id",
                                    isChecked ? 10 : 0);
                        }
                    });
                }
            }
        }));

        // Same integer encoding as the test AppID switch, under its own key.
        boolean useDebugDialog = KeyValueStore.getDefault().getInt("live_use_rn_debug_dialog", 0) == 10;
        list.add(new SwitchDevkitAction(VIDEO_SETTING, "启用直播下rn通信debug弹窗提示", String.valueOf(useDebugDialog), new ActionChangedListener() {
            @Override
            public void onActionChanged(View createdView) {
                SwitchCompat switchView = null;
                Iterator iterator = ContextExtKt.children(createdView).iterator();

                while (iterator.hasNext()) {
                    View child = (View) iterator.next();
                    if (child instanceof SwitchCompat) {
                        switchView = (SwitchCompat) child;
                    }
                }

                if (switchView != null) {
                    switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            KeyValueStore.getDefault().putInt("live_use_rn_debug_dialog",
                                    isChecked ? 10 : 0);
                        }
                    });
                }
            }
        }));
    }
}
