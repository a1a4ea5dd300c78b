/*
 * Lambda that fills the tracker success record sent by trackSuccessRate with the build and emitted
 * counts captured at startup.
 */
package com.lorvodex.xhs.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import proto.data.tracker.apm.TrackerSuccessMonitor;

public final class BaseApplication$trackSuccessRate$1 extends Lambda implements Function1 {
    public final int $buildCountValue;
    public final int $emitterCountValue;

    public BaseApplication$trackSuccessRate$1(int buildCountValue, int emitterCountValue) {
        super(1);
        $buildCountValue = buildCountValue;
        $emitterCountValue = emitterCountValue;
    }

    @Override
    public Object invoke(Object o) {
        invoke((TrackerSuccessMonitor.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(TrackerSuccessMonitor.Builder $receiver) {
        $receiver.setVersion(15);
        $receiver.setSampleRate(1.0F);
        // Read when invoke runs; the Sentry before-send hook sets it, so it reflects the last
        // event that hook processed.
        $receiver.setSentryCrashed(BaseApplication.INSTANCE.getHas_sentry_crashed());
        $receiver.setBuildCount($buildCountValue);
        $receiver.setEmitterCount($emitterCountValue);
    }
}
