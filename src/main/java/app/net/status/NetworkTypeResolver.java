/*
 * A process-wide singleton. Type and name queries read the active NetworkInfo at call time and
 * cache nothing. The first addListener on API 24 or later registers one default-network callback;
 * later calls only add their listener. Each callback event swaps the stored last info for the new
 * one and calls every listener with the old and new values.
 */
package app.net.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.NetworkUtils;
import kotlin.jvm.functions.Function2;

/**
 * The kind and name of the active network, and listeners told of each change of the active
 * network with its info before and after (either may be null).
 */
public final class NetworkTypeResolver {

    public static final NetworkTypeResolver INSTANCE = new NetworkTypeResolver();

    /**
     * A copy-on-write list, so changed can iterate while other threads add listeners; each pass
     * sees the list as it was when the pass began.
     */
    private final List<Function2<NetworkInfo, NetworkInfo, ?>> listeners = new CopyOnWriteArrayList<>();
    /**
     * Seeded by addListener and swapped by the callback. It is volatile so the callback thread
     * sees the value addListener stored.
     */
    private volatile NetworkInfo last;
    /**
     * Read and written only inside the synchronized addListener.
     */
    private boolean registered;

    private NetworkTypeResolver() {
    }

    /**
     * Example: a connected cell network whose subtype NetworkUtils maps to 4 gives MOBILE_4G, and
     * a subtype it maps to no listed generation gives MOBILE. A missing or disconnected network
     * gives NONE, and any transport other than Wi-Fi or cell gives OTHER.
     */
    public NetworkType resolveType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.OTHER;
        }
        switch (NetworkUtils.INSTANCE.subtypeToGeneration(info.getSubtype())) {
            case 2:
                return NetworkType.MOBILE_2G;
            case 3:
                return NetworkType.MOBILE_3G;
            case 4:
                return NetworkType.MOBILE_4G;
            case 5:
                return NetworkType.MOBILE_5G;
            default:
                return NetworkType.MOBILE;
        }
    }

    /** The carrier's name on a mobile network, the network's extra info on others; "null" when none. */
    public String getNetworkName(Context context) {
        NetworkInfo info = activeInfo(context);
        String name = null;
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            name = telephony == null ? null : telephony.getNetworkOperatorName();
        } else if (info != null) {
            name = info.getExtraInfo();
        }
        // An empty name is folded into null first. The String-typed null then goes to
        // String.valueOf(Object), which returns the four-letter text "null".
        return String.valueOf(name == null || name.isEmpty() ? null : name);
    }

    /**
     * Synchronized so that two first callers cannot register two callbacks. The listener is always
     * added, even when registration is skipped.
     */
    public synchronized void addListener(Function2<NetworkInfo, NetworkInfo, ?> listener) {
        listeners.add(listener);
        // registerDefaultNetworkCallback exists from API 24. Below that, the listener is kept but
        // no callback is registered here.
        if (registered || Build.VERSION.SDK_INT < 24) {
            return;
        }
        Context context = XYUtilsCenter.getApp();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // registered stays false, so a later addListener tries to register again.
        if (manager == null) {
            return;
        }
        registered = true;
        // Seeded before registering, so the first event's old value is the network that was active
        // at registration time.
        last = manager.getActiveNetworkInfo();
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The info of the network that just became the default.
                changed(manager.getNetworkInfo(network));
            }

            @Override
            public void onLost(Network network) {
                // Whatever is active after the loss, which may be null when nothing is.
                changed(manager.getActiveNetworkInfo());
            }
        });
    }

    private void changed(NetworkInfo current) {
        NetworkInfo old = last;
        last = current;
        for (Function2<NetworkInfo, NetworkInfo, ?> listener : listeners) {
            listener.invoke(old, current);
        }
    }

    /**
     * A missing connectivity service gives null, which resolveType reports as NONE and
     * getNetworkName as "null".
     */
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
