/*
 * Hosts the settings screen. createLinker turns on full-screen swipe-back when a swipe layout
 * exists, then returns the router that SettingsBuilder builds into the given container. As a
 * float-window host it reports the ENTER_SETTING state and hands manager lookup and muting to
 * FloatWindowHostDefaults. A lazily created map caches view lookups by id until it is cleared.
 */
package com.lorvodex.xhs.v2.setting;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhstheme.view.swipeback.SwipeBackLayout;

import java.util.HashMap;

import app.setting.SettingsBuilder;
import app.framework.BaseRouter;
import lib.common.framework.floatwindow.ActivityState;
import lib.common.framework.floatwindow.FloatWindowHost;
import lib.common.framework.floatwindow.FloatWindowHostDefaults;
import lib.common.framework.floatwindow.StateManager;
import swipeback.activity.SwipeBackHelper;

public final class SettingActivityV2 extends XhsActivity implements FloatWindowHost {
    public HashMap _$_findViewCache;

    /**
     * Returns ENTER_SETTING whatever manager is passed in.
     */
    public ActivityState initState(StateManager stateManager) {
        return ActivityState.ENTER_SETTING;
    }

    public StateManager getFloatWindowManager() {
        return FloatWindowHostDefaults.getFloatWindowManager(this);
    }

    public void mute() {
        FloatWindowHostDefaults.mute(this);
    }

    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        SettingsBuilder builder = new SettingsBuilder(new EmptyBuilderListener());
        // The helper or its layout may be null, in which case swipe settings are left as they are
        // and the build still runs.
        SwipeBackHelper swipeBackHelper = getSwipeBackHelper();
        if (swipeBackHelper != null) {
            SwipeBackLayout swipeLayout = swipeBackHelper.getSwipeLayout();
            if (swipeLayout != null) {
                swipeLayout.setIsSupportFullScreenBack(true);
            }
        }
        return builder.build(viewGroup, this);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A stored null reads as a miss, so an id with no view is searched again on each call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
