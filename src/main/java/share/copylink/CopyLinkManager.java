/*
 * Watches the clipboard whenever an activity gains window focus. It sends any copied text to a
 * share-link query and turns the reply into a LinkAction, which is requested and kept for reuse.
 * onActivityFocus filters by process and by teenage-mode permission, then posts a
 * FocusedActivityTask to the shared FocusRunner. That task calls checkClipboard only if its
 * activity still has focus and is the current activity, then releases the runner. All state lives
 * in static fields: lastCopyLink and currentDialog let repeated clipboard text reshow the prepared
 * action without a new query, and requesting blocks a second query while one is pending.
 */
package share.copylink;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lorvodex.advert.intersitial.ui.InterstitialAdsActivity;
import com.lorvodex.login.activity.GenerateHomePageActivity;
import com.lorvodex.login.activity.LoginActivity;
import com.lorvodex.login.activity.WelcomeActivity;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.recover.RecoverActivity;
import com.lorvodex.xhs.activity.SplashActivity;
import com.lorvodex.xhs.app.AppActivityLifecycleManager;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.copylink.CopyLinkService;
import com.lorvodex.xhs.privacypolicy.WebPrivacyActivity;
import com.lorvodex.xhs.routers.RouterPageActivity;
import com.lorvodex.xhs.wxapi.WXEntryActivity;

import java.lang.ref.WeakReference;

import com.app.common.clipboard.ClipboardHelper;
import com.app.common.clipboard.FocusRunner;
import app.share.linkaction.LinkAction;
import app.share.linkaction.LinkActionFactory;
import app.note.share.NoteShareInfo;
import app.log.AppLogger;
import com.app.teenager.mode.TeenageModelEnterManager;
import app.notification.ProcessManager;
import app.notification.ProcessManager.ProcessType;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CopyLinkManager {
    /**
     * Single shared instance that the accessors and callbacks route through; the state they touch
     * is static, so every caller sees the same values.
     */
    public static final CopyLinkManager instance = new CopyLinkManager();
    /** The same instance, under the name callers written against a companion object use. */
    public static final CopyLinkManager Companion = instance;
    /**
     * Read here only through isEnabled; setEnabled(false) clears it together with the remembered
     * link.
     */
    public static boolean enabled = true;
    /**
     * Clipboard text of the last query sent, matched against fresh clipboard text to choose
     * between reshowing currentDialog and querying again.
     */
    public static String lastCopyLink = null;
    /**
     * True from sending a query until its success or error callback runs; volatile so a read on
     * another thread sees the latest write.
     */
    public static volatile boolean requesting = false;
    /**
     * Action built from the last successful reply; nulled when a new query starts, so a failed
     * query leaves nothing to reshow.
     */
    public static LinkAction<?> currentDialog = null;
    /**
     * Shared runner that receives a FocusedActivityTask plus a second callback; the task releases
     * it once the activity has been handled.
     */
    public static final FocusRunner helper = new FocusRunner();

    /**
     * Holds the focused activity only weakly, so a pending task does not keep a finished activity
     * reachable.
     */
    public static final class FocusedActivityTask implements Function0<Unit> {
        public final WeakReference<Activity> activityRef;

        public FocusedActivityTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * Returns silently if the activity was collected, has lost focus or is no longer the
         * current activity, and in that case the runner is not released.
         */
        public final void runOnFocus() {
            Activity activity = this.activityRef.get();
            if (activity != null && true == activity.hasWindowFocus()) {
                if (!Intrinsics.areEqual(instance.currentActivity(), activity)) {
                    return;
                }
                CopyLinkManager.access$handleActivity(instance, activity);
                CopyLinkManager.access$getHelper$p(instance).release();
            }
        }

        @Override
        public Unit invoke() {
            runOnFocus();
            return Unit.INSTANCE;
        }
    }

    public static final FocusRunner access$getHelper$p(CopyLinkManager manager) {
        return helper;
    }

    public static final void access$handleActivity(CopyLinkManager manager, Activity activity) {
        manager.checkClipboard(activity);
    }

    /**
     * The manager argument is unused; the write goes to the static field.
     */
    public static final void access$setDialog$p(CopyLinkManager manager, LinkAction<?> dialog) {
        currentDialog = dialog;
    }

    public static final void access$setRequesting$p(CopyLinkManager manager, boolean value) {
        requesting = value;
    }

    public final Activity currentActivity() {
        return AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
    }

    public final void setEnabled(boolean value) {
        enabled = value;
        if (!value) {
            ClipboardHelper.INSTANCE.reset();
            lastCopyLink = null;
        }
    }

    /**
     * Uses instanceof, so subclasses of the listed pages count as excluded too.
     */
    public final boolean isExcludedPage(Activity activity) {
        return (activity instanceof RouterPageActivity) || (activity instanceof WXEntryActivity) || (activity instanceof SplashActivity) || (activity instanceof GenerateHomePageActivity) || (activity instanceof WelcomeActivity) || (activity instanceof LoginActivity) || (activity instanceof InterstitialAdsActivity) || (activity instanceof RecoverActivity) || (activity instanceof WebPrivacyActivity);
    }

    /**
     * Example: first focus with text A sends a query and sets requesting. A focus while that is
     * pending finds lastCopyLink equal to A but currentDialog null, so the requesting guard
     * returns. After success, a later focus with A shows currentDialog directly. After an error,
     * currentDialog stays null and A is queried again.
     */
    public final void checkClipboard(Activity activity) {
        ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
        Context applicationContext = activity.getApplicationContext();
        final String copyLink = clipboardHelper.getClipboardText(applicationContext);
        // Empty clipboard text ends the check without touching any state.
        if (copyLink.length() == 0) {
            return;
        }
        // Same link as last time: show the already prepared dialog again
        if (Intrinsics.areEqual(lastCopyLink, copyLink)) {
            LinkAction<?> linkAction = currentDialog;
            if (linkAction != null) {
                if (linkAction != null) {
                    linkAction.show(activity);
                }
                return;
            }
        }
        if (requesting) {
            return;
        }
        // State is set before subscribing, so a focus event arriving during the request stops at
        // the requesting guard.
        lastCopyLink = copyLink;
        currentDialog = null;
        requesting = true;
        // The reply is observed on the main thread, so the action is built, stored and the flag
        // cleared on the UI thread.
        Observable observable = XhsApi.Companion.getJarvisApi(CopyLinkService.class).queryShareCopyLink(copyLink).observeOn(AndroidSchedulers.mainThread());
        ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
        Object proxy = observable.as(AutoDispose.autoDisposable(scopeProvider));
        ((ObservableSubscribeProxy) proxy).subscribe(new Consumer<NoteShareInfo>() {
            @Override
            public final void accept(NoteShareInfo shareInfo) {
                // Stored before request(), so a later focus with the same text can show this
                // action without querying.
                LinkAction<?> linkAction = LinkActionFactory.INSTANCE.create(copyLink, shareInfo);
                CopyLinkManager.access$setDialog$p(instance, linkAction);
                linkAction.request();
                // With an empty type the clipboard keeps the text, and since lastCopyLink already
                // matches, the next focus reshows this action instead of sending a new query.
                if (!TextUtils.isEmpty(shareInfo.getType())) {
                    ClipboardHelper clipboard = ClipboardHelper.INSTANCE;
                    Application xhsApplication = XhsApplication.Companion.getXhsApplication();
                    clipboard.clearClipboard(xhsApplication);
                }
                CopyLinkManager.access$setRequesting$p(instance, false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // The error is logged and the guard cleared; currentDialog stays null, so the same
                // text is queried again on the next focus.
                AppLogger.log(th);
                CopyLinkManager.access$setRequesting$p(instance, false);
            }
        });
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * A null activity, a non-main process or a refusal from the teenage-mode manager stops the
     * check before anything is posted.
     */
    public final void onActivityFocus(final Activity activity) {
        if (activity != null) {
            if (ProcessManager.getInstance().getProcessType() != ProcessType.MainProcess) {
                return;
            }
            if (!TeenageModelEnterManager.INSTANCE.isAllowed()) {
                return;
            }
            // The task re-checks focus and the current activity before reading the clipboard,
            // while the second callback calls checkClipboard directly without those checks.
            helper.post(new FocusedActivityTask(activity), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    CopyLinkManager.access$handleActivity(instance, activity);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
