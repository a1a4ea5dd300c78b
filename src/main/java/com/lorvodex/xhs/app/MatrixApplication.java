/*
 * Sets up the note-related feature modules at launch, in a fixed order inside onCreate. The
 * follow-feed and profile components get callbacks that turn their requests into RxBus events or
 * bind-phone prompts. The capa process component gets a draft handler, and the RTT module is
 * loaded through ModuleLoader. The bridge plugin methods are subscribed, and an "ironFans" dialog
 * spec and an in-app push observer are registered. Both "ironFans" handlers write the same two
 * flags to the "ironFans" store and refresh the notice and badge services, so showing either the
 * dialog or the push leaves the same state behind.
 */
package com.lorvodex.xhs.app;

import android.app.Application;
import com.lorvodex.foundation.framework.v2.dialog.XhsDialog;
import android.content.Context;
import android.view.ViewGroup;

import com.lorvodex.bridgecore.XYHorizonInstance;
import com.lorvodex.matrix.bridge.MatrixXYHorizonPluginMethod;
import com.lorvodex.matrix.noteguide.CapaNoteGuideManger;
import com.lorvodex.matrix.followfeed.entities.NoteFeed;

import app.account.bindphone.BindPhoneHelper;
import app.framework.BaseRouter;
import app.board.event.BoardUpdateEvent;
import app.discover.launch.RttModuleEntry;
import app.eventbus.RxBus;
import app.followfeed.event.FollowFeedRefreshEvent;
import app.core.chat.observer.InAppPushObserver;
import app.core.chat.observer.InAppPushObserverRegistry;
import app.lifecycle.AppLaunchHook;
import app.matrix.followfeed.FollowFeedComponent;
import app.matrix.followfeed.callback.FollowFeedCallback;
import app.matrix.ironfans.IronFansBadgeService;
import app.matrix.ironfans.IronFansNoticeService;
import app.matrix.ironfans.dialog.IronFansDialogBuilder;
import app.matrix.profile.CapaProcessComponent;
import app.matrix.profile.ProfileCallback;
import app.matrix.profile.ProfileComponent;
import app.module.ModuleLoader;
import app.core.notice.dialog.DialogRegistry;
import app.core.notice.dialog.DialogSpec;
import app.report.upload.DraftHandler;
import app.report.upload.DraftRepository;
import app.net.service.ServiceLocator;
import app.share.event.NoteShareEvent;
import app.core.main.storage.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixApplication extends AppLaunchHook {

    public static final MatrixApplication INSTANCE = new MatrixApplication();

    /**
     * The plugin object is created, subscribed and not kept here.
     */
    private final void initBridge() {
        ((XYHorizonInstance) new MatrixXYHorizonPluginMethod()).addSubscriber();
    }

    private final void initCapaProcessComponent() {
        CapaProcessComponent.INSTANCE.init(new DraftHandler());
    }

    private final void initFollowFeedComponent(Application application) {
        // changeFragmentStatus and sendVideoDetailEvent only null-check their arguments, so the
        // component's requests for them have no effect.
        FollowFeedComponent.INSTANCE.init(application, new FollowFeedCallback() {
            public void changeFragmentStatus(String page, boolean visible) {
                Intrinsics.checkParameterIsNotNull(page, "page");
            }

            public void sendBoardUpdateEvent() {
                // Kotlin default-argument constructor
                RxBus.INSTANCE.post(new BoardUpdateEvent(false, 1, null));
            }

            public void sendFollowFeedRefreshEvent() {
                RxBus.INSTANCE.post(new FollowFeedRefreshEvent());
            }

            public void sendNoteShareEvent(String id) {
                Intrinsics.checkParameterIsNotNull(id, "id");
                RxBus.INSTANCE.post(new NoteShareEvent(id));
            }

            public boolean sendShowBindPhoneEvent(Context context, boolean showDialog) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                // Returns the helper's result as is, so the component sees whether the bind-phone
                // prompt applied.
                return BindPhoneHelper.showBindPhone(context, showDialog);
            }

            public void sendVideoDetailEvent(NoteFeed noteFeed) {
                Intrinsics.checkParameterIsNotNull(noteFeed, "noteFeed");
            }
        });
    }

    private final void initProfileComponent(Application application) {
        // A new DraftRepository is handed over each time this runs.
        ProfileComponent.INSTANCE.init(application, new DraftRepository(), new ProfileCallback() {
            public void sendBindPhoneTipEvent(Context context) {
                BindPhoneHelper.showBindPhoneTip(context);
            }
        });
    }

    private final void initRTTModule(Application application) {
        ModuleLoader.load(application, new RttModuleEntry(true));
    }

    private final void registerPostDialog() {
        // The tag given to the constructor and the value returned by bizName are the same string.
        DialogRegistry.INSTANCE.register(new DialogSpec("ironFans") {
            public String bizName() {
                return "ironFans";
            }

            @Override
            public BaseRouter<?, ?, ?, ?> buildLinker(String jsonData, XhsDialog dialog, ViewGroup parentViewGroup) {
                Intrinsics.checkParameterIsNotNull(jsonData, "jsonData");
                Intrinsics.checkParameterIsNotNull(dialog, "dialog");
                Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
                KeyValueStore.of("ironFans").putBoolean("me", true);
                KeyValueStore.of("ironFans").putBoolean("follow", true);
                // Services are looked up on each call; an unregistered service comes back null and
                // its update is skipped.
                IronFansNoticeService noticeService = (IronFansNoticeService) ServiceLocator.getService(IronFansNoticeService.class);
                if (noticeService != null) {
                    noticeService.update(true);
                }
                IronFansBadgeService badgeService = (IronFansBadgeService) ServiceLocator.getService(IronFansBadgeService.class);
                if (badgeService != null) {
                    badgeService.update(true);
                }
                return (BaseRouter) new IronFansDialogBuilder().build(parentViewGroup, dialog, jsonData);
            }
        });
        // Registered under the same "ironFans" tag as the dialog, so both delivery paths lead to
        // the same state update.
        InAppPushObserverRegistry.INSTANCE.register("ironFans", new InAppPushObserver() {
            public String bizTag() {
                return "ironFans";
            }

            @Override
            public void observeInAppPushShowing(String title, String content, String icon, String link) {
                Intrinsics.checkParameterIsNotNull(title, "title");
                Intrinsics.checkParameterIsNotNull(content, "content");
                Intrinsics.checkParameterIsNotNull(icon, "icon");
                Intrinsics.checkParameterIsNotNull(link, "link");
                KeyValueStore.of("ironFans").putBoolean("me", true);
                KeyValueStore.of("ironFans").putBoolean("follow", true);
                IronFansNoticeService noticeService = (IronFansNoticeService) ServiceLocator.getService(IronFansNoticeService.class);
                if (noticeService != null) {
                    noticeService.update(true);
                }
                IronFansBadgeService badgeService = (IronFansBadgeService) ServiceLocator.getService(IronFansBadgeService.class);
                if (badgeService != null) {
                    badgeService.update(true);
                }
            }
        });
    }

    /**
     * Order matters here: the callbacks and registrations are in place before onCreate returns to
     * the launch loop.
     */
    public void onCreate(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        CapaNoteGuideManger.Companion.init(app);
        initFollowFeedComponent(app);
        initProfileComponent(app);
        initCapaProcessComponent();
        initRTTModule(app);
        initBridge();
        registerPostDialog();
    }
}
