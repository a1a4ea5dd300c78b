/*
 * Builds the devkit entry for long-link settings: one click action whose created view gets a
 * listener that opens LonglinkConfigActivity. configList stores its arguments in static fields and
 * rebuilds the shared static list, so call() can replay the last arguments later. getList hands
 * out that same list object, so callers see each rebuild in place.
 */
package com.lorvodex.xhs.develop.config;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.devkit.ActionChangedListener;
import com.lorvodex.devkit.action.ClickDevkitAction;
import com.lorvodex.devkit.action.DevkitAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.ContextExtKt;

public final class LonglinkSettingConfig {
    /**
     * These three statics hold the last arguments given to configList, which call() reuses.
     */
    public static Application mApplication;
    public static boolean mDebugAble;
    public static Integer mStaging;
    public static final String groupName = "长连设置";
    /**
     * A single shared list that is cleared and refilled on each rebuild, never replaced.
     */
    public static final List<DevkitAction> list = new ArrayList<>();
    public static final LonglinkSettingConfig INSTANCE = new LonglinkSettingConfig();

    /**
     * The arguments are always stored, but the list is rebuilt only when both application and
     * staging are non-null. Otherwise the previous entries stay as they were, or the list stays
     * empty if it was never built.
     */
    public final void configList(Application application, boolean debugAble, Integer staging) throws Exception {
        mApplication = application;
        mDebugAble = debugAble;
        mStaging = staging;
        if (application != null && staging != null) {
            list.clear();
            initItems(application, debugAble, staging);
        }
    }

    /**
     * Adds one click action whose title and group are both groupName, with an empty third
     * argument.
     */
    private final void initItems(final Application app, final boolean debugAble, int staging) throws Exception {
        list.add(new ClickDevkitAction(
                groupName,
                groupName,
                "",
                new ActionChangedListener() {
                    public void onActionChanged(View createdView) {
                        TextView view = null;
                        // The loop keeps overwriting view, so the last TextView child of the
                        // created view gets the listener, not the first.
                        Iterator<View> iterator = ContextExtKt.children(createdView).iterator();

                        while (iterator.hasNext()) {
                            View child = iterator.next();
                            if (child instanceof TextView) {
                                view = (TextView) child;
                            }
                        }
                        if (view != null) {
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    // The intent is built and started from the Application
                                    // captured when the list was built, not from the view's
                                    // context.
                                    Intent intent = new Intent(app, LonglinkConfigActivity.class);
                                    // FLAG_ACTIVITY_NEW_TASK, needed when starting from the application context
                                    intent.setFlags(268435456);
                                    app.startActivity(intent);
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * Before configList has run, the statics are null, so this call stores nulls and builds
     * nothing.
     */
    public final void call() throws Exception {
        this.configList(mApplication, mDebugAble, mStaging);
    }

    public final List<DevkitAction> getList() {
        return list;
    }

    private LonglinkSettingConfig() {
    }
}
