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
import lib.net.netcore.remote.INetcoreService;
import app.task.remote.LonglinkCallback;
import app.task.remote.TaskWrapper;
import longlink.logging.Logger;

/**
 * NetcoreService provides short and long link functions.
 */

public class NetcoreService extends Service implements INetcoreService {

    /**
     * Assigned in onCreate. Every remote method below forwards to it, so none of them may run
     * before the service is created.
     */
    public INetcoreService.Stub remoteBinder;

    // ----- interface implemented for remote invocation -----
    @Override
    public IBinder asBinder() {
        // This is the same binder onBind hands to clients, so local and remote callers reach one
        // stub.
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

    // ----- interface implementation end -----

    @Override
    public IBinder onBind(Intent intent) {
        return remoteBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(TAG, "onCreate");
        // create NetcoreService stub
        remoteBinder = new NetcoreServiceStub(getApplicationContext(), new NetcoreServiceStub.Stoppable() {
            @Override
            public void onServiceDied() {
                Logger.warn(TAG, "onMainProcessDied, stopSelf");
                // A RemoteException from deinit is only printed, so stopSelf still runs.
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
        // Keeps the platform default restart behaviour of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        super.onDestroy();
    }

    private static final String TAG = "NetcoreService";
}
