/*
 * Runs a bound Android service whose binder is a NetcoreServiceStub. The stub is created in
 * onCreate and returned from onBind, so clients in other processes talk to the stub directly. Each
 * remote-interface method here forwards its arguments unchanged to that same stub and returns the
 * stub's result, so the class adds only logging and lifecycle handling. When the stub reports
 * through its Stoppable callback that the other side has died, the service deinitialises the stub
 * and then stops itself.
 */
package com.lorvodex.xynetcore;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.lorvodex.xynetcore.common.AccountInfo;
import com.lorvodex.xynetcore.common.DeviceInfo;
import com.lorvodex.xynetcore.common.LogConfig;
import com.lorvodex.xynetcore.common.LonglinkConfig;
import com.lorvodex.xynetcore.common.NetworkDetectConfig;
import com.lorvodex.xynetcore.common.TaskProperties;

import longlink.NetcoreServiceStub;
import app.task.remote.LonglinkCallback;
import app.task.remote.TaskWrapper;
import longlink.logging.Logger;

/**
 * NetcoreService provides short and long link functions.
 */

public class NetcoreService extends Service implements app.task.remote.NetcoreService {

    /**
     * Set once in onCreate. Every forwarding method and onBind read it, so they all depend on
     * onCreate having run first.
     */
    public app.task.remote.NetcoreService.NetcoreStubBase remoteBinder;

    // ----- interface implemented for remote invocation -----
    @Override
    public IBinder asBinder() {
        // Returns the same stub object that onBind hands out, so local and remote callers reach
        // one instance.
        return remoteBinder;
    }

    @Override
    public boolean isAlive() throws RemoteException {
        return remoteBinder.isAlive();
    }

    @Override
    public int startTask(TaskWrapper taskWrapper, TaskProperties properties) throws RemoteException {
        return remoteBinder.startTask(taskWrapper, properties);
    }

    @Override
    public void init(LonglinkConfig longlinkConfig,
                     NetworkDetectConfig networkDetectConfig,
                     LogConfig logConfig,
                     LonglinkCallback callback) throws RemoteException {

        // Logs the call, then passes the three configs and the callback through unchanged.
        Logger.info(TAG, "init");

        remoteBinder.init(longlinkConfig, networkDetectConfig, logConfig, callback);
    }

    @Override
    public void setAccountInfo(AccountInfo accountInfo, DeviceInfo deviceInfo) throws RemoteException {
        remoteBinder.setAccountInfo(accountInfo, deviceInfo);
    }

    @Override
    public long getLastActiveTime() throws RemoteException {
        return remoteBinder.getLastActiveTime();
    }

    @Override
    public String getVersion() throws RemoteException {
        return remoteBinder.getVersion();
    }

    @Override
    public void onForeground(boolean foreground) throws RemoteException {
        remoteBinder.onForeground(foreground);
    }

    @Override
    public void restartNetwork() throws RemoteException {
        remoteBinder.restartNetwork();
    }

    @Override
    public void cancelTask(int taskId) throws RemoteException {
        remoteBinder.cancelTask(taskId);
    }

    @Override
    public void triggerCrash() throws RemoteException {
        remoteBinder.triggerCrash();
    }

    @Override
    public void resetConnection() throws RemoteException {
        remoteBinder.resetConnection();
    }

    @Override
    public void deinit() throws RemoteException {
        remoteBinder.deinit();
    }

    @Override
    public void logout() throws RemoteException {
        remoteBinder.logout();
    }

    // ----- interface implementation end -----

    @Override
    public IBinder onBind(Intent intent) {
        // The intent is ignored: every client gets the one stub built in onCreate.
        return remoteBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The stub is built here because it needs getApplicationContext, which a service can only
        // use once it is attached.
        Logger.info(TAG, "onCreate");
        // create NetcoreService stub
        remoteBinder = new NetcoreServiceStub(getApplicationContext(), new NetcoreServiceStub.Stoppable() {
            @Override
            public void onServiceDied() {
                // The stub is deinitialised before stopSelf. stopSelf still runs when deinit
                // throws RemoteException, because the exception is only printed.
                Logger.warn(TAG, "onMainProcessDied, stopSelf");
                try {
                    remoteBinder.deinit();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                stopSelf();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Adds nothing to the base behaviour, so the restart policy is whatever
        // Service.onStartCommand returns.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        super.onDestroy();
    }

    private static final String TAG = "NetcoreService";
}
