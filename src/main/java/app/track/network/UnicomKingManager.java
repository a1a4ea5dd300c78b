/*
 * Decides whether the current mobile connection counts as "unicom_king" and switches
 * NetworkSourceInterceptor to match. requestUnicomKing reads the SIM operator code and gets a
 * verdict from identifyNetworkCached. That verdict comes from KeyValueStore if it is under a day
 * old, otherwise from UnicomKingService with the local IPv4 address. On the main thread the
 * verdict is saved when stale, applied through setUnicomKingEnabled, and announced with a toast
 * when positive. The constructor listens for network-type changes, so moving to Wi-Fi clears the
 * flag and moving back to mobile re-runs the check.
 */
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

import lib.core.comm.bus.ServiceLocator;
import app.net.status.NetworkTypeResolver;
import app.net.trace.NetworkSourceInterceptor;
import app.core.main.storage.KeyValueStore;
import app.log.AppLogger;
import app.net.trace.NetInfoCenter;
import app.push.dispatch.ThreadManager;
import app.util.CarrierUtils;
import app.notification.style.ToastUtils;

import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnicomKingManager {
    /**
     * Building INSTANCE when the class loads registers the network-change listener. Each further
     * construction would add another listener.
     */
    public static final Companion companion = new Companion(null);
    public static final UnicomKingManager INSTANCE = new UnicomKingManager();

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Delegates to the singleton, which only queries when NetInfoCenter reports a mobile
         * connection.
         */
        public final void refresh() {
            UnicomKingManager.getInstance().refreshIfNeeded();
        }
    }

    public UnicomKingManager() {
        final class NetworkChangeListener extends Lambda implements Function2 {
            public NetworkChangeListener() {
                super(2);
            }

            @Override
            public Object invoke(Object info, Object otherInfo) {
                invoke((NetworkInfo) info, (NetworkInfo) otherInfo);
                return Unit.INSTANCE;
            }

            /**
             * A first argument of type 0 with a second of type 1 turns the flag off without a
             * server call. The reverse pair triggers refreshIfNeeded. Any other pair, or a null,
             * does nothing.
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

    public final Single<NetworkSourceInfo> identifyNetworkCached(int type, String operatorCode, String localIp) {
        // Missing keys default to 0 and false, so with no stored time the age is far over one day
        // and the server is asked.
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
            Single<NetworkSourceInfo> single = Single.just(networkSourceInfo);
            Intrinsics.checkExpressionValueIsNotNull((Object) single, "Single.just(UnicomKing()… \"unicom_king\" else \"\" })");
            return single;
        }
        // The server reply is returned as is. It is only stored later, by the subscriber in
        // requestUnicomKing.
        return ((UnicomKingService) XhsApi.INSTANCE.createService(UnicomKingService.class)).netWorkIdentify(type, operatorCode, localIp);
    }

    public final void refreshIfNeeded() {
        if (NetInfoCenter.INSTANCE.isMobile()) {
            requestUnicomKing();
        }
    }

    public final void setUnicomKingEnabled(boolean enabled) {
        // Only a real change is applied, so repeating the current state posts no duplicate
        // isUnicomKing event to the ServiceLocator bus.
        if (enabled != NetworkSourceInterceptor.Companion.isEnabled()) {
            NetworkSourceInterceptor.Companion.setEnabled(enabled);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isUnicomKing", enabled);
            ServiceLocator.post(new Event("isUnicomKing", bundle));
        }
    }

    public final void requestUnicomKing() {
        // The empty string only seeds the chain, so that the operator lookup and the service call
        // run on the IO scheduler set below.
        Single single = Single.just((Object) "").flatMap(new Function() {
            public final Single apply(String it) {
                String operatorCode = getOperatorCode();
                if (kotlin.text.StringsKt.startsWith(operatorCode, "46001", false)) {
                    return identifyNetworkCached(1, operatorCode, getLocalIp());
                }
                if (kotlin.text.StringsKt.startsWith(operatorCode, "46006", false)) {
                    return identifyNetworkCached(1, operatorCode, getLocalIp());
                }
                if (kotlin.text.StringsKt.startsWith(operatorCode, "46009", false)) {
                    return identifyNetworkCached(1, operatorCode, getLocalIp());
                }
                // For any other code, including the empty one returned when no SIM operator is
                // known, the Single never emits. The subscriber then never runs, and the stored
                // state and interceptor flag stay as they are.
                return Single.never();
            }

            @Override
            public Object apply(Object value) {
                return apply((String) value);
            }
        }).subscribeOn(ThreadManager.ioScheduler()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull((Object) single, "Single.just(\"\")\n        …dSchedulers.mainThread())");
        // Bound to ScopeProvider.UNBOUND, so the subscription follows no lifecycle. Service errors
        // are dropped by IgnoreErrorConsumer.
        Object proxy = single.as(com.uber.autodispose.AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((SingleSubscribeProxy) proxy).subscribe(new Consumer<NetworkSourceInfo>() {
            @Override
            public final void accept(NetworkSourceInfo info) {
                long lastCheckTime = KeyValueStore.getDefault().getLong("UnicomKingTime", 0);
                boolean isUnicomKing = Intrinsics.areEqual((Object) info.getNetworkSource(), (Object) "unicom_king");
                // The store is rewritten only when the saved time is over a day old, so a verdict
                // served from the cache never extends its own lifetime.
                if (System.currentTimeMillis() - lastCheckTime > 86400000) {
                    KeyValueStore.getDefault().putBoolean("isUnicomKing", isUnicomKing);
                    KeyValueStore.getDefault().putLong("UnicomKingTime", System.currentTimeMillis());
                }
                // Applied on every emission, cached or fresh, so the interceptor follows the
                // latest verdict.
                setUnicomKingEnabled(isUnicomKing);
                if (isUnicomKing) {
                    Context appContext = XhsApplication.Companion.getAppContext();
                    Resources resources;
                    String string;
                    // Without an application context or resources, ToastUtils.show receives null.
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
        // A null operator from CarrierUtils becomes an empty string, so the prefix checks in
        // requestUnicomKing never see null.
        String simOperator = CarrierUtils.getSimOperator();
        return simOperator != null ? simOperator : "";
    }

    /**
     * Returns the first non-loopback IPv4 address in interface and address enumeration order,
     * skipping IPv6 entries. It returns an empty string if none is found, or if any exception is
     * thrown, which is logged under "IP Address".
     */
    public final String getLocalIp() {
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                if (!networkInterfaces.hasMoreElements()) {
                    break;
                }
                NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
                Intrinsics.checkExpressionValueIsNotNull((Object) networkInterface, "intf");
                Enumeration inetAddresses = networkInterface.getInetAddresses();
                while (true) {
                    if (!inetAddresses.hasMoreElements()) {
                        break;
                    }
                    InetAddress inetAddress = (InetAddress) inetAddresses.nextElement();
                    Intrinsics.checkExpressionValueIsNotNull((Object) inetAddress, "inetAddress");
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            String hostAddress = inetAddress.getHostAddress();
                            Intrinsics.checkExpressionValueIsNotNull((Object) hostAddress, "inetAddress.hostAddress");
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
