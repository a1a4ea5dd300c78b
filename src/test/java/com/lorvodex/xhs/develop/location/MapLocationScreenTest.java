/*
 * Checks the location-from-map screen as the kit's row starts it. With no map picker registered,
 * the screen finishes as soon as it is set up. A result later delivered with lat and lon extras
 * still becomes the app's location through the location manager.
 */
package com.lorvodex.xhs.develop.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lorvodex.utils.XYUtilsCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.main.storage.KeyValueStore;
import app.lbs.LbsManager;
import app.lbs.model.LocationInfo;

/** J54: the developer kit's "location from the map" screen asks the map module for a point and keeps the picked one as the app's location. */
@RunWith(RobolectricTestRunner.class)
public class MapLocationScreenTest {

    private Application app;

    @Before
    public void settingsOnSharedPreferences() {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
    }

    @Test
    public void withoutTheMapPickerTheScreenClosesAndAPickedPointBecomesTheLocation() {
        // What the kit's row starts (BasicSettingConfig): the screen from the application.
        Intent intent = new Intent(app, GetLocationFromMapEntryActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() runs create, start and resume; the finish comes from the screen itself.
        GetLocationFromMapEntryActivity screen = Robolectric.buildActivity(GetLocationFromMapEntryActivity.class, intent).setup().get();
        // The map module registers no picker page here, so there is nothing to wait for.
        assertTrue(screen.isFinishing());

        Intent picked = new Intent().putExtra("lat", 31.23).putExtra("lon", 121.47);
        // The result is delivered by calling the method directly with the screen's request code,
        // after the screen is already finishing.
        screen.onActivityResult(GetLocationFromMapEntryActivity.GETLOCATION_FROM_MAP_REQUESTCODE, Activity.RESULT_OK, picked);
        LocationInfo location = LbsManager.Companion.getInstance(app).getLocation();
        // A tolerance of 1e-9 allows only rounding; the getter names are used as they stand.
        assertEquals(31.23, location.getLatitude(), 1e-9);
        assertEquals(121.47, location.getLongtitude(), 1e-9);
    }
}
