/*
 * Hooks the private-messaging module into app startup and ties its connection to account status.
 * onCreate registers and initialises the module, then subscribes to account status changes to
 * start, restart or stop the IM session and connection. It then connects, initialises the session
 * and gives ImInitializer a lazy source of common request parameters. onTerminate clears cached
 * content, tears down the module and disconnects.
 */
package com.lorvodex.xhs.app;

import android.app.Application;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

import app.core.account.manager.AccountManager2;
import lib.core.chat.connection.ImConnection;
import lib.core.chat.init.ImInitializer;
import lib.core.chat.message.ContentHost;
import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import app.lifecycle.AppLaunchHook;
import app.commonparams.CommonParamsBuilder;
import app.net.trace.CommonParams;
import app.discover.launch.ImModuleEntry;
import modules.bridge.app.lifecycle.im.ImModuleLifecycle;

/**
 * 私信组件
 */
public final class IMApplication extends AppLaunchHook {
    public static final IMApplication INSTANCE = new IMApplication();

    @Override public void onAsynCreate(Application app) {
        BaseModuleFactory module = ModuleLoader.get(ImModuleEntry.class);
        ((ImModuleLifecycle) ((ImModuleEntry) module).getLifecycle()).onAsynCreate(app);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(final Application app) {
        ModuleLoader.register(app, new ImModuleEntry(true));

        // init im module
        BaseModuleFactory module = ModuleLoader.get(ImModuleEntry.class);
        ((ImModuleLifecycle) ((ImModuleEntry) module).getLifecycle()).onCreate(app);

        Observable<Integer> statusObservable = AccountManager2.INSTANCE.observeStatus();
        // With ScopeProvider.UNBOUND the subscription is never disposed by a scope. It stays
        // active until the status observable completes or errors.
        Object subscribeProxy = statusObservable.as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        ((ObservableSubscribeProxy<Integer>) subscribeProxy).subscribe(new Consumer<Integer>() {

            @Override
            public void accept(Integer integer) {
                if (integer != null) {
                    // Statuses 0, 1 and 2 start the session, and only 1 also reconnects; for
                    // example, status 1 runs start, then disconnect, then connect. Status 3 stops
                    // the session, disconnects and falls into default. Null and any other value do
                    // nothing.
                    switch (integer.intValue()) {
                        case 0:
                        case 1:
                        case 2:
                            ImConnection.INSTANCE.getSession().start();
                            if (integer.intValue() == 1) {
                                ImConnection.INSTANCE.disconnect();
                                ImConnection.INSTANCE.connect();
                            }
                            return;
                        case 3:
                            ImConnection.INSTANCE.getSession().stop();
                            ImConnection.INSTANCE.disconnect();
                        default:
                            return;
                    }
                }
            }
        }, new Consumer<Throwable>() {

            // Errors from the status stream are swallowed, with no logging or retry.
            @Override
            public void accept(Throwable it) {
            }
        });
        // The initial connect and session init run whatever the current account status is.
        ImConnection.INSTANCE.connect();
        ImConnection.INSTANCE.getSession().init();
        // The builder runs only when ImInitializer invokes it, and each call builds the common
        // params from the application context.
        ImInitializer.INSTANCE.init(new Function0<CommonParamsBuilder>() {

            @Override
            public CommonParamsBuilder invoke() {
                return CommonParams.INSTANCE.buildCommonParams(app.getApplicationContext());
            }
        });
    }

    @Override
    public void onTerminate(Application app) {
        super.onTerminate(app);

        // The content cache is cleared before the module teardown, and the connection is closed
        // last.
        ContentHost.INSTANCE.clear();

        BaseModuleFactory module = ModuleLoader.get(ImModuleEntry.class);
        ((ImModuleLifecycle) ((ImModuleEntry) module).getLifecycle()).onTerminate(app);
        ImConnection.INSTANCE.disconnect();
    }
}
