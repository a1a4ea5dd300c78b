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

/**
 * The Hey module's service: its start, its entrance view, its pages and actions.
 */
public interface HeyService extends HeyRouter, HeyModuleLifecycle {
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
}
