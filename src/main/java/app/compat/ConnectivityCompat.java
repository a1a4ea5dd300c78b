/*
 * Static pass-throughs, each forwarding its arguments to one platform call and returning the
 * result unchanged, with no state and no checks of their own. The SuppressLint annotations only
 * silence lint's permission and hardware-id checks. A caller still needs the permission the
 * platform call requires, or that call throws SecurityException.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * The single place through which the app calls the platform APIs that read device, network or
 * media data, so that every such call can be found and audited here.
 */
public final class ConnectivityCompat {

    /**
     * No instances are made; every member is static.
     */
    private ConnectivityCompat() {
    }

    @SuppressLint("MissingPermission")
    public static NetworkInfo getActiveNetworkInfo(ConnectivityManager manager) {
        // The platform returns null when there is no default network.
        return manager.getActiveNetworkInfo();
    }

    @SuppressLint("MissingPermission")
    public static void registerNetworkCallback(ConnectivityManager manager, NetworkRequest request,
                                               ConnectivityManager.NetworkCallback callback) {
        // The callback stays registered until unregisterNetworkCallback is called with it on the
        // same manager.
        manager.registerNetworkCallback(request, callback);
    }

    @SuppressLint("MissingPermission")
    public static int getDataNetworkType(TelephonyManager manager) {
        return manager.getDataNetworkType();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(TelephonyManager manager) {
        return manager.getDeviceId();
    }

    public static int getPhoneType(TelephonyManager manager) {
        return manager.getPhoneType();
    }

    public static String getSimOperator(TelephonyManager manager) {
        return manager.getSimOperator();
    }

    public static String getSimOperatorName(TelephonyManager manager) {
        return manager.getSimOperatorName();
    }

    public static byte[] getHardwareAddress(NetworkInterface networkInterface) throws SocketException {
        // Returns null when the interface has no hardware address or the address cannot be read.
        return networkInterface.getHardwareAddress();
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(WifiInfo wifiInfo) {
        return wifiInfo.getMacAddress();
    }

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        // The resolver may return null, and a returned Cursor is the caller's to close.
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public static Uri insert(ContentResolver resolver, Uri uri, ContentValues values) {
        // Returns the new row's Uri, or null when the provider gives none.
        return resolver.insert(uri, values);
    }
}
