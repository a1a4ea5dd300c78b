/*
 * Gathers identifiers and hardware facts for the running Android device: a UUID-based device id,
 * the IMEI and an encrypted form of it, model name, Android ID, CPU ABIs, MAC address, local IPv4
 * address and location-provider state. Several values are cached in static fields after a
 * successful read, so later calls skip the system query. getDeviceId prefers an id persisted in
 * shared preferences, then derives one from the Android ID or IMEI, falls back to a random UUID
 * and persists the result. getMacAddress tries four sources in turn and uses isValidMacAddress to
 * reject the placeholder "02:00:00:00:00:00" or caller-excluded values.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lorvodex.utils.XYUtilsCenter;

import app.compat.ConnectivityCompat;
import app.compat.TelephonyCompat;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public final class DeviceUtil {
    /**
     * Cached device id; null until getDeviceId first runs, then reused for the rest of the
     * process.
     */
    public static UUID deviceUuid;
    /**
     * Cached IMEI; getImei only queries again while this is null or empty, so a missing permission
     * causes a fresh attempt on every call.
     */
    public static String imei;
    /**
     * Cached result of getEncryptedImei; only set once encryption succeeds.
     */
    public static String encryptedImei;
    /**
     * Cached display name built by getDeviceModel.
     */
    public static String deviceModel;
    /**
     * Cached Android ID; a null lookup is not stored, so the next call queries again.
     */
    public static String androidId;

    public DeviceUtil() {
        // Only static members are used; constructing an instance throws.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static String getAndroidId(Context context) {
        // Callers always receive "" rather than null when the setting has no value.
        if (androidId == null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        }
        String str = androidId;
        return str == null ? "" : str;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String capitalize(String str) {
        // Returns "" for null, empty or all-whitespace input; otherwise only the first character
        // changes, so "pixel 7" becomes "Pixel 7" and text already starting uppercase is returned
        // unchanged.
        if (TextUtils.isEmpty(str) || str.trim().length() == 0) {
            return "";
        }
        char charAt = str.charAt(0);
        if (Character.isUpperCase(charAt)) {
            return str;
        }
        return new StringBuilder().append(Character.toUpperCase(charAt)).append(str.substring(1)).toString();
    }

    public static String getDeviceModel() {
        if (deviceModel != null) {
            return deviceModel;
        }
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        // Avoids repeating the maker: manufacturer "acme" with model "acme one" gives "Acme one",
        // while model "One" gives "Acme One". The check is case-sensitive and an empty
        // manufacturer always matches.
        if (model.startsWith(manufacturer)) {
            deviceModel = capitalize(model);
        } else {
            deviceModel = new StringBuilder().append(capitalize(manufacturer)).append(" ").append(model).toString();
        }
        return deviceModel;
    }

    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        // Double-checked locking: the outer test skips the lock once cached, and the inner test
        // stops a thread that waited on the lock from deriving a second id.
        if (deviceUuid == null) {
            synchronized (DeviceUtil.class) {
                if (deviceUuid == null) {
                    // Mode 0 is Context.MODE_PRIVATE; the stored value survives restarts so the id
                    // stays the same across launches.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("pre_device.xml", 0);
                    String string = sharedPreferences.getString("device_id", null);
                    // UUID.fromString throws IllegalArgumentException on malformed stored text,
                    // and nothing here catches it.
                    if (string != null) {
                        deviceUuid = UUID.fromString(string);
                    } else {
                        String android_id = getAndroidId(context);
                        try {
                            // "9774d56d682e549c" is the Android ID shared by many devices, so it is not usable
                            if (TextUtils.isEmpty(android_id) || "9774d56d682e549c".equals(android_id)) {
                                String phoneImei = getImei(context);
                                if (phoneImei != null && !TextUtils.equals(phoneImei, "unknow")) {
                                    // nameUUIDFromBytes builds a name-based UUID, so the same IMEI
                                    // bytes always produce the same id; the "unknow" sentinel is
                                    // not used as input.
                                    deviceUuid = UUID.nameUUIDFromBytes(phoneImei.getBytes("utf8"));
                                }
                            } else {
                                // A usable Android ID is hashed the same way, giving a stable id
                                // for that device.
                                deviceUuid = UUID.nameUUIDFromBytes(android_id.getBytes("utf8"));
                            }
                        } catch (UnsupportedEncodingException e) {
                        }
                        // Reached when no source produced an id or encoding threw; the random UUID
                        // becomes stable only because it is persisted next.
                        if (deviceUuid == null) {
                            deviceUuid = UUID.randomUUID();
                        }
                        // apply writes in the background; the static cache already holds the value
                        // for this process.
                        sharedPreferences.edit().putString("device_id", deviceUuid.toString()).apply();
                    }
                }
            }
        }
        return deviceUuid.toString();
    }

    public static String getDeviceIdGlobal() {
        // Same as getDeviceId, but uses the Application from XYUtilsCenter.getApplication() as the
        // Context.
        return getDeviceId(XYUtilsCenter.getApplication());
    }

    @SuppressLint({"MissingPermission"})
    public static String getImei(Context context) {
        if (context == null) {
            return "";
        }
        // On SDK levels above 28 this returns "" without reading the cache or checking
        // permissions.
        if (isAboveAndroidP()) {
            return "";
        }
        if (TextUtils.isEmpty(imei)) {
            try {
                // 0 is PackageManager.PERMISSION_GRANTED; without the permission imei stays unset
                // and "" is returned.
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    if (telephonyManager != null) {
                        // API 26 and later read through TelephonyCompat.getImei; older versions
                        // use TelephonyCompat.getDeviceId.
                        if (Build.VERSION.SDK_INT >= 26) {
                            imei = TelephonyCompat.getImei(telephonyManager);
                        } else {
                            imei = TelephonyCompat.getDeviceId(telephonyManager);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a SecurityException, is printed and swallowed, leaving
                // the cache unset.
                e.printStackTrace();
            }
        }
        return imei == null ? "" : imei;
    }

    public static String getEncryptedImei(Context context) {
        // An empty IMEI returns "" without caching, so later calls try again.
        if (TextUtils.isEmpty(encryptedImei)) {
            try {
                String phoneImei = getImei(context);
                if (TextUtils.isEmpty(phoneImei)) {
                    return "";
                }
                // key is derived from the upper-cased device id plus a fixed suffix
                StringBuilder sb = new StringBuilder();
                // The key is tied to the persisted device id: that id, upper-cased plus the fixed
                // suffix, is hashed with HashUtil and upper-cased again before CipherUtil.encrypt
                // uses it.
                sb.append(getDeviceIdGlobal().toUpperCase());
                sb.append("8e2d6c0eb954");
                encryptedImei = CipherUtil.encrypt(phoneImei, HashUtil.hash(sb.toString()).toUpperCase());
            } catch (Exception e) {
                // A failure leaves encryptedImei unset, so the result is "" and a later call
                // retries.
                e.printStackTrace();
            }
        }
        return encryptedImei == null ? "" : encryptedImei;
    }

    public static String getMacAddressDefault() {
        // Passing null means isValidMacAddress rejects only the placeholder address.
        return getMacAddress((String[]) null);
    }

    public static String getMacAddress(String... excluded) {
        String mac;
        // Tries WifiInfo, then the wlan0 interface, then the interface holding the local IPv4
        // address, then the address file found through a shell; the first valid value wins,
        // otherwise "".
        String macFromWifiInfo = getMacFromWifiInfo();
        if (isValidMacAddress(macFromWifiInfo, excluded)) {
            return macFromWifiInfo;
        }
        String wlanMac = getWlanMacFromInterface();
        if (isValidMacAddress(wlanMac, excluded)) {
            return wlanMac;
        }
        String inetMac = getMacFromInetInterface();
        if (isValidMacAddress(inetMac, excluded)) {
            return inetMac;
        }
        String shellMac = getWlanMacFromShell();
        if (isValidMacAddress(shellMac, excluded)) {
            mac = shellMac;
        } else {
            mac = "";
        }
        return mac;
    }

    public static boolean isValidMacAddress(String mac, String... excluded) {
        boolean valid;
        // With no exclusions only the placeholder is rejected; once exclusions are given only the
        // listed values are rejected, so with excluded {"aa:bb:cc:dd:ee:ff"} the placeholder
        // counts as valid.
        if (excluded == null || excluded.length == 0) {
            if (!"02:00:00:00:00:00".equals(mac)) {
                valid = true;
            } else {
                valid = false;
            }
        } else {
            int length = excluded.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    valid = true;
                    break;
                } else if (mac.equals(excluded[i])) {
                    valid = false;
                    break;
                } else {
                    i++;
                }
            }
        }
        return valid;
    }

    public static String[] getCpuAbis() {
        // API 21 and later report SUPPORTED_ABIS; older builds list CPU_ABI, plus CPU_ABI2 when it
        // is non-empty.
        if (Build.VERSION.SDK_INT >= 21) {
            return Build.SUPPORTED_ABIS;
        }
        if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        return new String[]{Build.CPU_ABI};
    }

    @SuppressLint({"HardwareIds"})
    public static String getAndroidIdGlobal() {
        // Unlike getAndroidId, this reads the setting on every call and never touches the cache.
        String string = Settings.Secure.getString(XYUtilsCenter.getApplication().getContentResolver(), "android_id");
        if (string == null) {
            return "";
        }
        return string;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static final boolean checkLocation(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        boolean isProviderEnabled = locationManager.isProviderEnabled("gps");
        boolean isProviderEnabled2 = locationManager.isProviderEnabled("network");
        // True when either the GPS or the network provider is enabled, false only when both are
        // off.
        if (!isProviderEnabled && !isProviderEnabled2) {
            return false;
        }
        return true;
    }

    public static InetAddress getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface.isUp()) {
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress address = inetAddresses.nextElement();
                        // 58 = ':', skips IPv6 addresses
                        if (!address.isLoopbackAddress() && address.getHostAddress().indexOf(58) < 0) {
                            return address;
                        }
                    }
                }
            }
            return null;
        } catch (SocketException e) {
            return null;
        }
    }

    public static String getWlanMacFromInterface() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                // Matches "wlan0" case-insensitively and uses the first such interface with a
                // non-empty hardware address.
                if (networkInterface != null && networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = ConnectivityCompat.getHardwareAddress(networkInterface);
                    if (macBytes != null && macBytes.length > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (byte b : macBytes) {
                            // Each byte becomes two lowercase hex digits and a colon; negative
                            // bytes wrap, so -1 prints "ff". The trailing colon is then cut off.
                            sb.append(String.format("%02x:", Byte.valueOf(b)));
                        }
                        return sb.substring(0, sb.length() - 1);
                    }
                }
            }
            // The placeholder is returned when no matching interface is found or on any exception,
            // so getMacAddress moves on to the next source.
            return "02:00:00:00:00:00";
        } catch (Exception e) {
            return "02:00:00:00:00:00";
        }
    }

    public static String getWlanMacFromShell() {
        String mac = "02:00:00:00:00:00";
        // Asks getprop which interface Wi-Fi uses, then reads that interface's address file under
        // /sys/class/net; a non-zero exit or empty output keeps the placeholder.
        ShellUtil.CommandResult result = ShellUtil.execCmd("getprop wifi.interface", false);
        if (result.exitCode == 0 && result.output != null) {
            ShellUtil.CommandResult macResult = ShellUtil.execCmd("cat /sys/class/net/" + result.output + "/address", false);
            if (macResult.exitCode == 0 && macResult.output != null && macResult.output.length() > 0) {
                mac = macResult.output;
            }
        }
        return mac;
    }

    public static String getMacFromInetInterface() {
        try {
            InetAddress localIpAddress = getLocalIpAddress();
            if (localIpAddress == null) {
                return "02:00:00:00:00:00";
            }
            // Looks up the interface that owns the address chosen by getLocalIpAddress.
            NetworkInterface byInetAddress = NetworkInterface.getByInetAddress(localIpAddress);
            if (byInetAddress == null) {
                return "02:00:00:00:00:00";
            }
            byte[] macBytes = ConnectivityCompat.getHardwareAddress(byInetAddress);
            if (macBytes == null || macBytes.length <= 0) {
                return "02:00:00:00:00:00";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : macBytes) {
                sb.append(String.format("%02x:", Byte.valueOf(b)));
            }
            return sb.substring(0, sb.length() - 1);
        } catch (Exception e) {
            return "02:00:00:00:00:00";
        }
    }

    /**
     * Reads the MAC from the current Wi-Fi connection info through the application's WifiManager;
     * a missing service, missing info or any exception yields the placeholder.
     */
    @SuppressLint({"HardwareIds", "MissingPermission", "WifiManagerLeak"})
    public static String getMacFromWifiInfo() {
        try {
            WifiManager wifiManager = (WifiManager) XYUtilsCenter.getApplication().getSystemService("wifi");
            if (wifiManager == null) {
                return "02:00:00:00:00:00";
            }
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo == null) {
                return "02:00:00:00:00:00";
            }
            return ConnectivityCompat.getMacAddress(connectionInfo);
        } catch (Exception e) {
            return "02:00:00:00:00:00";
        }
    }

    public static boolean isAboveAndroidP() {
        // True only for API 29 and later, that is, strictly above 28.
        if (Build.VERSION.SDK_INT > 28) {
            return true;
        }
        return false;
    }

    public static String getUniqueId(Context context) {
        // Returns the same persisted UUID string as getDeviceId.
        return getDeviceId(context);
    }
}
