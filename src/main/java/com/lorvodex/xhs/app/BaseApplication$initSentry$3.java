/*
 * Options callback given to the Sentry initialisation. It turns on thread, stack trace and ANR
 * capture, reads the ANR timeout from the config store, and sets the environment, the device-based
 * distinct id and debug mode. It also installs an event processor and a before-send hook. The hook
 * runs for each event: it records whether the event was a crash, optionally processes tombstones,
 * and attaches three runtime summaries as extras.
 */
package com.lorvodex.xhs.app;

import android.content.Context;

import com.lorvodex.xhs.crash.handler.XYActivityThreadCallback;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.xingin.SentryEventProcessor;
import io.sentry.core.Sentry;
import io.sentry.core.SentryEvent;
import io.sentry.core.SentryOptions;

import java.lang.reflect.Type;
import java.util.Map;

import app.util.DeviceUtil;
import app.crash.TombstoneHandler;
import app.image.util.PublishConfig;
import app.config.ConfigStoreProvider;
import lib.core.runtime.data.RuntimeExtraInfo;
import lib.core.runtime.data.RuntimeInfo;

public final class BaseApplication$initSentry$3<T extends SentryOptions>
        implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    public final boolean $androidTombstoneUpload;
    public final Context $context;

    public BaseApplication$initSentry$3(Context context, boolean androidTombstoneUpload) {
        $context = context;
        $androidTombstoneUpload = androidTombstoneUpload;
    }

    @Override
    public final void configure(SentryAndroidOptions it) {
        boolean debug = true;
        it.setAttachThreads(true);
        it.setAttachStacktrace(true);
        it.setAnrEnabled(true);
        Type type = new BaseApplication$initSentry$3$$special$$inlined$getValueJustOnceNotNull$1().getType();
        // The ANR timeout comes from the config store and is 10000 ms when the key has no value;
        // the TypeToken gives the Long type used for parsing.
        it.setAnrTimeoutIntervalMillis(((Number) ConfigStoreProvider.get().getValue("android_sentry_main_stuck_duration_time", type,
                Long.valueOf(10000L))).longValue());
        it.setEnvironment(BaseApplication.INSTANCE.checkCurrentEnv());
        it.setDist(String.valueOf(6700132));
        it.setDistinctId(DeviceUtil.getDeviceId($context));
        // Debug output stays on unless the package type is 3 or 2, the same values that
        // checkCurrentEnv reports as production.
        if (3 == PublishConfig.INSTANCE.getMaxCount() || 2 == PublishConfig.INSTANCE.getMaxCount()) {
            debug = false;
        }
        it.setDebug(debug);
        it.setEnableSessionTracking(false);
        it.addEventProcessor(new SentryEventProcessor());
        it.setBeforeSend(new SentryOptions.BeforeSendCallback() {
            @Override
            public final SentryEvent execute(SentryEvent event, Object hint) {
                // Stores the crash flag in the shared BaseApplication field, which
                // trackSuccessRate later reports as sentryCrashed.
                BaseApplication.INSTANCE.setHas_sentry_crashed(event.isCrashed());
                BaseApplication$initSentry$3 outer = BaseApplication$initSentry$3.this;
                if (outer.$androidTombstoneUpload) {
                    TombstoneHandler.INSTANCE.handleCrashTombstones(event, outer.$context);
                }
                event.setExtra("runtime_data_v", RuntimeInfo.getSummary());
                event.setExtra("runtime_data_x", RuntimeExtraInfo.getSummary());
                event.setExtra("runtime_data_h", XYActivityThreadCallback.Companion.getRecords());
                return event;
            }
        });
    }
}
