/*
 * Carries out the action picked from a share panel for one ShareOperateEvent: editing, deleting or
 * correcting a note, and deleting or downloading a hey item. handleShareNoteOperate dispatches on
 * the event's operate type string and reads its inputs from the event's parameter map by key. Note
 * deletion runs in stages: a server validation call, an optional confirmation dialog, draft
 * removal through the Capa module, then the delete request, whose success may finish the current
 * Activity and posts bus events. Both Rx subscriptions use ScopeProvider.UNBOUND, so no lifecycle
 * disposes them.
 */
package com.lorvodex.xhs.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.MultiItemBean;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.dialog.DMCAlertDialogBuilder;
import com.lorvodex.sharesdk.api.ShareOperateService;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.v2.IndexActivityV2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.account.AccountManager;
import app.startup.StartupInitTask;
import app.startup.StartupTaskQueue;
import libs.xhs.account.verify.VerifyIdentityManager;
import app.log.AppLogger;
import app.discover.launch.CapaEntry;
import app.discover.launch.HeyEntry;
import app.net.service.ApiHelper;
import com.lorvodex.net.api.XhsApi;
import app.config.FeatureSwitch;
import lib.core.model.ApiResult;
import app.capa.entity.CapaBaseEntity;
import libs.xhs.entities.event.NoteDeletedEvent;
import libs.xhs.entities.event.TimedEvent;
import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import app.log.ErrorLogger;
import libs.xhs.share.NoteDeleteDialog;
import libs.xhs.share.model.OperateResult;
import app.share.event.ShareOperateEvent;
import app.eventbus.RxBus;
import app.ui.ObservableExtKt;
import app.notification.style.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import moduleapi.capa.CapaService;
import services.xhs.api.module.hey.AbsRefreshHeyCallback;
import moduleapi.hey.HeyService;

public class ShareOperatePresenter {
    /**
     * Source of the context and parameter map for every operation; the deletion and dispatch paths
     * do nothing unless its context is an Activity.
     */
    public final ShareOperateEvent shareOperateEvent;

    public ShareOperatePresenter(ShareOperateEvent shareOperateEvent) {
        this.shareOperateEvent = shareOperateEvent;
    }

    /**
     * Each type check is a separate if rather than else-if, but the types are distinct constants,
     * so for a given type only one branch matches; the hey-session branch also returns early.
     */
    public final void handleShareNoteOperate() {
        // A non-Activity context stops everything here, before the operation is even logged.
        if (!(shareOperateEvent.getContext() instanceof Activity)) {
            return;
        }
        AppLogger.logShareOperate(shareOperateEvent.getOperateType());
        if (Intrinsics.areEqual(shareOperateEvent.getOperateType(), "TYPE_MODIFY")) {
            // Verification is demanded only when both the account's flag and the remote switch are
            // on, and in that case this call does not open the edit screen.
            boolean needVerify = AccountManager.INSTANCE.getUserInfo().getNeedVerifyId() && FeatureSwitch.getConfig().verifyIdOnPublish;
            if (needVerify) {
                VerifyIdentityManager.verify(shareOperateEvent.getContext());
            } else {
                modifyNote();
            }
        }
        if (Intrinsics.areEqual(shareOperateEvent.getOperateType(), "TYPE_DELETE")) {
            // Handles the validation answer: action 1 continues into the delete flow, -1 shows the
            // server-supplied message, and any other value does nothing.
            Function1<OperateResult, Unit> onSuccess = new Function1<OperateResult, Unit>() {
                @Override
                public Unit invoke(OperateResult it) {
                    if (it.getAction() == 1) {
                        deleteNote();
                    } else if (it.getAction() == -1) {
                        ToastUtils.showMessage(it.getMsg().getContent());
                    }
                    return Unit.INSTANCE;
                }
            };
            // The note id comes from the NoteItemBean stored under "bean", and "delete" names the
            // operation being validated.
            ShareOperateService shareOperateService = (ShareOperateService) XhsApi.getApi(ShareOperateService.class);
            String id = ((NoteItemBean) shareOperateEvent.getShareOperateParam().get("bean", NoteItemBean.class)).getId();
            // The answer is observed on the main thread because the callback may show dialogs and
            // toasts.
            Observable observable = shareOperateService.operateValidate(id, "delete").observeOn(AndroidSchedulers.mainThread());
            ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
            // Errors are routed to ErrorLogger through ErrorLogReference.
            ObservableExtKt.subscribeWithProvider(observable, scopeProvider, onSuccess, new ErrorLogReference(ErrorLogger.INSTANCE));
        }
        if (Intrinsics.areEqual(shareOperateEvent.getOperateType(), "TYPE_CORRECT")) {
            // For this type the "bean" key holds a URL string, not a NoteItemBean.
            Object value = shareOperateEvent.getShareOperateParam().get("bean", String.class);
            final String url = (String) value;
            // The URL is not routed directly: an action that opens it and a StartupInitTask are
            // both added to StartupTaskQueue, and execute() then runs the queue.
            StartupTaskQueue queue = StartupTaskQueue.INSTANCE;
            queue.addAction(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Routers.build(url).open(shareOperateEvent.getContext());
                    return Unit.INSTANCE;
                }
            });
            queue.addTask(new StartupInitTask(shareOperateEvent.getContext(), 0));
            queue.execute();
        }
        if (Intrinsics.areEqual(shareOperateEvent.getOperateType(), "TYPE_HEY_DELETE")) {
            Object heyIdValue = shareOperateEvent.getShareOperateParam().get("hey_id", String.class);
            String heyId = (String) heyIdValue;
            // A null or empty hey_id means the item is known only by its session id.
            boolean isEmpty = heyId == null || heyId.length() == 0;
            if (isEmpty) {
                // Held in a final local so the refresh callback can still read it after this
                // method has returned.
                final String sessionId = (String) shareOperateEvent.getShareOperateParam().get("hey_session_id", String.class);
                BaseModuleFactory module = ModuleLoader.get(HeyEntry.class);
                // refresh the session first and delete it once that succeeded
                ((HeyService) ((HeyEntry) module).getService()).refreshSession(sessionId, new AbsRefreshHeyCallback() {
                    public void onFail() {
                    }

                    // Deletes by session id, with an empty hey id; when the refresh fails, onFail
                    // is empty and nothing is deleted.
                    public void onSuccess() {
                        BaseModuleFactory heyModule = ModuleLoader.get(HeyEntry.class);
                        ((HeyService) ((HeyEntry) heyModule).getService()).delete("", sessionId);
                    }
                });
                // Returning here skips the id-based delete below, which would otherwise run with
                // an empty hey id.
                return;
            }
            // Deletes by hey id, with an empty session id.
            BaseModuleFactory module = ModuleLoader.get(HeyEntry.class);
            ((HeyService) ((HeyEntry) module).getService()).delete(heyId, "");
        }
        if (Intrinsics.areEqual(shareOperateEvent.getOperateType(), "TYPE_HEY_DOWNLOAD")) {
            Object heyUrlValue = shareOperateEvent.getShareOperateParam().get("hey_url", String.class);
            String heyUrl = (String) heyUrlValue;
            Object heyTypeValue = shareOperateEvent.getShareOperateParam().get("hey_type", Integer.TYPE);
            int heyType = ((Number) heyTypeValue).intValue();
            // Only a non-empty URL starts a download; the length check assumes hey_url is present,
            // as a null value would throw here.
            boolean notEmpty = heyUrl.length() > 0;
            if (notEmpty) {
                BaseModuleFactory module = ModuleLoader.get(HeyEntry.class);
                ((HeyService) ((HeyEntry) module).getService()).download(shareOperateEvent.getContext(), heyType, heyUrl);
            }
        }
    }

    /**
     * Builds {"extraInfo": {...}} with a fixed subType, track id and entrance type plus the two
     * arguments; for example ("t1", "src") gives extraInfo.instance_id "t1" and page_entrance_type
     * "src". JSONException is turned into an unchecked exception.
     */
    private final JSONObject getReEditSourceJson(String instanceId, String entranceType) {
        JSONObject extraInfo = new JSONObject();
        JSONObject root = new JSONObject();
        try {
            extraInfo.put("subType", "others");
            extraInfo.put("track_id", "reedit_notedetail");
            extraInfo.put("entrance_type", "corner");
            extraInfo.put("instance_id", instanceId);
            extraInfo.put("page_entrance_type", entranceType);
            root.put("extraInfo", extraInfo);
        } catch (JSONException e) {
            // put only fails on a null key, which the constant keys rule out
            throw new IllegalStateException(e);
        }
        return root;
    }

    /**
     * Opens the post-edit route with two string extras: note, JSON text built by string
     * concatenation from the note id and type, and source, from getReEditSourceJson, where the
     * note type is passed as the instance id.
     */
    private final void modifyNote() {
        NoteItemBean bean = (NoteItemBean) shareOperateEvent.getShareOperateParam().get("bean", NoteItemBean.class);
        String source = (String) shareOperateEvent.getShareOperateParam().get("source", String.class);
        RouterBuilder with = Routers.build("xhsdiscover://post_edit_note").withString("note", "{\"note_id\": " + bean.getId() + ", \"note_type\": " + ((MultiItemBean) bean).getType() + '}').withString("source", getReEditSourceJson(((MultiItemBean) bean).getType(), source).toString());
        with.open(shareOperateEvent.getContext());
    }

    /**
     * First stage of note deletion: it needs an Activity context and an enabled Capa module, looks
     * up any local draft tied to the note, and decides whether to ask the user before deleting.
     */
    private final void deleteNote() {
        BaseModuleFactory module;
        if (!(shareOperateEvent.getContext() instanceof Activity)) {
            return;
        }
        module = ModuleLoader.load(CapaEntry.class);
        if (!module.isEnabled()) {
            return;
        }
        final NoteItemBean noteItemBean = (NoteItemBean) shareOperateEvent.getShareOperateParam().get("bean", NoteItemBean.class);
        CapaBaseEntity draftByNoteId = ((CapaService) module.getService()).getDraftByNoteId(noteItemBean.getId());
        // A null entity leaves draftId null, which selects the dialog wording below and skips
        // draft removal later.
        final Long draftId = draftByNoteId != null ? draftByNoteId.getDraftId() : null;
        boolean showDialog = ((Boolean) shareOperateEvent.getShareOperateParam().get("show_dialog", Boolean.TYPE)).booleanValue();
        // Notes carrying deleteCooperateNoteDialogInfo get the dedicated NoteDeleteDialog instead
        // of the plain alert; its confirm action deletes and its cancel action does nothing.
        if (noteItemBean.deleteCooperateNoteDialogInfo != null) {
            if (showDialog) {
                new NoteDeleteDialog(shareOperateEvent.getContext(), noteItemBean, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        deleteNote(noteItemBean, draftId);
                        return Unit.INSTANCE;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        return Unit.INSTANCE;
                    }
                }).show();
                return;
            }
            // With show_dialog false these notes are deleted at once, without any prompt.
            deleteNote(noteItemBean, draftId);
            return;
        }
        if (showDialog) {
            // The wording depends on whether a local draft will be removed as well.
            String message = draftId == null ? "确认要删除这条笔记？" : "删除该笔记，相关草稿也会被清除";
            DMCAlertDialogBuilder dialogBuilder = new DMCAlertDialogBuilder(shareOperateEvent.getContext());
            AlertDialog.Builder builder = dialogBuilder;
            builder.setTitle(R.string.note_delete_title);
            builder.setMessage(message);
            // A null listener lets the negative button simply dismiss the dialog.
            builder.setNegativeButton(R.string.xy_common_cancel, (DialogInterface.OnClickListener) null);
            // Only the positive button deletes; the bean and draftId are captured as final locals.
            builder.setPositiveButton(R.string.xy_common_ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    deleteNote(noteItemBean, draftId);
                }
            });
            dialogBuilder.show();
            return;
        }
        // No dialog requested: delete straight away.
        deleteNote(noteItemBean, draftId);
    }

    /**
     * Second stage: checks the Capa module again, which matters when this runs later from a dialog
     * click, removes the linked draft if there is one, then sends the server delete.
     */
    private final void deleteNote(NoteItemBean noteItemBean, Long draftId) {
        BaseModuleFactory module;
        module = ModuleLoader.load(CapaEntry.class);
        if (!module.isEnabled()) {
            return;
        }
        if (draftId != null) {
            ((CapaService) module.getService()).deleteDraftById(draftId);
        }
        deleteNote(noteItemBean);
    }

    /**
     * Final stage; a null bean does nothing.
     */
    private final void deleteNote(final NoteItemBean noteItemBean) {
        if (noteItemBean == null) {
            return;
        }
        // The server id is "discovery." plus the note id, so note id "abc" becomes
        // "discovery.abc"; the result is observed on the main thread because the success path
        // finishes an Activity and shows a toast.
        Observable<ApiResult> observable = ApiHelper.getNoteServices().deleteNote("discovery." + noteItemBean.getId()).observeOn(AndroidSchedulers.mainThread());
        ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
        observable.as(AutoDispose.<ApiResult>autoDisposable(scopeProvider)).subscribe(new Consumer<ApiResult>() {
            @Override
            public final void accept(ApiResult it) {
                Context context = shareOperateEvent.getContext();
                // The Activity is finished unless it is IndexActivityV2, which stays open.
                if ((context instanceof Activity) && !(context instanceof IndexActivityV2)) {
                    ((Activity) context).finish();
                }
                ToastUtils.show(R.string.note_deleted);
                // Posts a TimedEvent and a NoteDeletedEvent carrying the bean so other RxBus
                // subscribers can react.
                RxBus.INSTANCE.post(new TimedEvent(2000, 0, 2, null));
                RxBus.INSTANCE.post(new NoteDeletedEvent(noteItemBean));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // a failed delete is ignored
            }
        });
    }
}
