/*
 * Defines the binder contract of the netcore service in the same Stub and Proxy shape as
 * LonglinkCallback. NetcoreStubBase decodes transactions in the service process and calls its
 * subclass, while its private Proxy encodes calls from the client process. init sends the configs
 * together with a LonglinkCallback binder, which the service side wraps so it can call back into
 * the client; startTask does the same with a TaskWrapper binder. The default methods are alternate
 * names that forward one way to the abstract calls. Object arguments travel behind a 1 or 0
 * presence marker and arrive as null when absent.
 */
package app.task.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorvodex.xynetcore.common.AccountInfo;
import com.lorvodex.xynetcore.common.DeviceInfo;
import com.lorvodex.xynetcore.common.LogConfig;
import com.lorvodex.xynetcore.common.LonglinkConfig;
import com.lorvodex.xynetcore.common.NetworkDetectConfig;
import com.lorvodex.xynetcore.common.TaskProperties;

/**
 * Binder interface of the netcore service (the long link, in its own process). NetcoreStubBase is
 * the service side, its Proxy the client side in the other process. The client's names for some
 * calls (login, sendTask, chat token, server time, service alive) are the same calls.
 */
public interface NetcoreService extends IInterface {

    /**
     * Differs from LonglinkCallback's descriptor, so a parcel built for one interface is refused
     * by the other's enforceInterface.
     */
    String DESCRIPTOR = "app.task.remote.NetcoreService";
    /** Starts the long link with its configs; the callback receives its events. */
    void init(LonglinkConfig config, NetworkDetectConfig networkDetectConfig, LogConfig logConfig, LonglinkCallback callback) throws RemoteException;
    /** Logs the session in with the account and device. */
    void setAccountInfo(AccountInfo accountInfo, DeviceInfo deviceInfo) throws RemoteException;
    /** Sends a task; returns its id. The wrapper gives the request bytes and takes the answer. */
    int startTask(TaskWrapper taskWrapper, TaskProperties properties) throws RemoteException;
    /** Stops a task. */
    void cancelTask(int taskId) throws RemoteException;
    /** The chat token of the session ("" before login). */
    String getVersion() throws RemoteException;
    /** The server's clock as the long link knows it. */
    long getLastActiveTime() throws RemoteException;
    /** Crashes the long-link library (a developer tool). */
    void triggerCrash() throws RemoteException;
    /** Makes sure the long link is connected. */
    void resetConnection() throws RemoteException;
    /** Whether the service answers. */
    boolean isAlive() throws RemoteException;
    /** Tells the long link that the network changed. */
    void restartNetwork() throws RemoteException;
    /** Stops the long link. */
    void deinit() throws RemoteException;
    /** Logs the session out. */
    void logout() throws RemoteException;
    /** Whether the app is in the foreground. */
    void onForeground(boolean foreground) throws RemoteException;
    /**
     * Forwards one way only, so these aliases cannot loop. The Stub dispatches to setAccountInfo,
     * never to login, so overriding login alone is not reached by remote calls.
     */
    default void login(AccountInfo accountInfo, DeviceInfo deviceInfo) throws RemoteException {
        setAccountInfo(accountInfo, deviceInfo);
    }

    /**
     * Remote calls likewise reach startTask, not sendTask.
     */
    default int sendTask(TaskWrapper taskWrapper, TaskProperties properties) throws RemoteException {
        return startTask(taskWrapper, properties);
    }

    /**
     * A client calling getChatToken on a Proxy goes out as the getVersion transaction.
     */
    default String getChatToken() throws RemoteException {
        return getVersion();
    }

    default long getServerTime() throws RemoteException {
        return getLastActiveTime();
    }

    default boolean isServiceAlive() throws RemoteException {
        return isAlive();
    }

    abstract class NetcoreStubBase extends Binder implements NetcoreService {
        /**
         * Numbered from FIRST_CALL_TRANSACTION independently of LonglinkCallback's codes. Client
         * and service must list the calls in the same order, or a code reaches the wrong method.
         */
        static final int TRANSACTION_init = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_setAccountInfo = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_startTask = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_cancelTask = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getLastActiveTime = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_triggerCrash = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_resetConnection = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_isAlive = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_restartNetwork = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_deinit = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_logout = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_onForeground = IBinder.FIRST_CALL_TRANSACTION + 12;

        public NetcoreStubBase() {
            // Attaching under DESCRIPTOR lets asInterface in the service's own process return this
            // object rather than a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder: the object itself in this process, a Proxy otherwise. */
        public static NetcoreService asInterface(IBinder obj) {
            // A null binder gives null, not a Proxy.
            if (obj == null) {
                return null;
            }
            // Only an object attached in this process is found. From another process the binder is
            // wrapped in the private Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof NetcoreService) {
                return (NetcoreService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query is answered before the switch, without a token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_init: {
                    data.enforceInterface(DESCRIPTOR);
                    // Each config is null when the caller passed null: a 0 marker means no object
                    // follows, so the next read is the following marker.
                    LonglinkConfig config = data.readInt() != 0 ? LonglinkConfig.CREATOR.createFromParcel(data) : null;
                    NetworkDetectConfig networkDetectConfig = data.readInt() != 0 ? NetworkDetectConfig.CREATOR.createFromParcel(data) : null;
                    LogConfig logConfig = data.readInt() != 0 ? LogConfig.CREATOR.createFromParcel(data) : null;
                    // Wrapped through LonglinkCallback.Stub.asInterface: a binder from another
                    // process becomes a LonglinkCallback.Proxy, so every callback the service
                    // makes is a blocking binder call into the client. A null binder gives a null
                    // callback.
                    LonglinkCallback callback = LonglinkCallback.Stub.asInterface(data.readStrongBinder());
                    this.init(config, networkDetectConfig, logConfig, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAccountInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Unlike LonglinkCallback.requestLogin, absent objects arrive here as null
                    // rather than as blank ones, and nothing is written back.
                    AccountInfo accountInfo = data.readInt() != 0 ? AccountInfo.CREATOR.createFromParcel(data) : null;
                    DeviceInfo deviceInfo = data.readInt() != 0 ? DeviceInfo.CREATOR.createFromParcel(data) : null;
                    this.setAccountInfo(accountInfo, deviceInfo);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startTask: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read in the order the Proxy writes them: the wrapper binder first, then the
                    // properties marker.
                    TaskWrapper taskWrapper = TaskWrapper.Stub.asInterface(data.readStrongBinder());
                    TaskProperties properties = data.readInt() != 0 ? TaskProperties.CREATOR.createFromParcel(data) : null;
                    int _result = this.startTask(taskWrapper, properties);
                    reply.writeNoException();
                    // The task id that cancelTask later takes.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cancelTask: {
                    data.enforceInterface(DESCRIPTOR);
                    int taskId = data.readInt();
                    this.cancelTask(taskId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getVersion();
                    reply.writeNoException();
                    // writeString accepts null, so a null result reaches the Proxy as null.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getLastActiveTime: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getLastActiveTime();
                    reply.writeNoException();
                    // Written as a long to match the Proxy's readLong.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_triggerCrash: {
                    data.enforceInterface(DESCRIPTOR);
                    this.triggerCrash();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resetConnection: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resetConnection();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isAlive: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAlive();
                    reply.writeNoException();
                    // Written as 1 or 0; the Proxy treats any nonzero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_restartNetwork: {
                    data.enforceInterface(DESCRIPTOR);
                    this.restartNetwork();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deinit: {
                    data.enforceInterface(DESCRIPTOR);
                    this.deinit();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_logout: {
                    data.enforceInterface(DESCRIPTOR);
                    this.logout();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onForeground: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true.
                    boolean foreground = data.readInt() != 0;
                    this.onForeground(foreground);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Any other code goes to Binder.onTransact, which handles the framework's own
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** The calling side in another process. */
        private static final class Proxy implements NetcoreService {
            /**
             * The service's binder; every call is a blocking transact on it.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void init(LonglinkConfig config, NetworkDetectConfig networkDetectConfig, LogConfig logConfig, LonglinkCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The config, network and log markers, then the callback binder, are written
                    // in exactly the order the Stub's init case reads them.
                    if (config != null) {
                        data.writeInt(1);
                        config.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (networkDetectConfig != null) {
                        data.writeInt(1);
                        networkDetectConfig.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (logConfig != null) {
                        data.writeInt(1);
                        logConfig.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The callback goes as a binder reference, not as data, and a null callback
                    // writes a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_init, data, reply, 0);
                    // Rethrows an exception the service reported, before the parcels are recycled
                    // in the finally block.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAccountInfo(AccountInfo accountInfo, DeviceInfo deviceInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (accountInfo != null) {
                        data.writeInt(1);
                        accountInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (deviceInfo != null) {
                        data.writeInt(1);
                        deviceInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_setAccountInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int startTask(TaskWrapper taskWrapper, TaskProperties properties) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The wrapper is passed by reference like the init callback, so the service
                    // talks back to this process's object through it.
                    data.writeStrongBinder(taskWrapper != null ? taskWrapper.asBinder() : null);
                    if (properties != null) {
                        data.writeInt(1);
                        properties.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_startTask, data, reply, 0);
                    reply.readException();
                    // The task id the service assigned.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelTask(int taskId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(taskId);
                    // Flag 0 makes even a void call wait until the service's onTransact returns.
                    remote.transact(TRANSACTION_cancelTask, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getVersion, data, reply, 0);
                    reply.readException();
                    // Null when the service returned null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getLastActiveTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getLastActiveTime, data, reply, 0);
                    reply.readException();
                    // Read as a long, matching the Stub's writeLong.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void triggerCrash() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Still a two-way call. If the service process dies before replying, transact
                    // throws a DeadObjectException, which is a RemoteException, to the caller.
                    remote.transact(TRANSACTION_triggerCrash, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resetConnection() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_resetConnection, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAlive() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isAlive, data, reply, 0);
                    reply.readException();
                    // Any nonzero value counts as alive. A service that cannot be reached throws a
                    // RemoteException instead of returning false.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void restartNetwork() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_restartNetwork, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deinit() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_deinit, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void logout() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_logout, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onForeground(boolean foreground) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written as 1 or 0 to match the Stub's nonzero test.
                    data.writeInt(foreground ? 1 : 0);
                    remote.transact(TRANSACTION_onForeground, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
