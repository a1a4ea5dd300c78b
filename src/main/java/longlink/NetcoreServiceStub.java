/*
 * Serves the netcore Binder interface inside the service process. Callers start and cancel tasks,
 * log in, and drive the long-link connection through LonglinkManager, while events from the
 * connection come back through callbackProxy. init decides the caller's role: a caller whose
 * configured process name equals the package name becomes the single main callback and triggers
 * LonglinkManager.initLonglink, and any other caller is added to the callbacks map. callbackProxy
 * reads both under callbackLock and forwards each event to the main callback, and some events also
 * to every registered callback. When the main callback's binder dies, the Stoppable is told; when
 * another callback's binder dies, that callback is only removed.
 */
package longlink;

import android.content.Context;
import android.os.IBinder;
import android.os.IBinder.DeathRecipient;
import android.os.IInterface;
import android.os.RemoteException;

import app.task.remote.LonglinkCallback;
import app.task.remote.NetcoreService;
import app.task.remote.TaskWrapper;

import com.lorvodex.xynetcore.XhsLogic;
import com.lorvodex.xynetcore.common.AccountInfo;
import com.lorvodex.xynetcore.common.DeviceInfo;
import com.lorvodex.xynetcore.common.LogConfig;
import com.lorvodex.xynetcore.common.LonglinkConfig;
import com.lorvodex.xynetcore.common.NetworkDetectConfig;
import com.lorvodex.xynetcore.common.TaskProperties;

import longlink.logging.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Binder stub of the netcore service. The main process registers the main callback,
 * other processes register additional callbacks that receive broadcast events.
 */
public class NetcoreServiceStub extends NetcoreService.NetcoreStubBase {

    /**
     * Notified from mainDeathRecipient when the main callback's binder dies.
     */
    public interface Stoppable {
        void onServiceDied();
    }

    public final Context context;

    /**
     * Written by setMainCallback and cleared by unregisterAllCallbacks, both under callbackLock;
     * it stays null until a main-process init.
     */
    public LonglinkCallback mainCallback;

    /**
     * Holds callbacks from non-main processes, each mapped to the death recipient linked to its
     * binder so unregisterAllCallbacks can unlink it. A callback registered twice is kept once.
     */
    public final HashMap<LonglinkCallback, DeathRecipient> callbacks = new HashMap<>();

    /**
     * Handed to LonglinkManager.initLonglink as the listener for connection events. Every
     * forwarder copies mainCallback under callbackLock and calls it outside the lock, so no remote
     * call runs while the lock is held. Except in onRawMessage, a RemoteException from a target is
     * printed and the remaining targets still get the event.
     */
    public final LonglinkCallback callbackProxy = new LonglinkCallback() {
        @Override
        public int onMainMessage(byte[] bytes) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    cb.onMainMessage(bytes);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // The main callback's return value is dropped, and the proxy always reports 0.
            return 0;
        }

        @Override
        public void onStateChanged(int status) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    cb.onStateChanged(status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // State changes also go to every registered callback. The key set is copied under the
            // lock and iterated outside it, so a death recipient removing an entry during the loop
            // cannot disturb the iteration.
            List<LonglinkCallback> callbacks;
            synchronized (callbackLock) {
                callbacks = new LinkedList<>(NetcoreServiceStub.this.callbacks.keySet());
            }
            for (LonglinkCallback callback : callbacks) {
                try {
                    callback.onStateChanged(status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public int onMessage(byte[] bytes) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    cb.onMessage(bytes);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // This is the same broadcast as onStateChanged: the main callback goes first, then a
            // snapshot of the registered callbacks.
            List<LonglinkCallback> callbacks;
            synchronized (callbackLock) {
                callbacks = new LinkedList<>(NetcoreServiceStub.this.callbacks.keySet());
            }
            for (LonglinkCallback callback : callbacks) {
                try {
                    callback.onMessage(bytes);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            return 0;
        }

        @Override
        public int onRawMessage(byte[] bytes) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                // Unlike the other forwarders, this one does not catch a RemoteException, so it
                // propagates to the caller.
                cb.onRawMessage(bytes);
            }
            return 0;
        }

        @Override
        public void onEvent(int status) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    cb.onEvent(status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Events are broadcast as well; a failure on one callback is printed and the loop
            // moves on to the next.
            List<LonglinkCallback> callbacks;
            synchronized (callbackLock) {
                callbacks = new LinkedList<>(NetcoreServiceStub.this.callbacks.keySet());
            }
            for (LonglinkCallback callback : callbacks) {
                try {
                    callback.onEvent(status);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public String[] onNewDns(String host) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    return cb.onNewDns(host);
                } catch (RemoteException ignored) {
                }
            }
            // Null is returned both when no main callback is set and when the remote call fails.
            return null;
        }

        // Profile reports go only to the main callback, never to the registered ones.
        @Override
        public void reportConnectProfile(byte[] bytes) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    cb.reportConnectProfile(bytes);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void reportNetworkDetectResult(boolean needRestartNetwork) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    cb.reportNetworkDetectResult(needRestartNetwork);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // The detect result is broadcast, so every registered process learns whether a network
            // restart is needed.
            List<LonglinkCallback> callbacks;
            synchronized (callbackLock) {
                callbacks = new LinkedList<>(NetcoreServiceStub.this.callbacks.keySet());
            }
            for (LonglinkCallback callback : callbacks) {
                try {
                    callback.reportNetworkDetectResult(needRestartNetwork);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void reportDnsProfile(byte[] bytes) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    cb.reportDnsProfile(bytes);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void reportNoopProfile(byte[] bytes) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    cb.reportNoopProfile(bytes);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void reportTaskProfile(byte[] bytes) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    cb.reportTaskProfile(bytes);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        // Kick notices reach only the main callback.
        @Override
        public void onKicked(String reason) throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    cb.onKicked(reason);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean requestLogin(AccountInfo info, DeviceInfo deviceInfo) throws RemoteException {
            // If either info is missing, the main callback is not asked and the answer is false.
            // False is also returned when no main callback is set or the remote call fails.
            if (info != null && deviceInfo != null) {
                LonglinkCallback cb;
                synchronized (callbackLock) {
                    cb = mainCallback;
                }
                if (cb != null) {
                    try {
                        return cb.requestLogin(info, deviceInfo);
                    } catch (RemoteException ignored) {
                    }
                }
            }
            return false;
        }

        @Override
        public boolean isAppForeground() throws RemoteException {
            LonglinkCallback cb;
            synchronized (callbackLock) {
                cb = mainCallback;
            }
            if (cb != null) {
                try {
                    return cb.isAppForeground();
                } catch (RemoteException ignored) {
                }
            }
            // With no main callback, or after a failed call, the app is treated as being in the
            // background.
            return false;
        }

        @Override
        public IBinder asBinder() {
            // Returns null. The proxy is an anonymous in-process object passed to LonglinkManager,
            // not a Binder.
            return null;
        }
    };

    /**
     * setMainCallback links this to the current main callback's binder, and the Stoppable is told
     * when that process dies. It is one shared instance, so setMainCallback unlinks it from the
     * old binder before linking it to the new one.
     */
    public final DeathRecipient mainDeathRecipient = new DeathRecipient() {

        public void binderDied() {
            Logger.error("NetcoreServiceStub", "main binder died");
            stopListener.onServiceDied();
        }

    };

    public final Stoppable stopListener;

    public NetcoreServiceStub(Context context, Stoppable stopListener) {
        // Stores the application context, which init uses for the package name, Logger.init and
        // LonglinkManager.initLonglink.
        this.context = context.getApplicationContext();
        this.stopListener = stopListener;
    }

    @Override
    public int startTask(TaskWrapper remoteTask, TaskProperties properties) throws RemoteException {
        // Wraps the caller's remote task in a LonglinkTask that relays progress, received data and
        // payload requests over Binder. Here TaskWrapper means app.task.remote.TaskWrapper,
        // because the import shadows longlink.TaskWrapper. The method returns whatever
        // LonglinkManager.sendTask returns.
        LonglinkTask task = new LonglinkTask(properties) {
            @Override
            public void onProgress(int current, int total) {
                try {
                    remoteTask.updateTask(current, total);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceive(byte[] data) {
                try {
                    remoteTask.sendData(data);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public byte[] getPayload() {
                try {
                    return remoteTask.getData();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // A failed fetch yields a null payload, and longlink.TaskWrapper.writeRequest
                // turns that into a false result with nothing written.
                return null;
            }
        };

        return LonglinkManager.sendTask(task);
    }

    @Override
    public void setAccountInfo(AccountInfo accountInfo, DeviceInfo deviceInfo) throws RemoteException {
        // Both arguments must be non-null, since their fields are read directly. Their values are
        // copied into XhsLogic's account and device types before login.
        LonglinkManager.login(new XhsLogic.AccountInfo(accountInfo.uid, accountInfo.sid, accountInfo.app, true),
                new XhsLogic.DeviceInfo(deviceInfo.appVersion, deviceInfo.deviceId, deviceInfo.platform,
                        deviceInfo.os, deviceInfo.deviceName, deviceInfo.osVersion, deviceInfo.fingerprint));
    }

    @Override
    public void init(LonglinkConfig config, NetworkDetectConfig networkDetectConfig,
                     LogConfig logConfig, LonglinkCallback callback) throws RemoteException {
        // Logging is set up first, using config.enabled, so the role decision below is already
        // logged.
        Logger.init(context, config.enabled);

        String packNameDefault = context.getPackageName();
        String packNameConfig = config.getProcessName();
        // On Android the main process name defaults to the package name, so equality marks the
        // main process. For example, package com.example.app with process name
        // com.example.app:push takes the else branch and only registers its callback.
        if (packNameDefault.equals(packNameConfig)) {
            Logger.debug("NetcoreServiceStub", "init called by main process");
            setMainCallback(callback);
            // Only the main process initialises the connection. The main callback is set before
            // initLonglink, so any event raised during it already finds a target.
            LonglinkManager.initLonglink(context, config, networkDetectConfig, logConfig, callbackProxy);
        } else {
            Logger.debug("NetcoreServiceStub", "init called by sub process");
            registerCallback(callback);
        }

    }

    /**
     * Adds a non-main callback and links a death recipient that removes it again. Null and
     * already-present callbacks are ignored, and the cast requires the callback to be an
     * IInterface.
     */
    public final void registerCallback(final LonglinkCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (callbackLock) {
            if (!callbacks.containsKey(callback)) {
                DeathRecipient dr = new IBinder.DeathRecipient() {
                    public void binderDied() {
                        Logger.error("NetcoreServiceStub", "binder died: " + callback);
                        synchronized (callbackLock) {
                            callbacks.remove(callback);
                        }
                    }

                };
                IBinder binder = ((IInterface) callback).asBinder();
                // Without a binder, no death link is made, and the callback stays until
                // unregisterAllCallbacks.
                if (binder != null) {
                    try {
                        binder.linkToDeath(dr, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                }
                // The callback is stored even if linkToDeath failed, so in that case it also stays
                // until unregisterAllCallbacks.
                callbacks.put(callback, dr);
            }
        }
    }

    /**
     * Unlinks every death recipient and drops the main and registered callbacks in one hold of
     * callbackLock, after which callbackProxy forwards to nobody. The Stoppable is not told.
     */
    public final void unregisterAllCallbacks() {
        Logger.info("NetcoreServiceStub", "unregAllCallbacks");
        synchronized (callbackLock) {
            if (mainCallback != null) {
                IBinder binder = ((IInterface) mainCallback).asBinder();
                if (binder != null) {
                    try {
                        binder.unlinkToDeath(mainDeathRecipient, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mainCallback = null;
            }
            Set<Entry<LonglinkCallback, DeathRecipient>> set = callbacks.entrySet();
            for (Entry<LonglinkCallback, DeathRecipient> entry : set) {
                IBinder binder = ((IInterface) entry.getKey()).asBinder();
                if (binder != null) {
                    try {
                        binder.unlinkToDeath(entry.getValue(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Clearing after the loop, rather than removing entries inside it, keeps the entry-set
            // iteration valid.
            callbacks.clear();
        }
    }

    @Override
    public void cancelTask(int taskId) throws RemoteException {
        LonglinkManager.stopTask(taskId);
    }

    /**
     * Static, so every instance of this class synchronises on the same lock object.
     */
    private static final String callbackLock = "callbackLock";

    /**
     * Replaces the main callback and moves mainDeathRecipient from the old binder to the new one;
     * passing null just clears it. Without the unlink, a later death of the old process would
     * still call onServiceDied.
     */
    public final void setMainCallback(LonglinkCallback callback) {
        Logger.debug("NetcoreServiceStub", "regMainCallback: " + callback);
        synchronized (callbackLock) {
            if (mainCallback != null) {
                IBinder oldBinder = ((IInterface) this.mainCallback).asBinder();
                if (oldBinder != null) {
                    try {
                        oldBinder.unlinkToDeath(this.mainDeathRecipient, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            this.mainCallback = callback;
            if (this.mainCallback != null) {
                IBinder newBinder = ((IInterface) this.mainCallback).asBinder();
                if (newBinder != null) {
                    try {
                        newBinder.linkToDeath(mainDeathRecipient, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    @Override
    public String getVersion() throws RemoteException {
        // The version string is the value of LonglinkManager.getChatToken().
        return LonglinkManager.getChatToken();
    }

    @Override
    public long getLastActiveTime() throws RemoteException {
        // LonglinkManager's server timestamp is reported as the last active time.
        return LonglinkManager.getServerTimestamp();
    }

    @Override
    public void triggerCrash() throws RemoteException {
        XhsLogic.nativeCrash();
    }

    @Override
    public void resetConnection() throws RemoteException {
        LonglinkManager.ensureLonglinkConnected();
    }

    @Override
    public boolean isAlive() throws RemoteException {
        // Always true. If the service process were gone, the Binder call would fail before
        // reaching this method.
        return true;
    }

    @Override
    public void restartNetwork() throws RemoteException {
        LonglinkManager.onNetworkChanged();
    }

    @Override
    public void deinit() throws RemoteException {
        Logger.info("NetcoreServiceStub", "deinit");
        // Callbacks are dropped before LonglinkManager.deinit, so events raised during teardown
        // reach no client.
        unregisterAllCallbacks();
        LonglinkManager.deinit();
    }

    @Override
    public void logout() throws RemoteException {
        LonglinkManager.logout();
    }

    @Override
    public void onForeground(boolean isForeground) throws RemoteException {
        LonglinkManager.onForeground(isForeground);
    }
}
