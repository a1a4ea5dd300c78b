/*
 * Defines the binder contract for callbacks from the netcore process, in the usual AIDL shape.
 * Stub turns incoming transactions into calls on a local implementation, and Proxy turns local
 * calls into transactions on a remote binder. Both sides must agree on the transaction codes and
 * on the order in which each call writes and reads its Parcel fields. Several events have two
 * names whose defaults forward to each other, so a call under either name reaches whichever one an
 * implementation overrides. NetcoreCallback narrows session state to a single abstract hook.
 */
package app.task.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorvodex.xynetcore.common.AccountInfo;
import com.lorvodex.xynetcore.common.DeviceInfo;

/**
 * Binder interface through which the netcore (long link) tells its client about connection
 * state, incoming packets and statistics, and asks it for login data, DNS answers and the
 * foreground state. Stub is the receiving side, Proxy the calling side in the other process.
 */
public interface LonglinkCallback extends IInterface {

    /**
     * Used three ways: as the key under which the Stub attaches itself, as the token every Proxy
     * call writes first, and as the token enforceInterface checks. Both processes must therefore
     * use the same string.
     */
    String DESCRIPTOR = "app.task.remote.LonglinkCallback";
    /** Whether the app is in the foreground. */
    boolean isAppForeground() throws RemoteException;
    /** The long-link session moved to a new state (XhsLogic.SessionStatus values). */
    default void reportSessionStatus(int status) throws RemoteException {
        // Forwards to onStateChanged, whose default forwards back here. At least one of the pair
        // must be overridden, or each default calls the other until the stack overflows.
        onStateChanged(status);
    }
    /** Connection statistics, serialized. */
    void reportConnectProfile(byte[] profile) throws RemoteException;
    /** DNS lookup statistics, serialized. */
    void reportDnsProfile(byte[] profile) throws RemoteException;
    /** Task statistics, serialized. */
    void reportTaskProfile(byte[] profile) throws RemoteException;
    /** Heartbeat statistics, serialized. */
    void reportNoopProfile(byte[] profile) throws RemoteException;
    /** The outcome of a network check: whether the network stack should be restarted. */
    void reportNetworkDetectResult(boolean needRestartNetwork) throws RemoteException;
    /** The long-link connection moved to a new state. */
    default void onLongLinkStatusChange(int status) throws RemoteException {
        // Pairs with onEvent in the same way: one of the two must be overridden.
        onEvent(status);
    }
    /** The server closed the session; the reason comes with it. */
    void onKicked(String reason) throws RemoteException;
    /** A signal packet arrived; returns an ack code. */
    default int onSignal(byte[] data) throws RemoteException {
        // Pairs with onMainMessage. Whatever ack code the override returns is what the Stub writes
        // into the reply.
        return onMainMessage(data);
    }
    /** A push packet arrived; returns an ack code. */
    default int onPush(byte[] data) throws RemoteException {
        return onMessage(data);
    }
    /** A chat packet arrived; returns an ack code. */
    default int onChat(byte[] data) throws RemoteException {
        // Pairs with onRawMessage; the same rule applies to onPush and onMessage.
        return onRawMessage(data);
    }
    /** Addresses to use for the host, or null to resolve it as usual. */
    String[] onNewDns(String host) throws RemoteException;
    /** Fills the blank account and device objects for a login; false when nobody is logged in. Both are out parameters. */
    boolean requestLogin(AccountInfo accountInfo, DeviceInfo deviceInfo) throws RemoteException;
    // The long-link service's names for the same events: a signal packet goes to the main client
    // only (onMainMessage), a chat packet too (onRawMessage), a push to every client (onMessage),
    // the session state (onStateChanged) and the connection state (onEvent) to every client. An
    // implementation overrides one name of each pair; the other reaches it.

    default int onMainMessage(byte[] data) throws RemoteException {
        // Reached only from the onSignal default or from a direct local call. The Stub dispatches
        // a remote signal to onSignal, never to this name.
        return onSignal(data);
    }

    default int onRawMessage(byte[] data) throws RemoteException {
        return onChat(data);
    }

    default int onMessage(byte[] data) throws RemoteException {
        return onPush(data);
    }

    default void onStateChanged(int status) throws RemoteException {
        reportSessionStatus(status);
    }

    default void onEvent(int status) throws RemoteException {
        onLongLinkStatusChange(status);
    }

    abstract class Stub extends Binder implements LonglinkCallback {
        /**
         * Codes are assigned by position from FIRST_CALL_TRANSACTION. Stub and Proxy share these
         * constants, and the other process must number the calls the same way. Inserting a method
         * in the middle shifts every later code, so two builds that differ would dispatch calls to
         * the wrong methods.
         */
        static final int TRANSACTION_isAppForeground = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_reportSessionStatus = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_reportConnectProfile = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_reportDnsProfile = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_reportTaskProfile = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_reportNoopProfile = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_reportNetworkDetectResult = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onLongLinkStatusChange = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onKicked = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onSignal = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_onPush = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_onChat = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_onNewDns = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_requestLogin = IBinder.FIRST_CALL_TRANSACTION + 13;

        public Stub() {
            // Registered under DESCRIPTOR so that asInterface in this process returns the stub.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The callback behind a binder: the object itself in this process, a Proxy otherwise. */
        public static LonglinkCallback asInterface(IBinder obj) {
            // A null binder gives a null callback, so a caller that passed no binder gets null
            // rather than a Proxy.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds the object attached in the constructor only when the
            // binder lives in this process. Calls on that object go straight to the implementation
            // without any parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof LonglinkCallback) {
                return (LonglinkCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a binder thread of this process. Each case reads the arguments in the order the
         * matching Proxy method wrote them and calls the implementation. It then writes the
         * no-exception header before any result, because Proxy reads that header first.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_isAppForeground: {
                    // Consumes the token Proxy wrote first. A mismatched token makes it throw,
                    // instead of reading the arguments as the wrong types.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAppForeground();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false, and the reading side
                    // treats any nonzero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_reportSessionStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int status = data.readInt();
                    this.reportSessionStatus(status);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reportConnectProfile: {
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray gives back null when the sender wrote a null array, so the
                    // profile methods can receive null.
                    byte[] profile = data.createByteArray();
                    this.reportConnectProfile(profile);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reportDnsProfile: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] profile = data.createByteArray();
                    this.reportDnsProfile(profile);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reportTaskProfile: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] profile = data.createByteArray();
                    this.reportTaskProfile(profile);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reportNoopProfile: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] profile = data.createByteArray();
                    this.reportNoopProfile(profile);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reportNetworkDetectResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true, matching the 1 or 0 that Proxy writes.
                    boolean needRestartNetwork = data.readInt() != 0;
                    this.reportNetworkDetectResult(needRestartNetwork);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLongLinkStatusChange: {
                    data.enforceInterface(DESCRIPTOR);
                    int status = data.readInt();
                    this.onLongLinkStatusChange(status);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onKicked: {
                    data.enforceInterface(DESCRIPTOR);
                    // Gives null when the sender passed a null reason.
                    String reason = data.readString();
                    this.onKicked(reason);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSignal: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] payload = data.createByteArray();
                    // The ack code from the implementation goes back as the only value after the
                    // exception header.
                    int _result = this.onSignal(payload);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_onPush: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] payload = data.createByteArray();
                    int _result = this.onPush(payload);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_onChat: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] payload = data.createByteArray();
                    int _result = this.onChat(payload);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_onNewDns: {
                    data.enforceInterface(DESCRIPTOR);
                    String host = data.readString();
                    String[] _result = this.onNewDns(host);
                    reply.writeNoException();
                    // A null answer survives the trip: writeStringArray marks it, and the Proxy's
                    // createStringArray returns null, which keeps the "resolve as usual" meaning.
                    reply.writeStringArray(_result);
                    return true;
                }
                case TRANSACTION_requestLogin: {
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 marker means the caller sent no object. A blank one is made instead, so
                    // the implementation always has something to fill and the reply below always
                    // carries both objects.
                    AccountInfo accountInfo = data.readInt() != 0 ? AccountInfo.CREATOR.createFromParcel(data) : new AccountInfo();
                    DeviceInfo deviceInfo = data.readInt() != 0 ? DeviceInfo.CREATOR.createFromParcel(data) : new DeviceInfo();
                    boolean _result = this.requestLogin(accountInfo, deviceInfo);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    // Both objects are written back after the result, with no presence marker.
                    // Proxy reads them in this same order into its own instances with
                    // readFromParcel, which is how the out parameters reach the caller.
                    accountInfo.writeToParcel(reply, 0);
                    deviceInfo.writeToParcel(reply, 0);
                    return true;
                }
                default:
                    // Any other code goes to Binder.onTransact, which handles the framework's own
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * The calling side: each call goes over the binder and waits for the answer.
     */
    final class Proxy implements LonglinkCallback {
        /**
         * The binder of the Stub in the other process; every call goes through its transact.
         */
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            // Returning the remote binder means that passing this Proxy across a binder again
            // hands on the original object, not a proxy of a proxy.
            return remote;
        }

        public String getInterfaceDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public boolean isAppForeground() throws RemoteException {
            // Both parcels come from the framework's pool, and the finally block recycles them
            // even when transact or readException throws.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // Flag 0 makes this a two-way call: the thread blocks until the Stub's onTransact
                // returns, so a slow implementation in the other process stalls the caller.
                remote.transact(Stub.TRANSACTION_isAppForeground, _data, _reply, 0);
                // Rethrows an exception the Stub side reported, so it must come before any result
                // is read.
                _reply.readException();
                boolean _result = _reply.readInt() != 0;
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void reportSessionStatus(int status) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // The single int the Stub's readInt expects after the token.
                _data.writeInt(status);
                remote.transact(Stub.TRANSACTION_reportSessionStatus, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void reportConnectProfile(byte[] profile) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // writeByteArray marks a null array, so the Stub's createByteArray gives null
                // back.
                _data.writeByteArray(profile);
                remote.transact(Stub.TRANSACTION_reportConnectProfile, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void reportDnsProfile(byte[] profile) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeByteArray(profile);
                remote.transact(Stub.TRANSACTION_reportDnsProfile, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void reportTaskProfile(byte[] profile) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeByteArray(profile);
                remote.transact(Stub.TRANSACTION_reportTaskProfile, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void reportNoopProfile(byte[] profile) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeByteArray(profile);
                remote.transact(Stub.TRANSACTION_reportNoopProfile, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void reportNetworkDetectResult(boolean needRestartNetwork) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // Written as 1 or 0 to match the Stub's nonzero test.
                _data.writeInt(needRestartNetwork ? 1 : 0);
                remote.transact(Stub.TRANSACTION_reportNetworkDetectResult, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void onLongLinkStatusChange(int status) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeInt(status);
                remote.transact(Stub.TRANSACTION_onLongLinkStatusChange, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public void onKicked(String reason) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // A null reason is written as such and read back as null by the Stub.
                _data.writeString(reason);
                remote.transact(Stub.TRANSACTION_onKicked, _data, _reply, 0);
                _reply.readException();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public int onSignal(byte[] data) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeByteArray(data);
                remote.transact(Stub.TRANSACTION_onSignal, _data, _reply, 0);
                _reply.readException();
                // The ack code the remote implementation returned.
                int _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public int onPush(byte[] data) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeByteArray(data);
                remote.transact(Stub.TRANSACTION_onPush, _data, _reply, 0);
                _reply.readException();
                // Same layout as onSignal: exception header, then the ack code.
                int _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public int onChat(byte[] data) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeByteArray(data);
                remote.transact(Stub.TRANSACTION_onChat, _data, _reply, 0);
                _reply.readException();
                int _result = _reply.readInt();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public String[] onNewDns(String host) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                _data.writeString(host);
                remote.transact(Stub.TRANSACTION_onNewDns, _data, _reply, 0);
                _reply.readException();
                // Null when the remote side answered null.
                String[] _result = _reply.createStringArray();
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }

        @Override
        public boolean requestLogin(AccountInfo accountInfo, DeviceInfo deviceInfo) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // A presence marker of 1 is followed by the object, and 0 stands alone for null.
                // The Stub reads the marker first and builds a blank object for 0.
                if (accountInfo != null) {
                    _data.writeInt(1);
                    accountInfo.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
                if (deviceInfo != null) {
                    _data.writeInt(1);
                    deviceInfo.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
                remote.transact(Stub.TRANSACTION_requestLogin, _data, _reply, 0);
                _reply.readException();
                // The reply holds the result, then the account, then the device, in the order the
                // Stub wrote them. The fields are read into the caller's own objects rather than
                // new ones, so these act as the out parameters.
                boolean _result = _reply.readInt() != 0;
                accountInfo.readFromParcel(_reply);
                deviceInfo.readFromParcel(_reply);
                return _result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }

    /**
     * The receiving side as the long-link client implements it: session state changes arrive
     * as onSessionStatusChanged.
     */
    abstract class NetcoreCallback extends Stub {

        /** The long-link session moved to a new state. */
        public abstract void onSessionStatusChanged(int status);

        @Override
        public void reportSessionStatus(int status) {
            // This override replaces the default that forwarded to onStateChanged. A session state
            // arriving through either name now ends in onSessionStatusChanged, and the pair no
            // longer forward to each other.
            onSessionStatusChanged(status);
        }
    }
}
