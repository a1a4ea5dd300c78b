/*
 * Brings the capa module up at startup. onCreate registers its entry, calls the module's onCreate
 * and subscribes to its share events; onAsynCreate forwards to the same module, so onCreate must
 * run first. A share event that carries a red packet opens a red-packet web view. Otherwise,
 * unless the current activity belongs to the capa library package, the event may route back to the
 * index page and then, 20 ms later, shows the share dialog for its note on whichever activity is
 * current by then.
 */
package com.lorvodex.xhs.app;

import android.app.Activity;
import android.app.Application;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.matrix.followfeed.RedPacketWebViewActivity;
import com.lorvodex.pages.IndexPage;
import com.lorvodex.pages.Page;
import com.lorvodex.pages.PageExtensionsKt;

import host.bridge.api.module.capa.CapaModuleProxy;
import host.bridge.api.module.capa.CapaShareEvent;
import host.bridge.api.module.capa.CapaShareListener;

import kotlin.text.StringsKt;

import app.module.ModuleLoader;
import app.lifecycle.AppLaunchHook;
import app.util.ScreenUtils;
import lib.core.share.ShareCallback;
import lib.core.share.ui.dialog.ShareDialogHelper;
import app.discover.launch.CapaEntry;

import org.jetbrains.annotations.NotNull;

/**
 * capa module
 */
public final class CapaApplicationProxy extends AppLaunchHook {

    public static final CapaApplicationProxy INSTANCE = new CapaApplicationProxy();

    private CapaApplicationProxy() {}

    /**
     * One callback is shared by every dialog opened here. Show and dismiss delegate to the default
     * implementations, success posts ShareSuccessToast to the main thread, and cancel and fail are
     * ignored.
     */
    public static final ShareCallback shareCallback = new ShareCallback() {

        @Override
        public void onShareViewShow() {
            ShareCallback.DefaultImpls.onShow(this);
        }

        @Override
        public void onShareViewDismiss() {
            ShareCallback.DefaultImpls.onDismiss(this);
        }

        @Override
        public void onCancel(int shareType) {}

        @Override
        public void onFail(int failCode, int shareType) {}

        @Override
        public void onSuccess(int shareType) {
            ScreenUtils.postToMainThread(ShareSuccessToast.INSTANCE);
        }
    };

    @Override
    public void onAsynCreate(@NotNull Application app) {
        CapaEntry capaFactory = ModuleLoader.get(CapaEntry.class);
        CapaModuleProxy capaModule = (CapaModuleProxy) capaFactory.getModule();
        capaModule.onAsynCreate(app);
    }

    boolean filterCapaPage(Activity activity) {
        // Matches on the canonical name's package prefix, so com.lorvodex.capa.lib.Foo matches.
        // Anonymous and local classes have no canonical name; they become an empty string, which
        // never matches.
        String canonicalName = activity.getClass().getCanonicalName();
        if (canonicalName == null) {
            canonicalName = "";
        }
        return StringsKt.startsWith(canonicalName, "com.lorvodex.capa.lib", false);
    }

    @Override
    public void onCreate(@NotNull Application app) {
        ModuleLoader.register(app, new CapaEntry(true));
        CapaEntry capaFactory = ModuleLoader.get(CapaEntry.class);
        CapaModuleProxy capaModule = (CapaModuleProxy) capaFactory.getModule();
        capaModule.onCreate(app);

        capaFactory = ModuleLoader.get(CapaEntry.class);
        capaModule = (CapaModuleProxy) capaFactory.getModule();
        capaModule.addShareOperateListener(new CapaShareListener() {
            @Override
            public final void onReceived(CapaShareEvent it) {
                // Nothing happens when no activity has been resumed yet or the last resumed one
                // has been collected.
                Activity current = AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
                if (current != null) {
                    if (it.hasRedPacket()) {
                        RedPacketWebViewActivity.Companion companion = RedPacketWebViewActivity.Companion;
                        String redPacketUrl = it.redPackaetUrl();
                        RedPacketWebViewActivity.Companion.start$default(companion, current, redPacketUrl, false, false, 12, null);
                        // Returns after opening the red-packet page, so no share dialog follows.
                        return;
                    }

                    // Events that arrive while a capa library page is current are dropped.
                    if (!filterCapaPage(current)) {
                        if (it.backToIndex()) {
                            Page indexPage = new IndexPage(0, false, 2, null);

                            Routers.build(indexPage.getUrl()).with(PageExtensionsKt.toBundle(indexPage)).open(current);
                        }

                        // Re-reads the current activity after 20 ms, so if the index route above
                        // has resumed another activity, the dialog attaches to that one; the capa
                        // page check is repeated for it.
                        ScreenUtils.postDelayedToMainThread(new Runnable() {
                            @Override
                            public final void run() {
                                Activity current = AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
                                if (current != null) {
                                    if (!filterCapaPage(current)) {
                                        NoteItemBean bean = it.noteItem();
                                        ShareDialogHelper.showShareDialog(current, bean, shareCallback);
                                    }
                                }
                            }
                        }, 20L);
                    }
                }
            }
        });
    }
}
