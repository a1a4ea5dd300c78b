/*
 * Bridges a native network library and a remote LonglinkCallback through static state. Calls going
 * down are static methods that forward to XhsLogicNative. Calls coming up arrive in the static
 * methods of JniCallback, which relay them to the callback stored by setCallback. That callback is
 * one static field, so setCallback must run before any JniCallback method, and a later call
 * replaces it for every caller. Each relay catches RemoteException, prints it and returns a fixed
 * fallback (false, 0 or null), so a RemoteException never reaches the native caller.
 */
package com.lorvodex.xynetcore;

import android.os.RemoteException;

import com.google.protobuf.InvalidProtocolBufferException;

import app.task.remote.LonglinkCallback;
import longlink.logging.Logger;
import lib.proto.message.common.ServerTimeMessage;

@SuppressWarnings("WeakerAccess")
public class XhsLogic {

    public static void setCallback(LonglinkCallback callback) {

        Logger.info(tag, "setCallback: " + callback);

        // Replaces the callback for all JniCallback relays at once.
        sCallback = callback;
    }

    /**
     * Estimates the clock offset between server and client and only logs it; nothing is stored or
     * returned. start is the client time in milliseconds from which the round trip is measured.
     */
    public static void onServerTime(long start, byte[] data) {

        StringBuilder message = new StringBuilder();
        message.append("onServerTime: start = ").append(start).append(", data=").append(data);

        Logger.info(tag, message.toString());

        // A null payload produces only the log line above.
        if (data != null) {
            try {
                ServerTimeMessage timeMsg = ServerTimeMessage.parseFrom(data);
                long serverTime = timeMsg.getTimestamp().getMillis();
                // Assumes the server stamped its reply halfway through the round trip. With
                // start=1000 and now=1200, clientTime is 1100, so a server time of 1150 logs a
                // difference of 50. Integer division drops an odd millisecond.
                long clientTime = start + (System.currentTimeMillis() - start) / 2;

                Logger.info(tag, "onServerTime: serv_cli_time_diff=" + (serverTime - clientTime));
            } catch (InvalidProtocolBufferException e) {
                // A payload that fails to parse is printed and skipped, so no difference is
                // logged.
                e.printStackTrace();
            }
        }
    }

    public static class AckCode {
        public static final int EConsumed = 0;
        public static final int ENoHandled = 1;
        public static final int EUnknownBuzi = 2;
    }

    /**
     * Session states carry negative int codes; value() exposes the code and parse() maps it back.
     */
    public enum SessionStatus {
        EIdle(-1),

        ELoggingIn(-2),

        ELoggedIn(-3),

        ELoggingOut(-4),

        EEnd(-5);

        public int value() {return value;}

        /**
         * Any unknown code falls back to EIdle instead of failing. parse(-3) gives ELoggedIn, but
         * parse(0) or parse(3) gives EIdle.
         */
        public static SessionStatus parse(int val) {
            switch (val) {
                case -1:
                    return EIdle;
                case -2:
                    return ELoggingIn;
                case -3:
                    return ELoggedIn;
                case -4:
                    return ELoggingOut;
                case -5:
                    return EEnd;
            }
            return EIdle;
        }

        SessionStatus(int v) {
            value = v;
        }

        public final int value;
    }

    /**
     * Immutable login data passed to the native login call; requestLogin builds it from the
     * parcelable common.AccountInfo of the same simple name.
     */
    public static class AccountInfo {
        final public String uid;
        final public String sid;
        final public String app;
        final public boolean enableChat;

        public AccountInfo(String uid, String sid, String app, boolean enableChat) {
            this.uid = uid;
            this.sid = sid;
            this.app = app;
            this.enableChat = enableChat;
        }
    }

    /**
     * Mutable device data; the constructor parameter fingerPrint fills the field fingerprint.
     */
    public static class DeviceInfo {
        public String appVersion;
        public String deviceId;
        public String platform;
        public String os;
        public String deviceName;
        public String osVersion;
        public String fingerprint;

        public DeviceInfo(String appVersion, String deviceId, String platform, String os, String deviceName, String osVersion, String fingerPrint) {
            this.appVersion = appVersion;
            this.deviceId = deviceId;
            this.platform = platform;
            this.os = os;
            this.deviceName = deviceName;
            this.osVersion = osVersion;
            this.fingerprint = fingerPrint;
        }
    }

    // ----- entry points of the native library (its stand-in: XhsLogicNative) -----

    // network detecting
    public static void requestNetworkDetecting() { XhsLogicNative.requestNetworkDetecting(); }

    /**
     * This method and its neighbours only forward to XhsLogicNative with the same arguments and
     * return its result unchanged.
     */
    public static long getServerTimestamp() { return XhsLogicNative.getServerTimestamp(); }

    // network detecting configuration
    public static void setNetworkDetectingConfig(boolean enabled, long minIntervalMillis, String dnsCheckingHost, long dnsCheckingTimeoutMillis, String pingCheckingHost, long pingCheckingTimeoutMillis) { XhsLogicNative.setNetworkDetectingConfig(enabled, minIntervalMillis, dnsCheckingHost, dnsCheckingTimeoutMillis, pingCheckingHost, pingCheckingTimeoutMillis); }

    public static void nativeCrash() { XhsLogicNative.nativeCrash(); }

    public static void onNetworkConnectivityChanged() { XhsLogicNative.onNetworkConnectivityChanged(); }

    public static void setClientVersion(int version) { XhsLogicNative.setClientVersion(version); }

    public static void setLonglinkAddrAndIP(String host, int[] ports, String[] ips, String longlinkAliveUrl) { XhsLogicNative.setLonglinkAddrAndIP(host, ports, ips, longlinkAliveUrl); }

    public static void login(AccountInfo accountInfo, DeviceInfo deviceInfo) { XhsLogicNative.login(accountInfo, deviceInfo); }

    public static void logout() { XhsLogicNative.logout(); }

    public static void onForeground(boolean foreground) { XhsLogicNative.onForeground(foreground); }

    public static void debugKicked(int delaySeconds) { XhsLogicNative.debugKicked(delaySeconds); }

    public static String getChatToken() { return XhsLogicNative.getChatToken(); }

    /**
     * Shared by every JniCallback method and null until setCallback runs.
     */
    public static LonglinkCallback sCallback = null;

    public static class JniCallback {
        /**
         * Returns false when the remote call fails, so a failed query reads the same as a
         * background answer.
         */
        public static boolean isAppForeground() {
            try {
                return sCallback.isAppForeground();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return false;
        }

        public static void reportSessionStatus(int status) {
            try {
                sCallback.reportSessionStatus(status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        /**
         * A null profile is dropped before any remote call. The same check guards the three other
         * profile reporters below.
         */
        public static void reportConnectProfile(byte[] profile) {
            if (profile != null) {
                try {
                    sCallback.reportConnectProfile(profile);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        public static void reportDnsProfile(byte[] profile) {
            if (profile != null) {
                try {
                    sCallback.reportDnsProfile(profile);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        public static void reportTaskProfile(byte[] profile) {
            if (profile != null) {
                try {
                    sCallback.reportTaskProfile(profile);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        public static void reportNoopProfile(byte[] profile) {
            if (profile != null) {
                try {
                    sCallback.reportNoopProfile(profile);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Passes the detection verdict straight to the callback; a failed remote call is only
         * printed.
         */
        public static void reportNetworkDetectResult(boolean needRestartNetwork) {
            try {
                sCallback.reportNetworkDetectResult(needRestartNetwork);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        public static void onLongLinkStatusChange(int status) {
            try {
                sCallback.onLongLinkStatusChange(status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        public static void onKicked(String message) {
            try {
                sCallback.onKicked(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the callback's int unchanged; a failed remote call yields 0. onPush and onChat
         * below follow the same pattern.
         */
        public static int onSignal(byte[] data) {
            try {
                return sCallback.onSignal(data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return 0;
        }

        public static int onPush(byte[] data) {
            try {
                return sCallback.onPush(data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return 0;
        }

        public static int onChat(byte[] data) {
            try {
                return sCallback.onChat(data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Returns the callback's address list as is, or null when the remote call fails.
         */
        public static String[] onNewDns(String host) {
            try {
                String[] dns = sCallback.onNewDns(host);
                return dns;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Asks the callback for credentials and returns a two-element array of this class's nested
         * types, account first and device second. Returns null when the callback reports them
         * unavailable or the remote call fails.
         */
        public static Object[] requestLogin() {
            try {
                // These empty parcelables are passed to requestLogin and read afterwards, so the
                // method relies on the callback writing into them. Fields the callback leaves
                // untouched keep their constructor defaults.
                com.lorvodex.xynetcore.common.AccountInfo accountInfo = new com.lorvodex.xynetcore.common.AccountInfo();
                com.lorvodex.xynetcore.common.DeviceInfo deviceInfo = new com.lorvodex.xynetcore.common.DeviceInfo();
                boolean available = sCallback.requestLogin(accountInfo, deviceInfo);

                // the session id is a credential, so only its presence is logged
                Logger.info(tag, "requestLogin: available:" + available
                        + ", uid: " + accountInfo.uid
                        + ", sid: " + (accountInfo.sid == null ? null : "***"));

                if (available) {
                    // Copies field by field into the nested immutable types, so the result shares
                    // no object with the parcelables.
                    AccountInfo ai = new AccountInfo(accountInfo.uid, accountInfo.sid,
                            accountInfo.app, accountInfo.enableChat);
                    DeviceInfo di = new DeviceInfo(deviceInfo.appVersion, deviceInfo.deviceId, deviceInfo.platform,
                            deviceInfo.os, deviceInfo.deviceName, deviceInfo.osVersion, deviceInfo.fingerprint);
                    return new Object[]{ai, di};
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public final static String tag = "XhsLogic";
}
