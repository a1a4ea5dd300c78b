/*
 * Carries the long-link session's work over StnLogic as control frames with negative command ids,
 * and turns frames pushed by the server into calls on XhsLogic.JniCallback. The static block
 * registers the push and status listeners once, when the class is first used. login and logout
 * keep the shared session state — the chat token and a server-clock anchor — in volatile fields
 * that getChatToken and getServerTimestamp read from any thread, and a kick notice clears the
 * token. sendControl hands back the server's answer, or null when none came within the timeout.
 */
package com.lorvodex.xynetcore;

import com.tencent.mars.stn.StnLogic;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The work of the app's native long-link library (libxhslonglink, built on Mars), which is not in
 * the sources and cannot be loaded here: XhsLogic's native entry points call these methods. The
 * work goes over the Mars stand-in's link (StnLogic) as control frames with negative commands:
 * login and logout of the session, the foreground state, no-op probes, and, from the server,
 * push, chat and signal packets and the kick notice, which reach XhsLogic.JniCallback as the
 * native library would hand them on.
 */
public final class XhsLogicNative {

    /**
     * Commands −1 to −5 go to the server; −10 to −13 come from it and are dispatched by the push
     * listener below.
     */
    public static final int CMD_LOGIN = -1;
    public static final int CMD_LOGOUT = -2;
    public static final int CMD_NOOP = -3;
    public static final int CMD_FOREGROUND = -4;
    public static final int CMD_KICK_ME = -5;
    public static final int CMD_PUSH = -10;
    public static final int CMD_CHAT = -11;
    public static final int CMD_SIGNAL = -12;
    public static final int CMD_KICKED = -13;

    /**
     * Every control frame here waits up to this long for its answer.
     */
    private static final long CONTROL_TIMEOUT_MS = 10000;

    /**
     * An empty token means no session. login sets it; logout and a kick notice clear it.
     */
    private static volatile String chatToken = "";
    /**
     * 0 means no login yet, and getServerTimestamp then falls back to the local clock.
     */
    private static volatile long serverTimeAtLogin;
    /**
     * Taken together with serverTimeAtLogin, so the two form one anchor.
     */
    private static volatile long elapsedAtLogin;
    /**
     * Set by setNetworkDetectingConfig; while false, requestNetworkDetecting does nothing.
     */
    private static volatile boolean detectingEnabled = true;

    static {
        // Returning true claims a frame; any other command returns false.
        StnLogic.addPushListener((cmd, data) -> {
            switch (cmd) {
                case CMD_PUSH:
                    XhsLogic.JniCallback.onPush(data);
                    return true;
                case CMD_CHAT:
                    XhsLogic.JniCallback.onChat(data);
                    return true;
                case CMD_SIGNAL:
                    XhsLogic.JniCallback.onSignal(data);
                    return true;
                case CMD_KICKED:
                    // The token is cleared and Idle is reported before onKicked, so the callback
                    // already sees the session as ended. The payload is read as UTF-8 text.
                    chatToken = "";
                    XhsLogic.JniCallback.reportSessionStatus(XhsLogic.SessionStatus.EIdle.value());
                    XhsLogic.JniCallback.onKicked(new String(data, StandardCharsets.UTF_8));
                    return true;
                default:
                    return false;
            }
        });
        StnLogic.addStatusListener(status -> {
            // Status changes are dropped while no callback is set.
            if (XhsLogic.sCallback != null) {
                XhsLogic.JniCallback.onLongLinkStatusChange(status);
            }
        });
    }

    private XhsLogicNative() {
    }

    public static void setLonglinkAddrAndIP(String host, int[] ports, String[] ips, String longlinkAliveUrl) {
        // A null or empty ips array passes null as the address.
        StnLogic.setLonglinkSvrAddr(host, ports, ips != null && ips.length > 0 ? ips[0] : null);
    }

    public static void setClientVersion(int version) {
        StnLogic.setClientVersion(version);
    }

    public static void setNetworkDetectingConfig(boolean enabled, long minIntervalMillis, String dnsCheckingHost,
                                                 long dnsCheckingTimeoutMillis, String pingCheckingHost,
                                                 long pingCheckingTimeoutMillis) {
        detectingEnabled = enabled;
    }

    /** Probes the link with a no-op; tells the callback whether the network needs a restart. */
    public static void requestNetworkDetecting() {
        if (!detectingEnabled) {
            return;
        }
        Thread probe = new Thread(() -> {
            // No answer within the timeout makes the result true, meaning the network needs a
            // restart.
            boolean answered = StnLogic.sendControl(CMD_NOOP, new byte[0], CONTROL_TIMEOUT_MS) != null;
            if (XhsLogic.sCallback != null) {
                XhsLogic.JniCallback.reportNetworkDetectResult(!answered);
            }
        }, "xhslonglink-detect");
        // Runs as a daemon thread, so a pending probe does not keep the process alive.
        probe.setDaemon(true);
        probe.start();
    }

    /** Logs the session in; the server's answer carries the chat token and its clock. */
    public static void login(XhsLogic.AccountInfo account, XhsLogic.DeviceInfo device) {
        // The status always moves to LoggingIn and then to LoggedIn or Idle.
        XhsLogic.JniCallback.reportSessionStatus(XhsLogic.SessionStatus.ELoggingIn.value());
        try {
            JSONObject request = new JSONObject()
                    .put("uid", account.uid).put("sid", account.sid).put("app", account.app)
                    .put("enableChat", account.enableChat)
                    .put("deviceId", device.deviceId).put("appVersion", device.appVersion)
                    .put("platform", device.platform).put("os", device.os)
                    .put("deviceName", device.deviceName).put("osVersion", device.osVersion)
                    .put("fingerprint", device.fingerprint);
            // Start of the round trip, used to correct the server's clock below.
            long start = System.currentTimeMillis();
            byte[] answer = StnLogic.sendControl(CMD_LOGIN, request.toString().getBytes(StandardCharsets.UTF_8),
                    CONTROL_TIMEOUT_MS);
            // No answer, or a reply without success true, leaves the token and clock untouched and
            // reports Idle.
            if (answer == null) {
                XhsLogic.JniCallback.reportSessionStatus(XhsLogic.SessionStatus.EIdle.value());
                return;
            }
            JSONObject reply = new JSONObject(new String(answer, StandardCharsets.UTF_8));
            if (!reply.optBoolean("success")) {
                XhsLogic.JniCallback.reportSessionStatus(XhsLogic.SessionStatus.EIdle.value());
                return;
            }
            // A reply without a token leaves the token empty.
            chatToken = reply.optString("token");
            long now = System.currentTimeMillis();
            // The server stamped its answer half way through the round trip.
            serverTimeAtLogin = reply.optLong("serverTime", now) + (now - start) / 2;
            // Example: start 1000, now 1400 and serverTime 5000 give 5200. The elapsed anchor is
            // taken here, so getServerTimestamp adds only the time since this point.
            elapsedAtLogin = android.os.SystemClock.elapsedRealtime();
            XhsLogic.JniCallback.reportSessionStatus(XhsLogic.SessionStatus.ELoggedIn.value());
        } catch (JSONException e) {
            // A reply that is not a JSON object ends as Idle.
            XhsLogic.JniCallback.reportSessionStatus(XhsLogic.SessionStatus.EIdle.value());
        }
    }

    public static void logout() {
        XhsLogic.JniCallback.reportSessionStatus(XhsLogic.SessionStatus.ELoggingOut.value());
        // The answer is not checked; the local state is cleared either way.
        StnLogic.sendControl(CMD_LOGOUT, new byte[0], CONTROL_TIMEOUT_MS);
        chatToken = "";
        // Zero sends getServerTimestamp back to the local clock.
        serverTimeAtLogin = 0;
        XhsLogic.JniCallback.reportSessionStatus(XhsLogic.SessionStatus.EIdle.value());
    }

    public static void onForeground(boolean foreground) {
        // A one-byte payload: 1 for foreground, 0 for background.
        StnLogic.sendControl(CMD_FOREGROUND, new byte[]{(byte) (foreground ? 1 : 0)}, CONTROL_TIMEOUT_MS);
    }

    public static void onNetworkConnectivityChanged() {
        StnLogic.redoTasks();
        StnLogic.makesureLongLinkConnected();
    }

    /** Asks the server to end the session after the delay (a developer tool). */
    public static void debugKicked(int delaySeconds) {
        // The delay goes as decimal UTF-8 text; 5 becomes "5".
        StnLogic.sendControl(CMD_KICK_ME, String.valueOf(delaySeconds).getBytes(StandardCharsets.UTF_8),
                CONTROL_TIMEOUT_MS);
    }

    public static String getChatToken() {
        return chatToken;
    }

    /** The server's clock: its time at login plus the time since; the local clock before login. */
    public static long getServerTimestamp() {
        // Before login or after logout.
        if (serverTimeAtLogin == 0) {
            return System.currentTimeMillis();
        }
        // elapsedRealtime ignores changes to the device clock. Example: 5200 at login plus 3000 ms
        // since gives 8200.
        return serverTimeAtLogin + (android.os.SystemClock.elapsedRealtime() - elapsedAtLogin);
    }

    /** The native library's crash switch (a developer tool): fails the calling thread. */
    public static void nativeCrash() {
        // Nothing here catches it, so it ends whatever thread called.
        throw new IllegalStateException("long-link library crash requested");
    }
}
