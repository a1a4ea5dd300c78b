package app.discover.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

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
        // Writes false to the default store; nothing in this class sets it back to true.
        KeyValueStore.getDefault().putBoolean("bd_map_available", false);
    }

    @Override
    public void init(Application application) {
    }

    public void initRedMap(Context context) {
        // The entry is marked loaded only when the "redmap_init" route opens.
        if (Routers.build("redmap_init").open(context)) {
            getEntry().notifyLoaded();
        }
    }

    /**
     * Navigation requests do nothing in this module.
     */
    @Override
    public void openNavigation(Activity activity, Double fromLatitude, Double fromLongitude, Double toLatitude, Double toLongitude, int mode) {
    }

    @Override
    public BaseModuleFactory<?> getEntry() {
        return super.getEntry();
    }
}
