/*
 * Implements the capture, post-note and proxy services without the capture feature. Init opens the
 * capa_init route and marks the factory loaded on success. Posting and deep links route to
 * auto_update with a source tag. Draft queries return empty, zero, false or null. Only the
 * CapaShareListener list holds state: listeners added through one overload are called in turn by
 * notifyShareOperate.
 */
package app.discover.launch;

import host.bridge.api.module.capa.CapaModuleProxy;
import host.bridge.api.module.capa.CapaShareEvent;
import host.bridge.api.module.capa.CapaShareListener;
import java.util.concurrent.CopyOnWriteArrayList;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.room.InvalidationTracker;

import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;

import java.util.List;

import app.capa.entity.CapaBaseEntity;
import app.module.BaseModule;
import app.module.BaseModuleFactory;
import module.service.api.post.note.PostNoteService;
import moduleapi.capa.CapaService;
import moduleapi.capa.ShareOperateListener;
import kotlin.jvm.internal.Intrinsics;

public final class CapaModule extends BaseModule implements CapaService, CapaModuleProxy, PostNoteService {
    /** Told of each note the module publishes; the module calls notifyShareOperate. */
    private final CopyOnWriteArrayList<CapaShareListener> shareOperateListeners = new CopyOnWriteArrayList<>();

    /**
     * Duplicates are kept, so a listener added twice is called twice per event.
     */
    public void addShareOperateListener(CapaShareListener listener) {
        shareOperateListeners.add(listener);
    }

    /** Hands a published note to every share listener. */
    public void notifyShareOperate(CapaShareEvent event) {
        // Iteration runs over a snapshot, so a listener added during dispatch is first called on
        // the next event. An exception from one listener stops the rest from hearing this event.
        for (CapaShareListener listener : shareOperateListeners) {
            listener.onReceived(event);
        }
    }

    public void onCreate(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
    }

    public void onAsynCreate(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
    }

    public Class<? extends Activity> getTackPictureActivityClass() {
        // Every call throws, so callers must not rely on a camera activity class.
        throw new RuntimeException("Capa absent.");
    }

    public boolean deleteDraft(CapaBaseEntity capaBaseEntity) {
        Intrinsics.checkParameterIsNotNull(capaBaseEntity, "capaBaseEntity");
        // false means nothing was deleted, whatever entity is passed.
        return false;
    }

    public void initCapa(Context context) {
        // The factory is marked loaded only when the router reports that capa_init opened.
        if (Routers.build("capa_init").open(context)) {
            getEntry().onLoaded();
        }
    }

    public void startPostNote(Context context, String mediaPath, boolean isFromBirthdayTags, int fromForbiddenGuider) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // mediaPath is not forwarded. Only the two flags travel as extras with the startPostNote
        // source tag.
        Routers.build("xhsdiscover://auto_update")
                .withString("source", "startPostNote")
                .withBoolean("key_from_birthday_tags", isFromBirthdayTags)
                .withInt("key_from_forbidden_guider", fromForbiddenGuider).open(context);
    }

    public void jumpWithDeepLink(Context context, Bundle bundle, int requestCode) {
        // Unlike the other entry points, this one checks no arguments, so a null context goes
        // straight to the router.
        Routers.build("xhsdiscover://auto_update")
                .withString("source", "postCapa").open(context);
    }

    public View makePostProgress(Context context) {
        // An empty Space gives callers a real, blank view instead of null, so they can add it to a
        // layout without a null check.
        return new Space(context);
    }

    /**
     * Home-page state is not tracked, so the flag is dropped.
     */
    public void setHomePage(boolean isHomePage) {
    }

    public void onHomePageCreated(Activity activity, FrameLayout homePageView) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(homePageView, "layout");
    }

    public List<CapaBaseEntity> getAllDraftLite() {
        // An empty list, never null, so callers can iterate without a check.
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public boolean deleteDraftSync(long draftId) {
        return false;
    }

    public boolean deleteDraftById(Long draftId) {
        // Unboxing draftId throws NullPointerException when it is null. Otherwise the result is
        // false, as deleteDraftSync always returns.
        return deleteDraftSync(draftId);
    }

    public void handleSharedDataFromDeeplink(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
    }

    public void sendCapaBrandEvent(JsonObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonObject");
    }

    public InvalidationTracker getCapaDataBaseInvalidationTracker() {
        // Callers that register database observers get null and must guard against it.
        return null;
    }

    public CapaBaseEntity getDraftByNoteId(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        return null;
    }

    public void initExp() {
    }

    public long getAllDraftSizeSync() {
        // Zero drafts, so size-based UI shows nothing.
        return 0;
    }

    public int getDraftCount(String userid) {
        Intrinsics.checkParameterIsNotNull(userid, "userid");
        return 0;
    }

    public void addShareOperateListener(ShareOperateListener listener) {
        // Only the argument is checked. Listeners of this type are not stored, so
        // notifyShareOperate never reaches them.
        Intrinsics.checkParameterIsNotNull(listener, "listener");
    }

    public CapaModule(BaseModuleFactory<CapaService> baseModuleFactory) {
        super(baseModuleFactory);
        // super receives the factory before this null check runs.
        Intrinsics.checkParameterIsNotNull(baseModuleFactory, "moduleEntry");
    }
}
