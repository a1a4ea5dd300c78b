/*
 * Groups stateless device helpers. The vendor checks match lower-cased Build fields, the ROM check
 * reads a hidden system property by reflection, and the network name maps the active connection's
 * type and subtype to a generation label. The keyboard, status bar and shortcut helpers each wrap
 * one system service call. Every method reads the system afresh on each call, and nothing is
 * cached.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import app.compat.ConnectivityCompat;

/**
 * Vendor and ROM checks, keyboard and status bar helpers, launcher shortcuts and the name of the
 * current network.
 */
public final class DeviceUtils2 {

    private DeviceUtils2() {
    }

    private static String manufacturer() {
        // Lower-casing with Locale.ROOT makes matches case-insensitive without the device language
        // changing letters, and a null field becomes "" so contains never sees null.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    private static String brand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }

    private static boolean isVendor(String name) {
        // A substring of either the manufacturer or the brand is enough, so a sub-brand whose
        // brand string contains the name also matches.
        return manufacturer().contains(name) || brand().contains(name);
    }

    /** Huawei and its Honor brand. */
    public static boolean isHuawei() {
        return isVendor("huawei") || isVendor("honor");
    }

    public static boolean isXiaomi() {
        return isVendor("xiaomi");
    }

    public static boolean isRedmi() {
        // Only the brand is checked here, unlike isVendor, so the manufacturer field never makes
        // this true.
        return brand().contains("redmi");
    }

    public static boolean isMeituDevice() {
        return isVendor("meitu");
    }

    public static boolean isOppo() {
        return isVendor("oppo");
    }

    public static boolean isVivo() {
        return isVendor("vivo");
    }

    /** True when the system reports a MIUI version. */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * A ROM that does not say who made it (no manufacturer, or "unknown"); vendor SDKs are not
     * started on such builds.
     */
    public static boolean isSpecialRom() {
        String manufacturer = manufacturer().trim();
        // trim makes a blank manufacturer count as empty, and the comparison is on the lower-cased
        // value, so "Unknown" also matches.
        return manufacturer.isEmpty() || "unknown".equals(manufacturer);
    }

    /** A system property read through android.os.SystemProperties; "" when it cannot be read. */
    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is not in the public SDK, so it is found by name; any failure, from
            // a missing class to a refused call, yields "" and reads as absent.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The kind of network the device is on: "WiFi", "2G", "3G", "4G", "5G", "Other" or "none".
     */
    public static String getChannelName(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the result is "none", the same as with no active or no
        // connected network.
        NetworkInfo info = manager == null ? null : ConnectivityCompat.getActiveNetworkInfo(manager);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WiFi";
        }
        // Wi-Fi is tested first, and any other non-mobile type, such as Ethernet or Bluetooth
        // tethering, is reported as "Other".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "Other";
        }
        // Mobile subtypes map to generations: HSPA+ gives "3G", and IWLAN, the cellular-over-Wi-Fi
        // bearer, gives "4G". An unknown or newer subtype gives "Other".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "Other";
        }
    }

    public static void showKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token comes from the view, so the view must be attached to a window;
            // flags 0 means the hide is not limited to keyboards that were shown implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dark status bar icons (for a light status bar) or light ones; API 23 and up only.
     */
    public static void setStatusBarDark(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so on older versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reading the current flags and changing one bit keeps the others, such as layout flags
        // set elsewhere on the screen.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Asks the launcher to pin a shortcut that opens the app; the shortcut id is its name.
     */
    public static void createShortcut(Activity activity, String name, int iconId) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // A package with no launcher activity has no launch intent, and then no shortcut is
        // requested.
        if (launch == null) {
            return;
        }
        launch.setAction(Intent.ACTION_MAIN);
        // Using the name as the shortcut id is what lets hasShortcut find it by name; two
        // shortcuts with one name share an id.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, name)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(activity, iconId))
                .setIntent(launch)
                .build();
        // No callback is given, so the caller is never told whether the pin was accepted.
        ShortcutManagerCompat.requestPinShortcut(activity, info, null);
    }

    /**
     * Whether a pinned shortcut with this name exists; the launcher can only be asked from
     * API 25 on.
     */
    public static boolean hasShortcut(Activity activity, String name) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        // Only pinned shortcuts are searched, not dynamic or manifest ones, and a missing service
        // reads as no shortcut.
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return false;
        }
        List<ShortcutInfo> pinned = manager.getPinnedShortcuts();
        for (ShortcutInfo info : pinned) {
            if (TextUtils.equals(info.getId(), name)) {
                return true;
            }
        }
        return false;
    }
}
