/*
 * Maps the active network's transports to a label. Wi-Fi is checked first, any non-cellular
 * transport gives OTHER, and a cellular network is refined to a generation through NetworkUtils.
 */
package app.net.trace;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;

import app.util.NetworkUtils;

/** The network type as the user agent names it: WIFI, 2G..5G, MOBILE or NONE. */
public final class NetTypeUtils {

    private NetTypeUtils() {
    }

    public static String getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork needs API 23, so older systems always report NONE; the active network
        // is queried again on the next line.
        if (manager == null || Build.VERSION.SDK_INT < 23 || manager.getActiveNetwork() == null) {
            return "NONE";
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "NONE";
        }
        // Wi-Fi is checked first, so a network that has both Wi-Fi and cellular transports reports
        // WIFI.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "OTHER";
        }
        int generation = NetworkUtils.INSTANCE.subtypeToGeneration(NetworkUtils.INSTANCE.getNetworkType(context));
        // Only generations 2 to 5 become a label, so 4 gives "4G"; any other value, such as 1 or
        // 6, gives MOBILE.
        return generation >= 2 && generation <= 5 ? generation + "G" : "MOBILE";
    }
}
