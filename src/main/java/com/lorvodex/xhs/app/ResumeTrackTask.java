/*
 * A Function0 that, when invoked, clears the shared needOpenAppTrack flag and reports startup with
 * the application context of the activity it was built with.
 */
package com.lorvodex.xhs.app;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResumeTrackTask extends Lambda<Unit> implements Function0<Unit> {

    private final Activity activity;

    public ResumeTrackTask(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        trackNormalOnce();
        return Unit.INSTANCE;
    }

    /**
     * Unlike TrackCallBack, it checks neither the flag nor window focus, and it holds the activity
     * strongly for as long as the task itself is referenced.
     */
    private void trackNormalOnce() {
        AppActivityLifecycleManager.needOpenAppTrack = false;
        AppActivityLifecycleManager.INSTANCE.trackNormal(activity.getApplicationContext());
    }

}
