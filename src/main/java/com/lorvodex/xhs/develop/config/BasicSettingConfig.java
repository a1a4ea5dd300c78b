/*
 * Builds the developer-panel entries for the basic-settings group. configList stores the
 * Application, debug flag and staging value in static fields. When both the application and
 * staging are non-null, it clears the shared list and refills it through configBasicSetting. Each
 * entry is a SwitchDevkitAction or a ClickDevkitAction whose listener, once the entry's view
 * exists, finds the last SwitchCompat or TextView among its children and attaches the real handler
 * there. Switch handlers write a flag to settings, a key-value store or a feature singleton; click
 * handlers start activities, open router pages, send sample tracking or crash events, or log
 * thread and memory statistics. call() repeats the last configuration from the stored statics, and
 * getList returns the same static list the builders fill.
 */
package com.lorvodex.xhs.develop.config;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.cpts.devtool.MonitorService;
import com.lorvodex.devkit.ActionChangedListener;
import com.lorvodex.devkit.action.ClickDevkitAction;
import com.lorvodex.devkit.action.DevkitAction;
import com.lorvodex.devkit.action.SwitchDevkitAction;
import com.lorvodex.entities.chat.MsgUserBean;
import com.lorvodex.entities.chat.ShareGoodsToChatBean;
import com.lorvodex.entities.chat.SharePagesToChatBean;
import com.lorvodex.entities.chat.ShareToChatBean;
import com.lorvodex.entities.chat.ShareUserToChatBean;
import com.lorvodex.pages.Page;
import com.lorvodex.pages.PageExtensionsKt;
import com.lorvodex.pages.SharedUserPage;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.app.UEToolManager;
import com.lorvodex.xhs.develop.bugreport.BugReporter;
import com.lorvodex.xhs.develop.location.GetLocationFromMapEntryActivity;
import com.lorvodex.xhs.develop.location.LocationDevelopActivity;
import com.lorvodex.xhs.develop.log.LocalLogActivity;
import com.lorvodex.xhs.develop.log.LogConfigActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.sentry.core.Sentry;
import io.sentry.android.xingin.XYSentryOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import lib.core.Flags;
import app.crash.TombstoneHandler;
import app.log.AppLogger;
import app.settings.AppSettings;
import app.core.main.storage.KeyValueStore;
import lib.core.comm.bus.ServiceLocator;
import lib.core.devtool.check.ServiceCheck;
import lib.core.discover.feed.debug.DebugInfo;
import app.apm.ApmEventSender;
import app.tracker.ShareSheetBuilder;
import thread.monitor.ThreadInfo;
import thread.monitor.ThreadMonitor;
import app.util.SharedPrefsUtils;
import app.ui.ContextExtKt;
import lib.core.video.debug.DebugTools;
import app.widget.dialog.ItemClickListener;
import app.widget.dialog.ListDialog;
import app.notification.style.ToastUtils;

import kotlin.collections.CollectionsKt;

import s.a.a.a;

import app.proto.ScalarMessage;
import app.proto.model.ActionType;
import tracker.data.proto.model.ChannelInfo;
import app.proto.model.ItemInfo;
import tracker.data.proto.model.IndexInfo;
import app.proto.model.DisplayConfig;
import app.proto.model.NoteType;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;

public final class BasicSettingConfig {
    /**
     * Kotlin property metadata for the lazily created devKv store. getDevKv reads element 0 next
     * to the Lazy, but the returned store comes from the Lazy alone.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BasicSettingConfig.class), "devKv", "getDevKv()Lcom/lorvodex/xhs/xhsstorage/XhsKV;"))};

    /**
     * Singleton that the anonymous click handlers use to reach getDevKv, for example the
     * thread-log entry that records whether its hint toast was already shown.
     */
    public static final BasicSettingConfig INSTANCE = new BasicSettingConfig();
    /**
     * Passed as the first argument of every action built in configBasicSetting, so all 28 entries
     * carry this same basic-settings label.
     */
    public static final String BASIC_SETTING = "基础设置";
    /**
     * Static, shared and mutable. configList clears it before each rebuild, so a reference taken
     * earlier from getList is emptied and refilled in place rather than replaced by a new list.
     */
    public static final List<DevkitAction> list = new ArrayList<DevkitAction>();
    /**
     * Holds the application given to the last configList call, which call() passes back in. While
     * it is null, configList builds no entries.
     */
    public static Application mApplication;
    /**
     * Last debugAble value given to configList, handed back by call() on a rebuild.
     */
    public static boolean mDebugAble;
    /**
     * Nullable on purpose: a null staging makes configList skip the rebuild. Its int value later
     * decides whether the mini-program switch may be toggled.
     */
    public static Integer mStaging;
    /**
     * Created on the first getDevKv call, not at class load, by opening the unencrypted store
     * named Dev. Every later call returns that same instance.
     */
    public static final Lazy devKv$delegate = LazyKt.lazy(new Function0<KeyValueStore>() {
        public KeyValueStore invoke() {
            return KeyValueStore.getUnencrypted("Dev");
        }
    });

    /**
     * Returns the lazily opened Dev store. The first call runs KeyValueStore.getUnencrypted("Dev")
     * through the Lazy, and later calls reuse the cached result.
     */
    final KeyValueStore getDevKv() {
        Lazy lazy = devKv$delegate;
        KProperty property = $$delegatedProperties[0];
        return (KeyValueStore) lazy.getValue();
    }

    /**
     * Appends one action per developer option to list: 13 switches, then 15 click entries, in the
     * order written here. It never clears list itself; configList does that first, so calling this
     * twice directly would duplicate every entry. Each switch reads its current value once, at
     * build time, and passes it as the text "true" or "false". The listeners capture application
     * and staging for later use.
     */
    private final void configBasicSetting(final Application application, final boolean debugAble, final int staging) throws Exception {
        // The guide switch starts from the NEWGUIDE_DEBUG value in AppSettings. The handler below
        // writes the same key, so the key string must match in both places.
        boolean isNeedShowGuide = AppSettings.shouldShowNewGuide("NEWGUIDE_DEBUG");
        list.add(new SwitchDevkitAction(BASIC_SETTING, "总是显示新手引导", String.valueOf(isNeedShowGuide), new ActionChangedListener() {
            // Runs with the entry's created view. The loop keeps the last SwitchCompat the
            // children iterator yields. If there is none, no handler is attached and toggling
            // changes only the widget, not the stored flag.
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                // Every switch entry attaches its handler only after this null check. With no
                // switch child, the entry is shown but has no effect.
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AppSettings.saveBooleanSetting("NEWGUIDE_DEBUG", isChecked);
                        }
                    });
                }
            }
        }));
        // FACE_RECOGNITION_DEBUG is read here with getBoolean and written in the handler with
        // saveBoolean. Both calls must keep the same key string for the switch to reflect what was
        // saved.
        boolean isFaceRecognizeDebug = AppSettings.getBoolean("FACE_RECOGNITION_DEBUG");
        list.add(new SwitchDevkitAction(BASIC_SETTING, "使用测试版人脸识别", String.valueOf(isFaceRecognizeDebug), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AppSettings.saveBoolean("FACE_RECOGNITION_DEBUG", isChecked);
                        }
                    });
                }
            }
        }));
        // Mini-program trial switch. Its state is read from and written to the Flags singleton
        // directly, not through AppSettings.
        boolean isEnabled = Flags.INSTANCE.isEnabled();
        list.add(new SwitchDevkitAction(BASIC_SETTING, "小程序体验版", String.valueOf(isEnabled), new ActionChangedListener() {
            @SuppressLint("ClickableViewAccessibility")
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                // Toggling is allowed only on API 19 or later and when staging is 1 or 0. staging
                // is boxed to Integer, so contains compares by value. Example: staging 2 fails the
                // check, and the else branch installs a touch listener instead of a change
                // listener.
                if (Build.VERSION.SDK_INT >= 19
                        && CollectionsKt.listOf(new Integer[]{Integer.valueOf(1), Integer.valueOf(0)}).contains(staging)) {
                    if (button != null) {
                        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // On allowed builds each change goes straight to
                                // Flags.INSTANCE.setEnabled, with no stored copy kept here.
                                Flags.INSTANCE.setEnabled(isChecked);
                            }
                        });
                        return;
                    }
                } else if (button != null) {
                    // Returning true from onTouch consumes every touch, so the switch never flips
                    // and only a toast appears. The toast text is a string resource resolved
                    // through the Application captured when the list was built.
                    button.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public final boolean onTouch(View view, MotionEvent event) {
                            ToastUtils.showToast(application.getApplicationContext().getString(2131821839));
                            return true;
                        }
                    });
                }
            }
        }));
        // The splash-ad toast flag lives in KeyValueStore.getDefault under isShowAdsToast, with
        // false as the default. A missing key therefore shows the switch off.
        boolean isAdsToast = KeyValueStore.getDefault().getBoolean("isShowAdsToast", false);
        list.add(new SwitchDevkitAction(BASIC_SETTING, "闪屏广告Toast", String.valueOf(isAdsToast), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Writes to the same default store and key that were read above, so
                            // the next rebuild shows the new state.
                            KeyValueStore.getDefault().putBoolean("isShowAdsToast", isChecked);
                        }
                    });
                }
            }
        }));
        // Player overlay switch. The handler both persists the flag through
        // AppSettings.setVideoDebug and sets DebugTools enabled in the same tap, so the runtime
        // tool follows the switch at once.
        boolean isVideoDebug = AppSettings.isVideoDebug();
        list.add(new SwitchDevkitAction(BASIC_SETTING, "播放器悬浮窗", String.valueOf(isVideoDebug), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AppSettings.setVideoDebug(isChecked);
                            DebugTools.INSTANCE.setEnabled(isChecked);
                        }
                    });
                }
            }
        }));
        // Internal-test mode switch. Its handler only persists the value through
        // AppSettings.setDebugModel.
        boolean isDebugModel = AppSettings.isDebugModel();
        list.add(new SwitchDevkitAction(BASIC_SETTING, "内测模式", String.valueOf(isDebugModel), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AppSettings.setDebugModel(isChecked);
                        }
                    });
                }
            }
        }));
        // The LeakCanary, StrictMode, discover debug info and Matrix switches below share one
        // shape. Each reads its current value once here, then hands each new checked state to the
        // matching setter.
        boolean isUseLeakCanary = AppSettings.isUseLeakCanary();
        list.add(new SwitchDevkitAction(BASIC_SETTING, "使用leakcanary 检测内存泄漏", String.valueOf(isUseLeakCanary), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AppSettings.setUseLeakcanary(isChecked);
                        }
                    });
                }
            }
        }));
        boolean isUseStrictmode = AppSettings.isUseStrictmode();
        list.add(new SwitchDevkitAction(BASIC_SETTING, "使用 StrictMode", String.valueOf(isUseStrictmode), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AppSettings.setUseStrictmode(isChecked);
                        }
                    });
                }
            }
        }));
        // Unlike its neighbours, this value is read from and written to DebugInfo.Settings rather
        // than AppSettings.
        boolean isShowDebugInfo = DebugInfo.Settings.isShowDebugInfo();
        list.add(new SwitchDevkitAction(BASIC_SETTING, "显示发现Debug信息", String.valueOf(isShowDebugInfo), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            DebugInfo.Settings.setShowDebugInfo(isChecked);
                        }
                    });
                }
            }
        }));
        // UETool switch. Its handler persists the choice first, then branches on the new state.
        boolean isUseUetool = AppSettings.isUseUetool();
        list.add(new SwitchDevkitAction(BASIC_SETTING, "使用UETool 查看UI", String.valueOf(isUseUetool), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AppSettings.setUseUetool(isChecked);
                            // Unchecking calls a.a() and returns. UEToolManager.initUETool
                            // therefore runs only on the checked path, after a.b().
                            if (!isChecked) {
                                a.a();
                                return;
                            }
                            a.b();
                            // Initializes the tool with the Application captured when
                            // configBasicSetting ran, not with the button's context.
                            UEToolManager.initUETool(application, true);
                        }
                    });
                }
            }
        }));
        boolean isMonitor = AppSettings.isMatrixMonitor();
        list.add(new SwitchDevkitAction(BASIC_SETTING, "使用Matrix检测性能", String.valueOf(isMonitor), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            AppSettings.setMatrixMonitor(isChecked);
                        }
                    });
                }
            }
        }));
        // BugReport is the only switch entry whose handler hangs on a TextView click instead of a
        // checked-change listener. The value shown is read once here, while each click reads
        // BugReporter again.
        boolean isBugReportEnabled = BugReporter.INSTANCE.isEnabled();
        list.add(new SwitchDevkitAction(BASIC_SETTING, "BugReport功能开关", String.valueOf(isBugReportEnabled), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                // Keeps the last child that is a TextView. SwitchCompat is itself a TextView
                // subclass, so a switch child also qualifies.
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Stores the opposite of the live state: 2 while enabled, 1 while
                            // disabled, so each click asks for a flip. The write is asynchronous,
                            // and the Event posted right after carries only the key name, not the
                            // new value.
                            if (BugReporter.INSTANCE.isEnabled()) {
                                SharedPrefsUtils.getDefault().putIntAsync("Android_bug_report_local_state", 2);
                            } else {
                                SharedPrefsUtils.getDefault().putIntAsync("Android_bug_report_local_state", 1);
                            }
                            ServiceLocator.post(new Event("Android_bug_report_local_state"));
                        }
                    });
                }
            }
        }));
        // Native memory monitor switch. It is the only switch whose handler checks a prerequisite
        // before saving anything.
        boolean isMemoryMonitor = AppSettings.isMemoryMonitor();
        list.add(new SwitchDevkitAction(BASIC_SETTING, "Native内存监控", String.valueOf(isMemoryMonitor), new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                CompoundButton button = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof SwitchCompat) {
                        button = (SwitchCompat) view;
                    }
                }
                if (button != null) {
                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            ServiceCheck check = ServiceCheck.instance.get();
                            Application app = XYUtilsCenter.getApp();
                            // When ServiceCheck reports that its component is not installed for
                            // the app, the tap only calls install and returns. The setting is not
                            // saved, and the monitor is neither started nor stopped on that tap,
                            // though the widget stays flipped.
                            if (!check.isInstalled(app)) {
                                ServiceCheck installer = ServiceCheck.instance.get();
                                Application app1 = XYUtilsCenter.getApp();
                                installer.install(app1);
                                return;
                            }
                            // Reached only when the check passes. The flag is persisted first,
                            // then MonitorService.controller is started for checked or stopped for
                            // unchecked.
                            AppSettings.setMemoryMonitor(isChecked);
                            MonitorService.Controller controller = MonitorService.controller;
                            if (isChecked) {
                                controller.start();
                                return;
                            }
                            controller.stop();
                        }
                    });
                }
            }
        }));
        // From here on, entries look for a TextView instead of a SwitchCompat and attach an
        // OnClickListener. The third constructor argument is a fixed string rather than a stored
        // state.
        list.add(new ClickDevkitAction(BASIC_SETTING, "位置信息", "true", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Both location entries start their activity from the Application
                            // captured at build time, setting flags on the intent before
                            // startActivity because no Activity context is at hand.
                            Intent intent = new Intent(application, LocationDevelopActivity.class);
                            intent.setFlags(268435456);
                            application.startActivity(intent);
                        }
                    });
                }
            }
        }));
        list.add(new ClickDevkitAction(BASIC_SETTING, "选择你的所在地", "true", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            Intent intent = new Intent(application, GetLocationFromMapEntryActivity.class);
                            intent.setFlags(268435456);
                            application.startActivity(intent);
                        }
                    });
                }
            }
        }));
        // APM sample entry. Each click builds and sends a fresh ApmEventSender; no state is kept
        // between clicks.
        list.add(new ClickDevkitAction(BASIC_SETTING, "APM打点", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Sends one event named ar_template_download. The configure block
                            // fills the ScalarMessage builder with fixed sample values (count 20,
                            // weight 0.9, label 272, enabled, duration 358) before send.
                            ApmEventSender action = new ApmEventSender();
                            action.setName("ar_template_download");
                            action.configure(new Function1<ScalarMessage.Builder, Unit>() {
                                @Override
                                public Unit invoke(ScalarMessage.Builder builder) {
                                    builder.setCount(20);
                                    builder.setWeight(0.9F);
                                    builder.setLabel("272");
                                    builder.setEnabled(true);
                                    builder.setDuration(358L);
                                    return Unit.INSTANCE;
                                }
                            });
                            action.send();
                        }
                    });
                }
            }
        }));
        // Business tracking sample. Each click builds a new ShareSheetBuilder from scratch.
        list.add(new ClickDevkitAction(BASIC_SETTING, "业务打点", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Fills five builder blocks, each setting one proto builder to fixed
                            // sample values: a note impression, the explore feed page, a live
                            // channel, a long-note display config and level 111. Then it calls
                            // show().
                            ShareSheetBuilder action = new ShareSheetBuilder();
                            action.setHeader(new Function1<ItemInfo.Builder, Unit>() {
                                @Override
                                public Unit invoke(ItemInfo.Builder builder) {
                                    builder.setTargetType(TargetType2.note);
                                    builder.setAction(ActionType.impression);
                                    return Unit.INSTANCE;
                                }
                            });
                            action.setFooter(new Function1<PageEvent.Builder, Unit>() {
                                @Override
                                public Unit invoke(PageEvent.Builder builder) {
                                    builder.setPageInstance(PageInstance.explore_feed);
                                    return Unit.INSTANCE;
                                }
                            });
                            action.setBody(new Function1<ChannelInfo.Builder, Unit>() {
                                @Override
                                public Unit invoke(ChannelInfo.Builder builder) {
                                    builder.setTitle("直播");
                                    builder.setPage("homefeed.live");
                                    builder.setType(1);
                                    return Unit.INSTANCE;
                                }
                            });
                            action.setAction(new Function1<DisplayConfig.Builder, Unit>() {
                                @Override
                                public Unit invoke(DisplayConfig.Builder builder) {
                                    builder.setName("222cddr5");
                                    builder.setCategory(NoteType.long_note);
                                    builder.setUrl("11222009jj");
                                    builder.setDescription("11222009jj00000");
                                    return Unit.INSTANCE;
                                }
                            });
                            action.setExtra(new Function1<IndexInfo.Builder, Unit>() {
                                @Override
                                public Unit invoke(IndexInfo.Builder builder) {
                                    builder.setLevel(111);
                                    return Unit.INSTANCE;
                                }
                            });
                            action.show();
                        }
                    });
                }
            }
        }));
        // Sends a handled exception report instead of crashing. Compare the next entry, which
        // throws.
        list.add(new ClickDevkitAction(BASIC_SETTING, "手动Sentry Event", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Reports a new Exception through Sentry.captureException without
                            // throwing it, so the app keeps running.
                            Sentry.captureException(new Exception("Some exception."));
                        }
                    });
                }
            }
        }));
        // Manual crash entry. The click handler deliberately throws.
        list.add(new ClickDevkitAction(BASIC_SETTING, "手动Crash", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Nothing in this listener catches the exception, so it propagates out
                            // of the click callback to the thread's uncaught-exception handling.
                            throw new RuntimeException("开发者模式手动崩溃异常");
                        }
                    });
                }
            }
        }));
        list.add(new ClickDevkitAction(BASIC_SETTING, "手动上传Tombstone", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Runs TombstoneHandler.collectTombstones(false) directly from the
                            // click callback on the thread that delivered it.
                            TombstoneHandler.INSTANCE.collectTombstones(false);
                        }
                    });
                }
            }
        }));
        list.add(new ClickDevkitAction(BASIC_SETTING, "手动Native Crash", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Reaches the native crash test through the contexts-update callback
                            // held by XYSentryOptions.get(). That callback must already be set for
                            // the chained call to succeed.
                            XYSentryOptions.get().getContextsUpdateCallBack().testNativeCrash();
                        }
                    });
                }
            }
        }));
        list.add(new ClickDevkitAction(BASIC_SETTING, "关联进程全线程日志", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Requests thread counts and per-thread details, both with true, then
                            // reads the merged per-thread map for the application.
                            ThreadMonitor.INSTANCE.getThreadCountStats(true);
                            ThreadMonitor.INSTANCE.getThreadDetails(application, true);
                            Map<String, ThreadInfo> stats = ThreadMonitor.INSTANCE.getMergedThreadStats(application);
                            if (stats != null) {
                                Collection<Unit> collection = new ArrayList<Unit>(stats.size());
                                // Logs each merged entry at debug level under tag Async as key,
                                // colon, then the ThreadInfo's toString. Example: key K gives the
                                // line K: followed by that text. A null map skips the logging but
                                // still reaches the one-time toast below.
                                for (Map.Entry<String, ThreadInfo> entry : stats.entrySet()) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(entry.getKey());
                                    builder.append(':');
                                    builder.append(entry.getValue());
                                    AppLogger.debug("Async", builder.toString());
                                    collection.add(Unit.INSTANCE);
                                }
                            }
                            // Show the hint toast only once
                            if (!BasicSettingConfig.INSTANCE.getDevKv().getBoolean("PTIT", false)) {
                                // Sets PTIT in the Dev store before showing the toast, so later
                                // clicks find it true and skip the toast. Nothing in this code
                                // resets the flag.
                                BasicSettingConfig.INSTANCE.getDevKv().putBoolean("PTIT", true);
                                ToastUtils.showToastRes(2131824283);
                            }
                        }
                    });
                }
            }
        }));
        list.add(new ClickDevkitAction(BASIC_SETTING, "计数FDOutline", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Takes a process status snapshot through
                            // ThreadMonitor.getProcessStatus(true). The entry itself shows nothing
                            // on screen.
                            ThreadMonitor.INSTANCE.getProcessStatus(true);
                        }
                    });
                }
            }
        }));
        list.add(new ClickDevkitAction(BASIC_SETTING, "即时内存分配数据", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Requests five ThreadMonitor reports, each with true. It then logs
                            // "Activity Deep:" followed by getTaskActivityCounts at info level
                            // under tag Async.
                            ThreadMonitor.INSTANCE.getDalvikDetails(true);
                            ThreadMonitor.INSTANCE.getSummaryOutline(true);
                            ThreadMonitor.INSTANCE.getDalvikOutline(true);
                            ThreadMonitor.INSTANCE.getNativeHeapDetails(true);
                            ThreadMonitor.INSTANCE.dumpThreadInfos(true);
                            StringBuilder builder = new StringBuilder();
                            builder.append("Activity Deep:");
                            builder.append(ThreadMonitor.getTaskActivityCounts());
                            AppLogger.info("Async", builder.toString());
                        }
                    });
                }
            }
        }));
        list.add(new ClickDevkitAction(BASIC_SETTING, "绑定手机号测试", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Opens the phone-binding page by router URI, using the captured
                            // Application as the context.
                            Routers.build("xhsdiscover://page_bindphone").open(application);
                        }
                    });
                }
            }
        }));
        list.add(new ClickDevkitAction(BASIC_SETTING, "站内分享测试", "false", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(final View it) {
                            // The labels array is both the dialog's content and the lookup for the
                            // tapped position. Adding a label here needs a matching case below, or
                            // tapping it will do nothing and leave the dialog open.
                            final String[] items = new String[]{"分享直播", "商品", "用户", "商品page"};
                            final ListDialog dialog = new ListDialog(it.getContext(), items, null);
                            dialog.setTitleText("选择分享内容");
                            dialog.setItemClickListener(new ItemClickListener() {
                                @Override
                                public final void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
                                    String item = items[pos];
                                    // Switches on the label's hash code and then confirms with
                                    // equals, so only an exact label match builds a payload. All
                                    // four labels have a branch, so each tap routes and dismisses.
                                    switch (item.hashCode()) {
                                        case 645874782:
                                            if (item.equals("分享直播")) {
                                                // Live-share sample: a ShareToChatBean of type live
                                                // with fixed text and images, plus a MsgUserBean
                                                // attached as the sender through setSendUser.
                                                ShareToChatBean data = new ShareToChatBean();
                                                data.setType("live");
                                                data.setTitle("来看我直播吧，行就答应，不行我再想办法~");
                                                data.setContent("hahahaha");
                                                data.setCover("https://img.example/avatar/sample.jpg@160w_160h_92q_1e_1c_1x.jpg");
                                                data.setImage("https://img.example/avatar/sample.jpg@160w_160h_92q_1e_1c_1x.jpg");
                                                data.setLink("https://www.baidu.com");
                                                MsgUserBean user = new MsgUserBean();
                                                user.setNickname("测试");
                                                user.setAvatar("https://img.example/avatar/sample.jpg@160w_160h_92q_1e_1c_1x.jpg");
                                                user.setImage("https://img.example/avatar/sample.jpg@160w_160h_92q_1e_1c_1x.jpg");
                                                user.setId("5ab8338b11be1011e79712c5");
                                                user.setOfficalVerifyType(0);
                                                data.setSendUser(user);
                                                // Each branch wraps its bean in SharedUserPage and
                                                // routes to that page's URL with the page turned
                                                // into a Bundle. It opens from the tapped view's
                                                // context and only then dismisses the dialog.
                                                Page page = new SharedUserPage(data);
                                                RouterBuilder builder = Routers.build(page.getUrl()).with(PageExtensionsKt.toBundle(page));
                                                builder.open(it.getContext());
                                                dialog.dismiss();
                                            }
                                            break;
                                        case 698427:
                                            if (item.equals("商品")) {
                                                // Goods sample with price 100 and fixed brand and
                                                // description text. Unlike the live branch, it sets
                                                // no sender user.
                                                ShareGoodsToChatBean data = new ShareGoodsToChatBean();
                                                data.setAvatar("https://img.example/avatar/sample.jpg@160w_160h_92q_1e_1c_1x.jpg");
                                                data.setImage("https://img.example/avatar/sample.jpg@160w_160h_92q_1e_1c_1x.jpg");
                                                data.setBrandName("商品");
                                                data.setDesc("hahahahahahaahahhaahahaha");
                                                data.setPrice(100);
                                                data.setLink("https://www.baidu.com");
                                                Page page = new SharedUserPage(data);
                                                RouterBuilder builder = Routers.build(page.getUrl()).with(PageExtensionsKt.toBundle(page));
                                                builder.open(it.getContext());
                                                dialog.dismiss();
                                            }
                                            break;
                                        case 770340170:
                                            if (item.equals("商品page")) {
                                                // Goods-page sample carrying a note count, rank
                                                // title, rank type 0 and ranking 1.
                                                SharePagesToChatBean data = new SharePagesToChatBean();
                                                data.setImage("https://img.example/avatar/sample.jpg@160w_160h_92q_1e_1c_1x.jpg");
                                                data.setBrandName("商品page");
                                                data.setDesc("hahahahahahhahahahahahahahahahahaa商品page");
                                                data.setNoteNum("21321");
                                                data.setRankTitle("zon");
                                                data.setRankType(0);
                                                data.setRanking(1);
                                                data.setLink("https://www.baidu.com");
                                                Page page = new SharedUserPage(data);
                                                RouterBuilder builder = Routers.build(page.getUrl()).with(PageExtensionsKt.toBundle(page));
                                                builder.open(it.getContext());
                                                dialog.dismiss();
                                            }
                                            break;
                                        case 954895:
                                            if (item.equals("用户")) {
                                                // User-card sample with official verify type 1 and
                                                // fixed name, description, number and id strings.
                                                ShareUserToChatBean data = new ShareUserToChatBean();
                                                data.setAvatar("https://img.example/avatar/sample.jpg@160w_160h_92q_1e_1c_1x.jpg");
                                                data.setOfficialVerifyType(1);
                                                data.setUserName("用户");
                                                data.setDesc("1234444");
                                                data.setRedNumber("32343242");
                                                data.setUserId("2131231232131");
                                                Page page = new SharedUserPage(data);
                                                RouterBuilder builder = Routers.build(page.getUrl()).with(PageExtensionsKt.toBundle(page));
                                                builder.open(it.getContext());
                                                dialog.dismiss();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            // The item listener is set before show, so the first tap in the dialog
                            // is already handled.
                            dialog.show();
                        }
                    });
                }
            }
        }));
        // The two log entries pass an empty third argument. Like the location entries, each starts
        // its activity from the captured Application.
        list.add(new ClickDevkitAction(BASIC_SETTING, "logcat日志输出设置", "", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Intent intent = new Intent(application, LogConfigActivity.class);
                            intent.setFlags(268435456);
                            application.startActivity(intent);
                        }
                    });
                }
            }
        }));
        list.add(new ClickDevkitAction(BASIC_SETTING, "本地日志", "", new ActionChangedListener() {
            public void onActionChanged(View createdView) {
                TextView textView = null;
                for (Iterator<View> iterator = ContextExtKt.children(createdView).iterator(); iterator.hasNext(); ) {
                    View view = iterator.next();
                    if (view instanceof TextView) {
                        textView = (TextView) view;
                    }
                }
                if (textView != null) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Intent intent = new Intent(application, LocalLogActivity.class);
                            intent.setFlags(268435456);
                            application.startActivity(intent);
                        }
                    });
                }
            }
        }));
    }

    /**
     * Rebuilds from the last configList arguments. Before any configList call, the stored
     * application and staging are null, so nothing is built and list keeps its contents.
     */
    public final void call() throws Exception {
        this.configList(mApplication, mDebugAble, mStaging);
    }

    /**
     * Stores its arguments even when they are null, so a later call() repeats this exact
     * configuration. Only with a non-null application and staging is list cleared and refilled;
     * otherwise existing entries stay. Example: configList(app, true, 1) called twice leaves 28
     * entries, not 56.
     */
    public final void configList(Application application, boolean debugAble, Integer staging) throws Exception {
        mApplication = application;
        mDebugAble = debugAble;
        mStaging = staging;
        // Both comparisons are evaluated. staging.intValue() below relies on this check to rule
        // out null.
        if (application != null & staging != null) {
            list.clear();
            this.configBasicSetting(application, debugAble, staging.intValue());
        }
    }

    /**
     * Returns the shared static list itself, not a copy, so a later configList changes what
     * earlier callers hold.
     */
    public final List<DevkitAction> getList() {
        return list;
    }
}
