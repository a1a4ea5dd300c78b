/*
 * Map module whose navigation and init methods do nothing. disableBdMap writes a false flag to the
 * default store. Setup and the location picker go through routes, and the entry is marked loaded
 * only when "redmap_init" opens.
 */
package app.discover.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorvodex.android.xhscomm.router.Routers;

import app.api.redmap.RedmapRouter;
import app.module.BaseModule;
import app.module.BaseModuleFactory;
import app.core.main.storage.KeyValueStore;

public class RedMapModule extends BaseModule implements RedmapRouter {
    public RedMapModule(BaseModuleFactory<?> baseModuleFactory) {
        super((BaseModuleFactory) baseModuleFactory);
    }

    @Override
    public void disableBdMap() {
        // Writes false under "bd_map_available". Nothing in this class writes true.
        KeyValueStore.getDefault().putBoolean("bd_map_available", false);
    }

    @Override
    public void init(Application application) {
    }

    public void initRedMap(Context context) {
        // notifyLoaded runs only when the route opens.
        if (Routers.build("redmap_init").open(context)) {
            getEntry().notifyLoaded();
        }
    }

    @Override
    public void openNavigation(Activity activity, Double fromLatitude, Double fromLongitude, Double toLatitude, Double toLongitude, int mode) {
    }

    /**
     * The picker is the map module's page, opened through its route; the coordinates it gets are
     * those that are known. Without the page the caller has nothing to wait for and is closed.
     */
    @Override
    public void startLocationPicker(Activity activity, Double lastLatitude, Double lastLongitude, Double latitude, Double longitude, int requestCode) {
        Bundle extras = new Bundle();
        // A pair is added only when both values are non-null. For example, lastLatitude 30.5 with
        // a null lastLongitude adds neither "last_lat" nor "last_lon".
        if (lastLatitude != null && lastLongitude != null) {
            extras.putDouble("last_lat", lastLatitude);
            extras.putDouble("last_lon", lastLongitude);
        }
        if (latitude != null && longitude != null) {
            extras.putDouble("lat", latitude);
            extras.putDouble("lon", longitude);
        }
        // Opening with requestCode delivers the picker's result to the calling activity.
        if (!Routers.build("redmap_location_picker").with(extras).open(activity, requestCode)) {
            activity.finish();
        }
    }

    @Override
    public BaseModuleFactory<?> getEntry() {
        // Returns the base entry unchanged.
        return super.getEntry();
    }
}
