/*
 * Reads SIM and device identifiers through the platform TelephonyManager, maps a SIM operator code
 * to a carrier name, and opens the dialer. Reads that need READ_PHONE_STATE check the permission
 * and the API level first. When a read is not possible they return a fixed value ("" or "unknow")
 * instead. getOperatorName builds on getSimOperator, and dialPhone calls canResolveIntent before
 * starting anything; both use the application context from XYUtilsCenter, while getImsi and
 * getDeviceIdSafe take a caller context.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.utils.core.PermissionUtils;

import java.util.List;

import app.compat.ConnectivityCompat;
import app.compat.PackageCompat;
import app.compat.TelephonyCompat;

public final class CarrierUtils {
    /**
     * Returns the SIM operator code as ConnectivityCompat reports it, or "" when the application
     * context yields no telephony service.
     */
    public static String getSimOperator() {
        TelephonyManager telephonyManager = getTelephonyManager(XYUtilsCenter.getApplication());
        if (telephonyManager == null) {
            return "";
        }
        String simOperator = ConnectivityCompat.getSimOperator(telephonyManager);
        return simOperator;
    }

    /**
     * Returns "" in four cases, checked in this order: null context, API level above 28,
     * READ_PHONE_STATE not granted, or a null subscriber ID. The context check must come first
     * because getTelephonyManager dereferences the context without testing it.
     */
    @SuppressLint({"MissingPermission"})
    public static String getImsi(Context context) {
        if (context == null) {
            return "";
        } else if (isAboveAndroidP()) {
            return "";
        } else if (!PermissionUtils.hasPermissions(new String[]{"android.permission.READ_PHONE_STATE"})) {
            return "";
        } else {
            TelephonyManager telephonyManager = getTelephonyManager(context);
            String imsi = "";
            if (telephonyManager != null) {
                imsi = TelephonyCompat.getSubscriberId(telephonyManager);
            }

            if (imsi == null) {
                return "";
            } else {
                return imsi;
            }
        }
    }

    /**
     * Queries activities with flag 65536 (PackageManager.MATCH_DEFAULT_ONLY), so only activities
     * that accept CATEGORY_DEFAULT count; returns true when at least one matches.
     */
    public static boolean canResolveIntent(Intent intent) {
        PackageManager pm = XYUtilsCenter.getApplication().getPackageManager();
        List resolveInfo = PackageCompat.queryIntentActivities(pm, intent, 65536);
        return resolveInfo.size() > 0;
    }

    /**
     * Prefixes the number with "tel:", so "12345" becomes tel:12345, and opens the dialer with it
     * filled in rather than placing a call. Returns false without starting anything when no
     * activity handles ACTION_DIAL.
     */
    public static boolean dialPhone(String phoneNumber) {
        StringBuilder builder = new StringBuilder();
        builder.append("tel:");
        builder.append(phoneNumber);
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(builder.toString()));
        if (canResolveIntent(intent)) {
            // The start goes through the application context rather than an activity, so flag
            // 268435456 (Intent.FLAG_ACTIVITY_NEW_TASK) is added; the platform rejects such a
            // start without it.
            XYUtilsCenter.getApplication().startActivity(intent.addFlags(268435456));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps the SIM operator code to one of three fixed carrier names in two steps. A code that is
     * not one of the ten listed is returned unchanged, and "" comes back when no code is
     * available.
     */
    public static String getOperatorName() {
        String simOperator = getSimOperator();
        if (TextUtils.isEmpty(simOperator)) {
            return "";
        } else {
            String operatorName;
            byte index = -1;
            // Case labels are the String.hashCode values of the codes, and each equals call guards
            // against a hash collision. A match sets index, and anything else leaves it at -1; for
            // example "46000".hashCode() is 49679470, so that code gets index 0.
            switch (simOperator.hashCode()) {
                case 49679470:
                    if (simOperator.equals("46000")) {
                        index = 0;
                    }
                    break;
                case 49679471:
                    if (simOperator.equals("46001")) {
                        index = 4;
                    }
                    break;
                case 49679472:
                    if (simOperator.equals("46002")) {
                        index = 1;
                    }
                    break;
                case 49679473:
                    if (simOperator.equals("46003")) {
                        index = 7;
                    }
                    break;
                case 49679475:
                    if (simOperator.equals("46005")) {
                        index = 8;
                    }
                    break;
                case 49679476:
                    if (simOperator.equals("46006")) {
                        index = 5;
                    }
                    break;
                case 49679477:
                    if (simOperator.equals("46007")) {
                        index = 2;
                    }
                    break;
                case 49679479:
                    if (simOperator.equals("46009")) {
                        index = 6;
                    }
                    break;
                case 49679502:
                    if (simOperator.equals("46011")) {
                        index = 9;
                    }
                    break;
                case 49679532:
                    if (simOperator.equals("46020")) {
                        index = 3;
                    }
            }

            // Indices 0-3 give the first name, 4-6 the second and 7-9 the third. For example
            // "46003" gets index 7 and so the third name, while an unlisted code such as "46099"
            // stays at -1 and is returned as is.
            switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                    operatorName = "中国移动";
                    break;
                case 4:
                case 5:
                case 6:
                    operatorName = "中国联通";
                    break;
                case 7:
                case 8:
                case 9:
                    operatorName = "中国电信";
                    break;
                default:
                    operatorName = simOperator;
            }

            return operatorName;
        }
    }

    /**
     * Returns "unknow" when the API level is above 28, the context is null, READ_PHONE_STATE is
     * not granted or the telephony service is missing. It also returns "unknow" when the read
     * throws, in which case the stack trace is printed and the exception goes no further.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIdSafe(Context context) {
        if (isAboveAndroidP()) {
            return "unknow";
        } else if (context == null) {
            return "unknow";
        } else if (!PermissionUtils.hasPermissions(new String[]{"android.permission.READ_PHONE_STATE"})) {
            return "unknow";
        } else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return "unknow";
                } else {
                    return TelephonyCompat.getDeviceId(telephonyManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "unknow";
            }
        }
    }

    /**
     * The context is dereferenced without a check, so callers must pass a non-null one; getImsi
     * tests for null before calling this.
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * True from API level 29 onward, where the platform limits device and subscriber IDs to
     * privileged apps; for that reason both ID readers return their fallback there.
     */
    public static boolean isAboveAndroidP() {
        return Build.VERSION.SDK_INT > 28;
    }
}
