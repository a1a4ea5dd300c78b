/*
 * Opens a map location picker through the map module's router, passing the last known and current
 * locations. If the router is missing, the screen finishes at once. When the picker returns OK for
 * request code 1 with an intent, the chosen latitude and longitude are saved through LbsManager.
 * Every path through onActivityResult then finishes the activity, so the screen exists only to
 * relay the pick.
 */
package com.lorvodex.xhs.develop.location;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvodex.xhs.activity.base.BaseActivity;

import java.util.HashMap;

import app.lbs.LbsManager;
import app.lbs.model.LocationInfo;
import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import app.api.redmap.RedmapRouter;
import app.discover.launch.RedMapModuleEntry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.jvm.internal.Intrinsics;

public final class GetLocationFromMapEntryActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Passed to startLocationPicker and checked in onActivityResult to recognize the picker's
     * reply.
     */
    public static final int GETLOCATION_FROM_MAP_REQUESTCODE = 1;
    public HashMap _$_findViewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Caches findViewById results by id; a null lookup is stored but, since get returns null, it
     * is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result closes the screen without saving anything.
        if (Activity.RESULT_OK != resultCode) {
            finish();
            return;
        }
        // A different request code or a null intent falls through to finish without saving.
        if (requestCode == GETLOCATION_FROM_MAP_REQUESTCODE && intent != null) {
            // A missing extra defaults to Double.MIN_VALUE, the smallest positive double, and is
            // saved as that value.
            double latitude = intent.getDoubleExtra("lat", DoubleCompanionObject.INSTANCE.getMIN_VALUE());
            double longitude = intent.getDoubleExtra("lon", DoubleCompanionObject.INSTANCE.getMIN_VALUE());
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.setLatitude(latitude);
            locationInfo.setLongtitude(longitude);
            // The location is saved only when an Application is available.
            if (getApplication() != null) {
                LbsManager.Companion companion = LbsManager.Companion;
                Application application = getApplication();
                Intrinsics.checkExpressionValueIsNotNull(application, "application");
                companion.getInstance(application).saveLocation(locationInfo.getLatitude(), locationInfo.getLongtitude());
            }
        }
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LbsManager.Companion companion = LbsManager.Companion;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "application");
        LocationInfo location = companion.getInstance(application).getLocation();
        // When no last location exists, the current location is used for both pairs.
        LocationInfo lastLocation = companion.getInstance(application).getLastLocation();
        if (lastLocation == null) {
            lastLocation = location;
        }
        BaseModuleFactory moduleFactory = ModuleLoader.load(RedMapModuleEntry.class);
        Intrinsics.checkExpressionValueIsNotNull(moduleFactory, "ModuleLoader.get<RedmapM\u2026RedmapModule::class.java)");
        RedmapRouter router = (RedmapRouter) moduleFactory.getService();
        // finish does not stop this method, so the null check below keeps the picker from being
        // started.
        if (router == null) {
            finish();
        }
        if (router != null) {
            // Each coordinate is null when its location is null, so the picker may receive null
            // for any of the four values.
            Double lastLatitude;
            if (lastLocation != null) {
                lastLatitude = lastLocation.getLatitude();
            } else {
                lastLatitude = null;
            }
            Double lastLongitude;
            if (lastLocation != null) {
                lastLongitude = lastLocation.getLongtitude();
            } else {
                lastLongitude = null;
            }
            Double currentLatitude;
            if (location != null) {
                currentLatitude = location.getLatitude();
            } else {
                currentLatitude = null;
            }
            Double currentLongitude;
            if (location != null) {
                currentLongitude = location.getLongtitude();
            } else {
                currentLongitude = null;
            }
            // The picker's reply arrives in onActivityResult under
            // GETLOCATION_FROM_MAP_REQUESTCODE.
            router.startLocationPicker(this, lastLatitude, lastLongitude, currentLatitude, currentLongitude, GETLOCATION_FROM_MAP_REQUESTCODE);
        }
    }
}
