package app.discover.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.hey.HeyList;

import java.util.List;

import app.module.BaseModule;
import app.module.BaseModuleFactory;
import moduleapi.hey.HeyCallback;
import moduleapi.hey.HeyService;
import services.xhs.api.module.hey.AbsRefreshHeyCallback;

public class HeyModule extends BaseModule implements HeyService {


    public HeyModule(BaseModuleFactory<?> baseModuleFactory) {
        super(baseModuleFactory);
    }

    /**
     * The lifecycle hooks and most methods below are empty. loadHey never invokes its callback, so
     * a caller waiting on it gets no result.
     */
    @Override
    public void onAsynCreate(Application app) {

    }

    @Override
    public void onTerminate(Application app) {

    }

    /**
     * bundle and requestCode are ignored; only the source value differs between postHey and
     * openHeyList.
     */
    @Override
    public void postHey(Context context, Bundle bundle, int requestCode) {
        Routers.build("xhsdiscover://auto_update").withString("source", "postHey").open(context);
    }

    @Override
    public void openHeyList(Context context, Bundle bundle, int requestCode) {
        Routers.build("xhsdiscover://auto_update").withString("source", "openHeyList").open(context);

    }

    @Override
    public void onApplicationCreate(Application application) {

    }

    /**
     * onLoaded is reported only when the hey_init route opens.
     */
    public void initHey(Context context) {
        if (Routers.build("hey_init").open(context)) {
            getEntry().onLoaded();
        }
    }

    @Override
    public void handleHeyAction(Context context, int i, String s) {

    }

    @Override
    public void bindHeyEntranceView(View view, boolean visible) {
        // 8 is View.GONE, so the entrance is hidden whatever visible says.
        view.setVisibility(8);
    }

    @Override
    public void loadHey(String key, HeyCallback callback) {

    }

    @Override
    public void openHey(Activity activity, String extra) {

    }

    @Override
    public void linkCapaNote(String capaNoteId, String ballId) {

    }

    public void setHeyList(List<HeyList> heyList) {

    }

    /**
     * The Hey runtime is not in this build, so it holds no session to refresh: the callback hears
     * a failure.
     */
    @Override
    public void refreshSession(String sessionId, AbsRefreshHeyCallback callback) {
        callback.onFail();
    }

    /**
     * Without the Hey runtime no Hey was posted from this build, so there is none to delete.
     */
    @Override
    public void delete(String heyId, String sessionId) {
    }

    /**
     * Like postHey, a download needs the Hey runtime, so it opens the update page instead.
     */
    @Override
    public void download(Context context, int heyType, String url) {
        Routers.build("xhsdiscover://auto_update").withString("source", "download").open(context);
    }
}
