/*
 * Collects device and install facts into key/value maps that are attached to reported events and
 * sessions. The constructor sets the state both map builders share: a persistent install id read
 * from or written to the given SharedPreferences, the kernel version string, and the display
 * metrics when resources are present. getDeviceData builds a string-only map, and
 * getDeviceDataForSession builds a richer object map that adds battery, charging, root, emulator,
 * ABI, connectivity, locale and density entries. Both call the same private probes, most of which
 * return null or a fallback value instead of throwing.
 */
package io.sentry.android.xingin.config;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.util.ConnectivityChecker;
import io.sentry.android.xingin.XYSentryOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.compat.ConnectivityCompat;

public final class DeviceData {
    /**
     * Preferences key for the install id; changing it makes every existing install look new,
     * because the old value would no longer be found.
     */
    public static final String INSTALL_ID_KEY = "install.iud";
    public final Context appContext;
    /**
     * Install id, stable for as long as the preferences entry survives; copied into both maps as
     * installId.
     */
    public final String id;
    public final Resources resources;
    public final SharedPreferences sharedPrefs;
    /**
     * Computed once at construction, so later map builds reuse the same string instead of reading
     * /proc/version again.
     */
    public final String kernalVersion;
    public final DisplayMetrics displayMetrics;
    // Device Data overrides
    public final Configuration config;
    public DeviceData(Context appContext, Resources resources,SharedPreferences sharedPrefs,Configuration config) {
        this.appContext = appContext;
        this.resources = resources;
        this.sharedPrefs = sharedPrefs;
        this.config = config;
        // Must run after sharedPrefs is assigned, because retrieveUniqueInstallId reads that
        // field; a null sharedPrefs fails here with an exception.
        id = retrieveUniqueInstallId();
        kernalVersion = getKernelVersion();
        // Without resources, displayMetrics stays null and the density and dpi entries become
        // null.
        if(resources!=null){
            displayMetrics = resources.getDisplayMetrics();
        }else{
            displayMetrics = null;
        }
    }

    /**
     * Returns the stored id or, on first use, a new random UUID saved with apply(), which writes
     * in the background; the new value is returned at once without waiting for the disk write.
     */
    private String retrieveUniqueInstallId() {
        String iuId = sharedPrefs.getString(INSTALL_ID_KEY, null);
        if (iuId == null) {
            iuId = UUID.randomUUID().toString();
            sharedPrefs.edit().putString(INSTALL_ID_KEY, iuId).apply();
        }
        return iuId;
    }
    //------------Device data for events start
    public Map<String, String> getDeviceData() {
        // Values are strings only, so the API level is turned into text; null results from probes
        // are kept, since HashMap accepts null values.
        Map<String, String> device = new HashMap<>();
        // Any exception ends the build early and the entries put so far are returned, so a caller
        // can receive a partial map.
        try {
            device.put("deviceId",config.getDeviceId());
            device.put("manufacturer", Build.MANUFACTURER);
            device.put("brand", Build.BRAND);
            device.put("model", Build.MODEL);
            device.put("family", getFamily());
            device.put("modelId", Build.ID);
            device.put("kernelVersion", kernalVersion);
            device.put("build", Build.DISPLAY);
            device.put("name", "Android");
            device.put("version", Build.VERSION.RELEASE);
            device.put("androidApiLevel", String.valueOf(Build.VERSION.SDK_INT));
            device.put("orientation", calculateOrientation());
            device.put("locationStatus", getLocationStatus());
            device.put("installId", id);
            device.put("ipAddress", getIpAddressString());
            // add the 3 shumeiIds
            device.put("shumeiIdLocal", config.getShumeiIdLocal());// shumeiId_local
            device.put("shumeiId", config.getShumeiId());// shumeiId
            device.put("fId", config.getfId());// shumeiFinger
            device.put("networkAccess", ConnectivityChecker.getConnectionType( appContext, XYSentryOptions.get().getLogger(), new BuildInfoProvider()));
            return device;
        }catch (Exception e){
            return device;
        }
    }
    //------------Device data for events end

    //------------Device data for session
    public Map<String, Object> getDeviceDataForSession() {
        // Unlike getDeviceData there is no try block, so an exception from any step reaches the
        // caller; values keep their own types, e.g. androidApiLevel as an Integer and batteryLevel
        // as a Float.
        Map<String, Object> device = new HashMap<>();
        device.put("deviceId",config.getDeviceId());
        device.put("manufacturer", Build.MANUFACTURER);
        device.put("brand", Build.BRAND);
        device.put("model", Build.MODEL);
        device.put("family", getFamily());
        device.put("modelId", Build.ID);
        device.put("kernelVersion", kernalVersion);
        device.put("build", Build.DISPLAY);
        device.put("name", "Android");
        device.put("version", Build.VERSION.RELEASE);
        device.put("androidApiLevel", Build.VERSION.SDK_INT);
        device.put("batteryLevel", getBatteryLevel());
        device.put("charging", isCharging());
        device.put("orientation", calculateOrientation());
        device.put("simulator", isEmulator());
        device.put("cpuAbi", getCpuAbi());
        device.put("rooted", isRooted());
        device.put("online", isConnected(appContext));
        device.put("locationStatus", getLocationStatus());
        device.put("networkAccess", ConnectivityChecker.getConnectionType( appContext, XYSentryOptions.get().getLogger(), new BuildInfoProvider()));
        device.put("locale", getLocale());
        device.put("screenDensity", getScreenDensity());
        device.put("dpi", getScreenDensityDpi());
        device.put("installId", id);
        device.put("ipAddress", getIpAddressString());
        // add the 3 shumeiIds
        device.put("shumeiIdLocal", config.getShumeiIdLocal());// shumeiId_local
        device.put("shumeiId", config.getShumeiId());// shumeiId
        device.put("fId", config.getfId());// shumeiFinger

        return device;
    }
    //------------Device data for session end

    //------ private function start

    private String calculateOrientation() {
        // Returns null when resources are absent or the orientation is neither portrait nor
        // landscape, e.g. undefined.
        if (resources != null) {
            final int orientation = resources.getConfiguration().orientation;
            if (orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
                return "portrait";
            } else if (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                return "landscape";
            }
        }
        return null;
    }
    /**
     * Paths whose mere existence isRooted takes as a sign of root access, checked in this order.
     */
    public static final String[] ROOT_INDICATORS =
            {
                    "/system/xbin/su",
                    "/system/bin/su",
                    "/system/app/Superuser.apk",
                    "/system/app/SuperSU.apk",
                    "/system/app/Superuser",
                    "/system/app/SuperSU",
                    "/system/xbin/daemonsu",
                    "/su/bin"
            };
    /**
     * True if the build tags contain test-keys or any listed path exists; an exception while
     * checking files, such as a security denial, is swallowed and the result is false.
     */
    private boolean isRooted() {
        final String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        try {
            for (String root_indicator : ROOT_INDICATORS) {
                final File SUFile = new File(root_indicator);
                if (SUFile.exists()) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
    /**
     * No active network gives false, as does any exception, e.g. a missing permission or a null
     * service.
     */
    private  boolean isConnected(Context appContext){
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo info = ConnectivityCompat.getActiveNetworkInfo(connectivityManager);
            if (info == null) {
                return false;
            } else {
                return info.isConnected();
            }
        }catch (Exception e){
            return false;
        }
    }
    /**
     * Heuristic on the build fingerprint: a prefix of unknown or the substring generic or vbox
     * marks an emulator.
     */
    private boolean isEmulator() {
        final String fingerprint = Build.FINGERPRINT;
        return fingerprint.startsWith("unknown")
                || fingerprint.contains("generic")
                || fingerprint.contains("vbox");
    }
    /**
     * Family is the model's first space-separated word, e.g. "Pixel 4a" gives "Pixel"; a model
     * with no space comes back whole, and a failure prints the stack trace and yields null.
     */
    private String getFamily() {
        try {
            return Build.MODEL.split(" ")[0];
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Boxed return types let the map hold null when display metrics are missing.
     */
    private Integer getScreenDensityDpi() {
        if (displayMetrics != null) {
            return displayMetrics.densityDpi;
        }
        return null;
    }

    private Float getScreenDensity() {
        if (displayMetrics != null) {
            return displayMetrics.density;
        }

        return null;
    }
    /**
     * Uses the JVM default locale at call time, formatted like en_US.
     */
    private String getLocale() {
        Locale currentLocale = Locale.getDefault();
        return currentLocale.toString();
    }
    /**
     * API 21 and later report the full supported list; older levels get a two-element array of the
     * primary and secondary ABI fields.
     */
    private String[] getCpuAbi() {
        if (Build.VERSION.SDK_INT >= 21) {
            return SupportedAbiWrapper.getSupportedAbis();
        } else {
            return Abi2Wrapper.getAbi1andAbi2();
        }
    }
    public final static class SupportedAbiWrapper {
        public static String[] getSupportedAbis() {
            return Build.SUPPORTED_ABIS;
        }
    }
    public final static class Abi2Wrapper {
        public static String[] getAbi1andAbi2() {
            return new String[] {Build.CPU_ABI, Build.CPU_ABI2};
        }
    }
    private Boolean isCharging() {
        final int status;
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Passing a null receiver registers nothing and just returns the last sticky battery
            // broadcast.
            Intent batteryStatus = appContext.registerReceiver(null, filter);
            // A missing status extra defaults to -1, which matches neither state below, so the
            // result is false; a failure in this block returns null, meaning unknown.
            status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        } catch (Exception e) {
            return null;
        }

        // Full counts as charging, so a plugged-in device at 100 percent reports true.
        return status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }
    private Float getBatteryLevel() {
        try {
            final IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            final Intent batteryStatus = appContext.registerReceiver(null, filter);
            // Level is a fraction of scale, e.g. level 45 with scale 100 gives 0.45; any
            // exception, such as a null intent, returns null.
            return (float) batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    / (float) batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        } catch (Exception e) {
            return null;
        }
    }
    private String getKernelVersion() {
        // os.version is the fallback used when /proc/version is unreadable or reading it throws.
        String errStr = System.getProperty("os.version");
        String strVersion =  errStr;
        try {
            final File VERSION = new File("/proc/version");

            if (!VERSION.canRead()) {
                return strVersion;
            }
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new FileReader(VERSION));
                // Only the first line is kept; an empty file makes readLine return null, so the
                // result is null rather than the fallback.
                strVersion = reader.readLine();
            } catch (Exception e) {

            } finally {
                // Closing in finally releases the file even when readLine throws; a close failure
                // is ignored because the value is already read.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return strVersion;
    }
    private String getLocationStatus() {
        String locationProvider;
        try {
            locationProvider =
                    Settings.Secure.getString(appContext.getContentResolver(),
                            Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        } catch (Exception e) {
            return null;
        }

        // A non-empty allowed-providers list means allowed, while an empty or null one means
        // disallowed; a lookup failure returns null above.
        return locationProvider != null && locationProvider.length() > 0 ? "allowed" : "disallowed";
    }
    private String getIpAddressString() {
        try {
            for (Enumeration<NetworkInterface> networkInterfacesEnum = NetworkInterface
                    .getNetworkInterfaces(); networkInterfacesEnum.hasMoreElements(); ) {
                final Enumeration<InetAddress> inetAddressEnum = networkInterfacesEnum.nextElement().getInetAddresses();
                while (inetAddressEnum.hasMoreElements()) {
                    final InetAddress inetAddress = inetAddressEnum.nextElement();

                    if (inetAddress instanceof Inet4Address) {
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            return "";
        }

        return "";
    }
    //------ private function end

}
