/*
 * Everything the host calls on the Hey module goes through one object: routing from HeyRouter,
 * start stages from HeyModuleLifecycle, and the module's pages, entrance view, loading, note
 * linking, session refresh, deletion and download.
 */
package moduleapi.hey;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorvodex.entities.hey.HeyList;

import java.util.List;

import modules.bridge.app.lifecycle.hey.HeyModuleLifecycle;
import services.api.module.entry.hey.HeyRouter;
import services.xhs.api.module.hey.AbsRefreshHeyCallback;

/**
 * The Hey module's service: its start, its entrance view, its pages and actions.
 */
public interface HeyService extends HeyRouter, HeyModuleLifecycle {
    /**
     * This is separate from the HeyModuleLifecycle stages, which have their own onCreate and
     * onAsynCreate.
     */
    void onApplicationCreate(Application application);


    void initHey(Context context);

    void postHey(Context context, Bundle bundle, int requestCode);

    void openHeyList(Context context, Bundle bundle, int requestCode);

    void handleHeyAction(Context context, int action, String value);

    void bindHeyEntranceView(View view, boolean visible);

    void loadHey(String key, HeyCallback callback);

    void openHey(Activity activity, String extra);

    void linkCapaNote(String capaNoteId, String ballId);

    void setHeyList(List<HeyList> heyList);

    /** Refreshes the Hey session and tells the callback whether that worked. */
    void refreshSession(String sessionId, AbsRefreshHeyCallback callback);

    /** Deletes a Hey by its id, or by its session id when the id is empty. */
    void delete(String heyId, String sessionId);

    /** Saves the Hey at the url (heyType says whether it is a picture or a video). */
    void download(Context context, int heyType, String url);
}
