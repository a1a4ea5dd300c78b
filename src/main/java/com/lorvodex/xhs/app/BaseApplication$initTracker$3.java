/*
 * Consumer subscribed in initTracker to the stream from the ApiService create call. On each
 * emitted value it chooses cache or direct mode again for the tracker, hybrid and APM emitters,
 * using the latest config flags. It keeps the success rate and build count from startup, so the
 * tracker emitter stays direct when startup found a poor rate.
 */
package com.lorvodex.xhs.app;

import io.reactivex.functions.Consumer;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Ref;

import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;
import lib.core.emitter.XYEmitterManager;
import lib.core.emitter.config.EmitterMode;
import lib.core.emitter.core.EmitterApmConfig;
import lib.core.emitter.core.EmitterCacheConfig;
import lib.core.emitter.core.EmitterDirectConfig;
import app.settings.AppSettings;

public final class BaseApplication$initTracker$3<T> implements Consumer<Integer> {
    public final long $buildCount;
    public final Ref.FloatRef $emitterSuccessRate;

    public BaseApplication$initTracker$3(Ref.FloatRef emitterSuccessRate, long buildCount) {
        $emitterSuccessRate = emitterSuccessRate;
        $buildCount = buildCount;
    }

    @Override
    public final void accept(Integer integer) {
        XYEmitterManager manager = XYEmitterManager.getInstance();
        EmitterCacheConfig trackerEmitter = manager.getTrackerEmitter();
        EmitterMode trackerMode;
        // The tracker emitter caches only when the new-tracker setting is off, the native
        // send-signal flag is false, and the startup rate is at least 0.9 or nothing was built;
        // for example, a rate of 0.8 with 50 built events gives direct mode.
        if (!AppSettings.isConfigTrackerNew() && !(Boolean) ((ConfigStore) ApiServiceProvider.get()).getValue("android_native_send_signal", JvmClassMappingKt.getKotlinClass(boolean.class))
                && (!($emitterSuccessRate.element < 0.9) || $buildCount == 0L)) {
            trackerMode = EmitterMode.EMITTER_CACHE;
        } else {
            trackerMode = EmitterMode.EMITTER_DIRECTLY;
        }
        trackerEmitter.setEmitterMode(trackerMode);
        XYEmitterManager manager2 = XYEmitterManager.getInstance();
        EmitterDirectConfig hybridEmitter = manager2.getHybridEmitter();
        EmitterMode hybridMode;
        // Hybrid and APM modes follow the same rule without the success-rate term.
        if (!AppSettings.isConfigTrackerNew() && !(Boolean) ((ConfigStore) ApiServiceProvider.get()).getValue("android_hybrid_send_signal", JvmClassMappingKt.getKotlinClass(boolean.class))) {
            hybridMode = EmitterMode.EMITTER_CACHE;
        } else {
            hybridMode = EmitterMode.EMITTER_DIRECTLY;
        }
        hybridEmitter.setEmitterMode(hybridMode);
        XYEmitterManager manager3 = XYEmitterManager.getInstance();
        EmitterApmConfig apmEmitter = manager3.getApmEmitter();
        EmitterMode apmMode;
        if (!AppSettings.isConfigTrackerNew() && !(Boolean) ((ConfigStore) ApiServiceProvider.get()).getValue("android_apm_send_signal", JvmClassMappingKt.getKotlinClass(boolean.class))) {
            apmMode = EmitterMode.EMITTER_CACHE;
        } else {
            apmMode = EmitterMode.EMITTER_DIRECTLY;
        }
        apmEmitter.setEmitterMode(apmMode);
    }
}
