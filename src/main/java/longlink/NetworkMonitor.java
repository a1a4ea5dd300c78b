/*
 * Tracks whether the device has a usable network and reports each change to a listener.
 * startNetworkMonitor seeds the static networkAvailable from isNetworkConnected. It then listens
 * with a ConnectivityManager network callback, or with the connectivity broadcast on API 23
 * exactly or when that registration throws. Both paths end in onNetworkChanged, which stores the
 * new state and notifies the listener.
 */
package longlink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

import app.compat.ConnectivityCompat;

import longlink.logging.Logger;

public class NetworkMonitor {

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

    /**
     * Last known state, shared across the process; it is set at start and on every reported
     * change.
     */
    public static boolean networkAvailable = false;

    public static void startNetworkMonitor(final Context context, final ConnectivityListener listener) {
        networkAvailable = isNetworkConnected(context);

        // Android M falls back to the connectivity broadcast
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            registerReceiver(context, listener);
            return;
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager nothing is registered, and networkAvailable stays false,
        // because isNetworkConnected also found no manager.
        if (manager == null) {
            return;
        }

        // A request with several transport types matches a network that has any one of them.
        NetworkRequest.Builder builder = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // Newer transports are added only on API levels that define them; if adding one fails, the
        // request simply goes without it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
            } catch (Exception e) {
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            try {
                builder.addTransportType(NetworkCapabilities.TRANSPORT_LOWPAN);
            } catch (Exception e) {
            }
        }

        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {

            // Tracks live networks so that losing one of several does not report a disconnect. For
            // example, with Wi-Fi and cellular up and Wi-Fi then lost, the set still holds
            // cellular and the listener gets true.
            private final Set<Network> availableNetworks = new HashSet<>();

            public void onAvailable(Network network) {
                availableNetworks.add(network);
                // Every onAvailable reports true, even when another network was already up, so the
                // listener can hear true several times in a row.
                onNetworkChanged(true, listener);
            }

            public void onLost(Network network) {
                availableNetworks.remove(network);
                onNetworkChanged(!availableNetworks.isEmpty(), listener);
            }
        };

        try {
            ConnectivityCompat.registerNetworkCallback(manager, builder.build(), callback);
        } catch (Exception e) {
            // If registration fails, the broadcast is used instead, so monitoring still starts.
            registerReceiver(context, listener);
        }
    }

    /**
     * From API 23, any active network counts as connected; below that, the active NetworkInfo must
     * report connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Device running Android M or above
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return manager.getActiveNetwork() != null;
        } else {
            NetworkInfo info = ConnectivityCompat.getActiveNetworkInfo(manager);
            return info != null && info.isConnected();
        }
    }

    public static void registerReceiver(final Context context, final ConnectivityListener listener) {
        BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Connectivity is queried again on each delivery rather than read from the intent.
                boolean connected = isNetworkConnected(context);
                onNetworkChanged(connected, listener);
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkChangeReceiver, filter);
    }

    /**
     * Always notifies the listener, even when connected equals the previous value.
     */
    public static void onNetworkChanged(boolean connected, ConnectivityListener listener) {
        Logger.debug("Util", "onNetworkChanged: prevNetworkAvailable: " + networkAvailable + ", connected:" + connected);
        networkAvailable = connected;
        listener.onConnectivityChanged(networkAvailable);
    }
}
