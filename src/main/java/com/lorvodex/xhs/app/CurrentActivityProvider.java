/*
 * A Function0 that returns the activity AppActivityLifecycleManager last saw resumed, or null,
 * reading it afresh on each invoke; one instance is handed to ScreenStateTracker on every resume.
 */
package com.lorvodex.xhs.app;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

final class CurrentActivityProvider extends Lambda<Activity> implements Function0<Activity> {

    static final CurrentActivityProvider INSTANCE = new CurrentActivityProvider();

    private CurrentActivityProvider() {
        super(0);
    }

    @Nullable
    @Override
    public final Activity invoke() {
        return AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
    }
}
