/*
 * One object the host calls for everything in the post module: routing and share handling from its
 * parent interfaces, start-up and experiments, draft queries, deletion of drafts, and brand
 * events.
 */
package moduleapi.capa;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.room.InvalidationTracker;

import com.google.gson.JsonObject;

import java.util.List;

import app.capa.entity.CapaBaseEntity;
import app.capa.CapaShareHandler;
import services.api.module.entry.capa.CapaRouter;

/**
 * The post (capture) module's service: posting, drafts, the home page's post progress and the
 * pages it routes.
 */
public interface CapaService extends CapaRouter, CapaShareHandler {
    void initCapa(Context context);

    void initExp();

    void startPostNote(Context context, String mediaPath, boolean isFromBirthdayTags, int fromForbiddenGuider);

    View makePostProgress(Context context);

    void setHomePage(boolean isHomePage);

    void onHomePageCreated(Activity activity, FrameLayout homePageView);

    List<CapaBaseEntity> getAllDraftLite();

    CapaBaseEntity getDraftByNoteId(String id);

    /**
     * Drafts can be deleted by entity, by a primitive id, or by a boxed Long id.
     */
    boolean deleteDraft(CapaBaseEntity capaBaseEntity);

    boolean deleteDraftSync(long draftId);

    boolean deleteDraftById(Long draftId);

    long getAllDraftSizeSync();

    int getDraftCount(String userid);

    void sendCapaBrandEvent(JsonObject jsonObject);

    /**
     * Room's InvalidationTracker lets a caller observe table changes in the post module's
     * database.
     */
    InvalidationTracker getCapaDataBaseInvalidationTracker();

    void addShareOperateListener(ShareOperateListener listener);
}
