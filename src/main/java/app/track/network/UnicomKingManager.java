package app.track.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.splash.utils.UnicomKingService;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import app.core.comm.event.ServiceLocator;
import app.core.connectivity.observer.NetworkTypeResolver;
import app.net.trace.NetworkSourceInterceptor;
import app.core.main.storage.KeyValueStore;
import app.utils.log.AppLogger;
import app.core.netinfo.state.NetInfoCenter;
import app.push.dispatch.ThreadManager;
import app.util.CarrierUtils;
import app.notification.style.ToastUtils;

import l.b0.a.a0_2;
import l.b0.a.b0_2;

import o.a.i0.g;
import o.a.i0.j;
import o.a.z_2;

import p.q_2;
import p.z.b.p_2;
import p.z.c.n_2;
import p.z.c.o_2;

/**
 * Singleton that decides whether the interceptor runs in unicom_king mode, keeping the server's
 * answer in KeyValueStore for one day.
 */
public final class UnicomKingManager {
    public static final Companion companion = new Companion(null);
    public static final UnicomKingManager INSTANCE = new UnicomKingManager();

    public static final class Companion {
        public Companion() {
        }

        public Companion(p.z.c.g marker) {
            this();
        }

        public final void refresh() {
            UnicomKingManager.getInstance().refreshIfNeeded();
        }
    }

    /**
     * Every construction adds another listener. INSTANCE registers one when the class loads.
     */
    public UnicomKingManager() {
        final class NetworkChangeListener extends o_2 implements p_2 {
            public NetworkChangeListener() {
                super(2);
            }

            @Override
            public Object invoke(Object info, Object otherInfo) {
                invoke((NetworkInfo) info, (NetworkInfo) otherInfo);
                return q_2.a;
            }

            /**
             * Only the (mobile, Wi-Fi) pair, in this argument order, turns the mode off. The
             * reverse pair triggers a refresh. Other pairs or nulls do nothing.
             */
            public final void invoke(NetworkInfo info, NetworkInfo otherInfo) {
                // Type 0 is mobile data, type 1 is Wi-Fi.
                if (info != null && info.getType() == 0 && otherInfo != null && otherInfo.getType() == 1) {
                    setUnicomKingEnabled(false);
                }
                if (info != null && info.getType() == 1 && otherInfo != null && otherInfo.getType() == 0) {
                    refreshIfNeeded();
                }
            }
        }
        NetworkTypeResolver.INSTANCE.addListener(new NetworkChangeListener());
    }

    /**
     * type is 1 in every call here. With the default time 0, now minus 0 exceeds 86400000 ms (24
     * h), so the first check always calls the service.
     */
    public final z_2<NetworkSourceInfo> identifyNetworkCached(int type, String operatorCode, String localIp) {
        long lastCheckTime = KeyValueStore.getDefault().getLong("UnicomKingTime", 0);
        boolean isUnicomKing = KeyValueStore.getDefault().getBoolean("isUnicomKing", false);
        // A stored result younger than one day is reused instead of asking the server.
        if (System.currentTimeMillis() - lastCheckTime <= 86400000) {
            NetworkSourceInfo networkSourceInfo = new NetworkSourceInfo();
            String source = "";
            if (isUnicomKing) {
                source = "unicom_king";
            }
            networkSourceInfo.setNetworkSource(source);
            z_2<NetworkSourceInfo> single = z_2.a(networkSourceInfo);
            n_2.a((Object) single, "Single.just(UnicomKing()… \"unicom_king\" else \"\" })");
            return single;
        }
        return ((UnicomKingService) XhsApi.INSTANCE.createService(UnicomKingService.class)).netWorkIdentify(type, operatorCode, localIp);
    }

    /**
     * Skips the request entirely unless NetInfoCenter reports a mobile connection.
     */
    public final void refreshIfNeeded() {
        if (NetInfoCenter.INSTANCE.isMobile()) {
            requestUnicomKing();
        }
    }

    /**
     * Does nothing when the value matches the interceptor's state, so repeated calls send no
     * duplicate isUnicomKing event.
     */
    public final void setUnicomKingEnabled(boolean enabled) {
        if (enabled != NetworkSourceInterceptor.Companion.isEnabled()) {
            NetworkSourceInterceptor.Companion.setEnabled(enabled);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isUnicomKing", enabled);
            ServiceLocator.sendEvent(new Event("isUnicomKing", bundle));
        }
    }

    public final void requestUnicomKing() {
        // Operator code and local IP are read inside apply when a value flows through, not while
        // the chain is built.
        z_2 single = z_2.a((Object) "").a(new j() {
            public final z_2 apply(String it) {
                String operatorCode = getOperatorCode();
                // Only these three operator codes lead to an identify request. Any other code
                // takes the final return.
                if (p.f0.o_2.c(operatorCode, "46001", false, 2, null)) {
                    return identifyNetworkCached(1, operatorCode, getLocalIp());
                }
                if (p.f0.o_2.c(operatorCode, "46006", false, 2, null)) {
                    return identifyNetworkCached(1, operatorCode, getLocalIp());
                }
                if (p.f0.o_2.c(operatorCode, "46009", false, 2, null)) {
                    return identifyNetworkCached(1, operatorCode, getLocalIp());
                }
                return z_2.f();
            }

            @Override
            public Object apply(Object value) {
                return apply((String) value);
            }
        }).b(ThreadManager.ioScheduler()).a(o.a.f0.c.a.a());
        n_2.a((Object) single, "Single.just(\"\")\n        …dSchedulers.mainThread())");
        // Errors from the lookup or the request go to IgnoreErrorConsumer, which leaves the stored
        // state and the interceptor unchanged.
        Object proxy = single.a(l.b0.a.e.a(a0_2.a0_3));
        n_2.a(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((b0_2) proxy).a(new g<NetworkSourceInfo>() {
            @Override
            public final void accept(NetworkSourceInfo info) {
                // The timestamp is rewritten only when the stored one is older than a day. A
                // cached answer is therefore not stored again and does not extend its own
                // lifetime.
                long lastCheckTime = KeyValueStore.getDefault().getLong("UnicomKingTime", 0);
                boolean isUnicomKing = n_2.a((Object) info.getNetworkSource(), (Object) "unicom_king");
                if (System.currentTimeMillis() - lastCheckTime > 86400000) {
                    KeyValueStore.getDefault().putBoolean("isUnicomKing", isUnicomKing);
                    KeyValueStore.getDefault().putLong("UnicomKingTime", System.currentTimeMillis());
                }
                // Applied to every result, cached or fresh. A false result switches the mode off.
                setUnicomKingEnabled(isUnicomKing);
                if (isUnicomKing) {
                    Context appContext = XhsApplication.Companion.getAppContext();
                    Resources resources;
                    String string;
                    // A missing context or missing resources gives ToastUtils a null message.
                    if (appContext != null && (resources = appContext.getResources()) != null) {
                        string = resources.getString(2131824988);
                    } else {
                        string = null;
                    }
                    ToastUtils.show(string);
                }
            }
        }, IgnoreErrorConsumer.INSTANCE);
    }

    public static final UnicomKingManager getInstance() {
        return INSTANCE;
    }

    @SuppressLint({"MissingPermission"})
    public final String getOperatorCode() {
        // A null SIM operator is returned as an empty string, never null.
        String simOperator = CarrierUtils.getSimOperator();
        return simOperator != null ? simOperator : "";
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order. Returns "" when
     * there is none or when an exception is thrown, which is logged.
     */
    public final String getLocalIp() {
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                if (!networkInterfaces.hasMoreElements()) {
                    break;
                }
                NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
                n_2.a((Object) networkInterface, "intf");
                Enumeration inetAddresses = networkInterface.getInetAddresses();
                while (true) {
                    if (!inetAddresses.hasMoreElements()) {
                        break;
                    }
                    InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                    n_2.a((Object) inetAddress, "inetAddress");
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            String hostAddress = inetAddress.getHostAddress();
                            n_2.a((Object) hostAddress, "inetAddress.hostAddress");
                            return hostAddress;
                        }
                    }
                }
            }
            return "";
        } catch (Exception e) {
            AppLogger.error("IP Address", e.toString());
            return "";
        }
    }
}
