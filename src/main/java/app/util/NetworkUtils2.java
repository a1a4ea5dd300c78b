/*
 * Answers questions about the device's network: the active connection and its type from
 * ConnectivityManager, telephony details from TelephonyManager, and local addresses from
 * java.net.NetworkInterface. The connectivity checks all go through getActiveNetworkInfo, which
 * gets the service from the application context held by XYUtilsCenter. All three address lookups
 * skip interfaces that are down or loopback. getIpAddresses keeps its IPv6 results in the static
 * ipCache, so only the first call that finds an address scans the interfaces. Failures turn into
 * fallbacks such as "", "unknow", 0, -1, null or "none" rather than exceptions.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.lorvodex.utils.XYUtilsCenter;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import app.compat.ConnectivityCompat;

@Deprecated
public final class NetworkUtils2 {
    /**
     * getIpAddresses fills this list and nothing in this class clears it, so address changes go
     * unseen once it holds an entry. Callers get this same list back, so any change they make to
     * it shows up in later calls.
     */
    public static final List<String> ipCache = new ArrayList<String>();


    /**
     * Returns null when the connectivity service is missing; every caller in this class tests the
     * result for null before using it.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        NetworkInfo networkInfo;
        ConnectivityManager connectivity;
        connectivity = (ConnectivityManager) XYUtilsCenter.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity == null) {
            return null;
        }

        networkInfo = ConnectivityCompat.getActiveNetworkInfo(connectivity);
        return networkInfo;
    }

    /**
     * 获取设备deviceId
     */
    public static String getDeviceId(Context context) {
        // Unlike CarrierUtils.getDeviceIdSafe, this checks neither the API level nor
        // READ_PHONE_STATE and catches nothing, so an exception from the read reaches the caller.
        // "unknow" comes back only for a null context or a missing service.
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (telephonyManager != null) {
                return ConnectivityCompat.getDeviceId(telephonyManager);
            }
        }

        return "unknow";
    }


    /**
     * 获取设备的IP地址
     */
    public static String getIpAddress(boolean useIpv4) {
        try {
            Enumeration interfaces;
            interfaces = NetworkInterface.getNetworkInterfaces();

            // New entries go to the front, so the scan below visits addresses in reverse order of
            // discovery: the last address of the last up interface is tried first.
            List<InetAddress> addrs = new LinkedList();
            while (interfaces.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) interfaces.nextElement();
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }

                Enumeration enumIpAddr = ni.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress address = (InetAddress) enumIpAddr.nextElement();
                    addrs.add(0, address);
                }
            }

            // With useIpv4, the first address without a colon is returned as is. Otherwise the
            // first address with a colon is returned with any zone suffix after '%' cut off and
            // upper-cased, e.g. "fe80::1%wlan0" becomes "FE80::1". If nothing matches, or listing
            // the interfaces throws SocketException, the result is "".
            for (InetAddress address : addrs) {
                if (!address.isLoopbackAddress()) {
                    String host = address.getHostAddress();
                    boolean isIPv4 = host.indexOf(':') < 0;
                    if (useIpv4) {
                        if (isIPv4) {
                            return host;
                        }
                    } else {
                        if (!isIPv4) {
                            int perCent = host.indexOf('%');
                            if (perCent < 0) {
                                return host.toUpperCase();
                            } else {
                                return host.substring(0, perCent).toUpperCase();
                            }
                        }

                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return "";

    }

    /**
     * Returns 0 (TelephonyManager.PHONE_TYPE_NONE) for a null context or a missing service,
     * otherwise the type ConnectivityCompat reports.
     */
    public static int getPhoneType(Context context) {
        if (context == null) {
            return 0;
        }
        TelephonyManager telManager;
        telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager == null) {
            return 0;
        }
        return ConnectivityCompat.getPhoneType(telManager);
    }

    /**
     * 获取广播地址
     */
    public static String getBroadcastAddress() {
        try {
            Enumeration<?> interfaces = NetworkInterface.getNetworkInterfaces();

            List<InetAddress> addrs = new LinkedList<InetAddress>();
            while (interfaces.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) interfaces
                        .nextElement();
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }

                // Returns the first non-null broadcast address found on an up, non-loopback
                // interface. IPv6 interface addresses have no broadcast address, so only IPv4 ones
                // can match. The result is "" when none exists or SocketException is thrown.
                List<InterfaceAddress> list = ni.getInterfaceAddresses();
                for (int i = 0; i < list.size(); i++) {
                    InterfaceAddress address = list.get(i);
                    InetAddress broadcast = address.getBroadcast();
                    if (broadcast != null) {
                        return broadcast.getHostAddress();
                    }
                }

            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return "";

    }

    /**
     * 获取IP地址
     */
    public static List<String> getIpAddresses() {

        // A non-empty cache is returned without rescanning. An empty one, including after a scan
        // that found no IPv6 address, leads to a full scan on every call.
        if (!ipCache.isEmpty()) {
            return ipCache;
        }

        try {
            Enumeration<?> interfaces = NetworkInterface.getNetworkInterfaces();
            List<InetAddress> addrs = new LinkedList<InetAddress>();
            while (interfaces.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) interfaces.nextElement();
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }

                Enumeration<?> enumIpAddr = ni.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress address = (InetAddress) enumIpAddr.nextElement();
                    addrs.add(0, address);
                }
            }

            for (InetAddress address : addrs) {
                if (!address.isLoopbackAddress()) {
                    String host = address.getHostAddress();
                    boolean isIPv4 = host.indexOf(':') < 0;
                    // IPv4 addresses are skipped, so only IPv6 ones reach the cache, in the
                    // reversed order built above and with the zone suffix cut off. Thus
                    // "fe80::1%eth0" and "fe80::1%wlan0" both add "FE80::1", giving two equal
                    // entries.
                    if (isIPv4) {
                        continue;
                    }


                    int percc = host.indexOf('%');
                    if (percc < 0) {
                        ipCache.add(host.toUpperCase());
                    } else {
                        host = host.substring(0, percc).toUpperCase();
                        ipCache.add(host);
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return ipCache;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType() {
        NetworkInfo networkInfo = NetworkUtils2.getActiveNetworkInfo();
        if (networkInfo == null) {
            return "none";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WiFi";
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Only the mobile subtypes listed map to "2G" or "3G"; every other subtype, including
            // LTE and unknown ones, falls to "3G+". Active types that are neither WiFi nor mobile,
            // such as Ethernet, give "Other".
            switch (networkInfo.getSubtype()) {
                // 2G
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return "2G";
                // 3G
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return "3G";
                default:
                    return "3G+";

            }
        } else {
            return "Other";
        }

    }

    /**
     * 获取运营商名称
     */
    public static String getCarrierName() {
        // Returns the SIM operator's display name as ConnectivityCompat reports it, or "" when the
        // telephony service is missing.
        TelephonyManager telephonyMngr;
        telephonyMngr = (TelephonyManager) XYUtilsCenter.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyMngr == null) {
            return "";
        }

        String simOperator = ConnectivityCompat.getSimOperatorName(telephonyMngr);
        return simOperator;

    }


    /**
     * 返回 NetworkUtils 计算出的网络类型
     */
    public static int getScreenWidth() {
        return NetworkUtils.INSTANCE.getNetworkType(XYUtilsCenter.getApplication());
    }


    /**
     * 已联网则返回网络类型，否则返回-1
     */
    public static int getConnectedNetworkType() {
        // Returns the ConnectivityManager type constant of a connected active network, e.g. 1 for
        // TYPE_WIFI or 0 for TYPE_MOBILE; -1 therefore cannot be mistaken for a real type.
        NetworkInfo networkInfo = NetworkUtils2.getActiveNetworkInfo();
        if (null != networkInfo && networkInfo.isConnected()) {
            return networkInfo.getType();
        } else {
            return -1;
        }
    }


    /**
     * is network available
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = NetworkUtils2.getActiveNetworkInfo();
        // Available means a connection can be set up, not that one exists; isNetworkConnected is
        // the check that requires a live connection.
        if (networkInfo != null && networkInfo.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * is network connected
     */
    public static boolean isNetworkConnected() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * 当前网络处于可用状态，且是移动电话网络。
     */
    public static boolean isMobileNetworkAvailable() {
        NetworkInfo networkInfo = NetworkUtils2.getActiveNetworkInfo();
        // Tests availability and type only, so a mobile network that is available but not yet
        // connected also gives true.
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }


    /**
     * is wifi
     */
    public static boolean isWifiNetwork() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // Tests only the type of the active network, not whether it is available or connected.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }
}
