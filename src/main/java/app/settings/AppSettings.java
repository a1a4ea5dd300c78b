/*
 * Static getters and setters keep app settings in one shared KeyValueStore: debug tool switches,
 * start and open counters, timestamps, server and long-link addresses, and the last location. Each
 * getter passes a fixed default that is used when the key is absent. Each setter writes straight
 * to the store, and the class holds no other state. Most keys are AppSettingsUtil constants and
 * the rest are literals, spelled the same in each getter and its setter. A few reads combine more
 * than one value: shouldShowNewGuide also needs a session id, isDebugModel needs the environment
 * type, and resolveHost rewrites URLs with per-host servers stored by setHostServer.
 */
package app.settings;

import android.text.TextUtils;

import app.account.AccountManager;
import app.core.main.env.AppEnvironment;
import app.core.main.storage.KeyValueStore;
import okhttp3.HttpUrl;

public class AppSettings implements SettingsContract {
    /**
     * The one store behind every method here. It is public, so other code can read or write the
     * same keys directly and bypass the defaults these getters pass.
     */
    public static final KeyValueStore settings = KeyValueStore.getPreferences("");

    public static boolean isMemoryMonitor() {
        return settings.getBoolean(AppSettingsUtil.MEMORY_MONITOR, false);
    }

    public static boolean isUseStrictmode() {
        return settings.getBoolean(AppSettingsUtil.USE_STRICTMODE, false);
    }

    public static boolean isUseLeakCanary() {
        return settings.getBoolean(AppSettingsUtil.USE_LEAKCANARY, false);
    }

    public static boolean isUseUetool() {
        return settings.getBoolean(AppSettingsUtil.USE_UETOOL, false);
    }

    public static boolean isVideoDebug() {
        // setVideoDebug writes the same literal "video_debug". Both spellings must change
        // together, or the flag splits into two keys.
        return settings.getBoolean("video_debug", false);
    }

    /**
     * Stores the current wall-clock time in milliseconds. incrementStartTimeCount calls this only
     * on the first start, while the count is still 0.
     */
    public static void recordIndexStartTime() {
        settings.putLong(AppSettingsUtil.KEY_INDEX_START_TIME, System.currentTimeMillis());
    }

    public static void recordFirstStartThisVersionTime() {
        settings.putLong(AppSettingsUtil.KEY_FIRST_START_THIS_VERSION_TIME, System.currentTimeMillis());
    }

    public static void recordLastSplashUpdateTime() {
        settings.putLong(AppSettingsUtil.KEY_LAST_SPLASH_UPDATE_TIME, System.currentTimeMillis());
    }

    public static String getLonglinkAddress(String defaultAddress) {
        // Falls back to defaultAddress. If the result is still null, "" is returned, so callers
        // never get null.
        String string = settings.getString(AppSettingsUtil.KEY_LONGLINK_ADDRESS, defaultAddress);
        return string != null ? string : "";
    }

    public static void incrementStartTimeCount() {
        int startTimeCount = getStartTimeCount();
        // Reads the count and then writes it. On the first start the default 0 triggers
        // recordIndexStartTime before 1 is stored. Later calls only add one, so 4 becomes 5.
        if (startTimeCount == 0) {
            recordIndexStartTime();
        }
        settings.putInt(AppSettingsUtil.KEY_START_TIME_COUNT, startTimeCount + 1);
    }

    public static void setLastLocationLatitude(float lastLocationLatitude) {
        settings.putFloat(AppSettingsUtil.KEY_LAST_LOCATION_LATITUDE, lastLocationLatitude);
    }

    public static void setCurrentVersionCode(int currentVersionCode) {
        settings.putInt(AppSettingsUtil.KEY_CURRENT_VERSION_CODE, currentVersionCode);
    }

    public static void setLastRequestFollowRedDotTime(long lastRequestFollowRedDotTime) {
        settings.putLong("last_request_follow_red_dot_time", lastRequestFollowRedDotTime);
    }

    public static void setNotificationAlertPopTime(Long notificationAlertPopTime) {
        // The argument must not be null, because longValue() unboxes it.
        settings.putLong("notification_alert_pop_time", notificationAlertPopTime.longValue());
    }

    public static void saveBoolean(String saveBoolean, boolean z) {
        // Stores any boolean under a key the caller picks. getBoolean(key) reads it back with a
        // default of false.
        settings.putBoolean(saveBoolean, z);
    }

    public static void setDarkModeBySystem(boolean darkModeBySystem) {
        settings.putBoolean("darkModeBySystem", darkModeBySystem);
    }

    public static void incrementOpenNum() {
        // Starts from the default 0, so the first call stores 1.
        settings.putInt(AppSettingsUtil.KEY_OPEN_NUM, getOpenNum() + 1);
    }

    public static void setLastLocationLongitude(float lastLocationLongitude) {
        settings.putFloat(AppSettingsUtil.KEY_LAST_LOCATION_LONGITUDE, lastLocationLongitude);
    }

    public static void setNotificationAlertPopCount(int notificationAlertPopCount) {
        settings.putInt(AppSettingsUtil.KEY_NOTIFICATION_ALERT_POP_COUNT, notificationAlertPopCount);
    }

    public static void setLastUploadLocationTime(long lastUploadLocationTime) {
        settings.putLong(AppSettingsUtil.KEY_LAST_UPLOAD_LOCATION_TIME, lastUploadLocationTime);
    }

    public static void saveBooleanSetting(String saveBooleanSetting, boolean z) {
        KeyValueStore keyValueStore = AppSettings.settings;
        keyValueStore.putBoolean(saveBooleanSetting, z);
    }

    public static void setDebugModel(boolean debugModel) {
        settings.putBoolean(AppSettingsUtil.DEBUG_MODEL, debugModel);
    }

    public static boolean shouldShowNewGuide(String str) {
        // True when the guide key reads true, which is its default when it was never written, or
        // when NEWGUIDE_DEBUG forces it, and only while the session id is non-empty. For example,
        // a key never written with a non-empty session id gives true. Once the key is stored as
        // false, the result is false unless NEWGUIDE_DEBUG is true. An empty session id gives
        // false in every case.
        return (settings.getBoolean(str, true) || settings.getBoolean(AppSettingsUtil.NEWGUIDE_DEBUG, false)) && !TextUtils.isEmpty(AccountManager.INSTANCE.getUserInfo().getSessionId());
    }

    public static void setStringUploadedAuthorityDate(String date) {
        settings.putString(AppSettingsUtil.KEY_STRING_UPLOADED_AUTHORITY_DATE, date);
    }

    public static int getCurrentVersionCode() {
        return settings.getInt(AppSettingsUtil.KEY_CURRENT_VERSION_CODE, 0);
    }

    public static void setShowSystemDefaultFont(boolean showSystemDefaultFont) {
        settings.putBoolean("showSystemDefaultFont", showSystemDefaultFont);
    }

    public static boolean getBoolean(String str) {
        // The default is false here, while shouldShowNewGuide reads its key with a default of
        // true, so a key that was never written answers differently through the two.
        return settings.getBoolean(str, false);
    }

    public static void setDeeplinkUrl(String deeplinkUrl) {
        settings.putString("deeplink_url", deeplinkUrl);
    }

    public static void setEmitterDialogV2(boolean emitterDialogV2) {
        settings.putBoolean("emitter_dialog_v2", emitterDialogV2);
    }

    public static boolean isDarkModeBySystem() {
        // Defaults to true, so the theme follows the system until false is stored. Most other
        // flags here default to false.
        return settings.getBoolean("darkModeBySystem", true);
    }

    public static void setServerBaseUrlEdith(String serverBaseUrlEdith) {
        settings.putString("server_base_url_edith", serverBaseUrlEdith);
    }

    public static void setConfigHasShortcut(boolean b) {
        settings.putBoolean(AppSettingsUtil.CONFIG_HAS_SHORTCUT, b);
    }

    public static boolean isShowSystemDefaultFont() {
        return settings.getBoolean("showSystemDefaultFont", false);
    }

    public static String getDeeplinkUrl() {
        return settings.getString("deeplink_url", "exampleapp://home");
    }

    public static String getStringUploadedAuthorityDate() {
        return settings.getString(AppSettingsUtil.KEY_STRING_UPLOADED_AUTHORITY_DATE, "");
    }

    public static void setLonglinkFloatingLogView(boolean isShow) {
        settings.putBoolean(AppSettingsUtil.KEY_LONGLINK_FLOATING_LOG_VIEW, isShow);
    }

    public static String getServerBaseUrlEdith() {
        return settings.getString("server_base_url_edith", "https://edith.app.example");
    }

    public static void setLonglinkCustomServerAddress(String str) {
        settings.putString(AppSettingsUtil.KEY_LONGLINK_CUSTOM_SERVER_ADDRESS, str);
    }

    public static void setLonglinkLogShown(boolean isShow) {
        settings.putBoolean(AppSettingsUtil.KEY_LONGLINK_LOG_SHOWN, isShow);
    }

    public static void setLonglinkAddress(String longlinkAddress) {
        // Null or empty removes the key instead of storing "", so getLonglinkAddress returns its
        // caller's default again.
        if (TextUtils.isEmpty(longlinkAddress)) {
            settings.remove(AppSettingsUtil.KEY_LONGLINK_ADDRESS);
        } else {
            settings.putString(AppSettingsUtil.KEY_LONGLINK_ADDRESS, longlinkAddress);
        }
    }

    public static void setMatrixMonitor(boolean matrixMonitor) {
        settings.putBoolean("matrix_monitor", matrixMonitor);
    }

    public static boolean isEmitterDialogV2() {
        return settings.getBoolean("emitter_dialog_v2", false);
    }

    public static int getStartTimeCount() {
        return settings.getInt(AppSettingsUtil.KEY_START_TIME_COUNT, 0);
    }

    public static void setServerBaseUrl(String serverBaseUrl) {
        settings.putString("server_base_url", serverBaseUrl);
    }

    public static void setMemoryMonitor(boolean isMonitor) {
        settings.putBoolean(AppSettingsUtil.MEMORY_MONITOR, isMonitor);
    }

    public static long getNotificationAlertPopTime() {
        return settings.getLong("notification_alert_pop_time", 0L);
    }

    public static void setSettingAddressLink(String str) {
        settings.putString("setting_address_link", str);
    }

    public static void setUseStrictmode(boolean isUseStrictmode) {
        settings.putBoolean(AppSettingsUtil.USE_STRICTMODE, isUseStrictmode);
    }

    public static long getLastRequestFollowRedDotTime() {
        // Returns -1 when nothing was ever stored, so callers can tell that case apart from a real
        // time such as 0.
        return settings.getLong("last_request_follow_red_dot_time", -1L);
    }

    public static void setConfigTrackerApm(boolean b) {
        settings.putBoolean(AppSettingsUtil.CONFIG_TRACKER_CAPM, b);
    }

    public static void setConfigTrackerNew(boolean b) {
        settings.putBoolean(AppSettingsUtil.CONFIG_TRACKER_NEW, b);
    }

    public static String getLastUseCountryCode() {
        // This class has no setter for this key. The fixed default is returned until other code
        // writes KEY_LAST_USE_COUNTRY_CODE to the store.
        return settings.getString(AppSettingsUtil.KEY_LAST_USE_COUNTRY_CODE, "86");
    }

    public static void setConfigTrackerviewV2(boolean b) {
        settings.putBoolean(AppSettingsUtil.CONFIG_TRACKER_VIEW_V2, b);
    }

    public static String getLonglinkCustomServerAddress() {
        return settings.getString(AppSettingsUtil.KEY_LONGLINK_CUSTOM_SERVER_ADDRESS, "apppush.app.example");
    }

    public static void setUseGt(boolean isUseGt) {
        settings.putBoolean(AppSettingsUtil.USE_GT, isUseGt);
    }

    public static boolean isLonglinkFloatingLogView() {
        return settings.getBoolean(AppSettingsUtil.KEY_LONGLINK_FLOATING_LOG_VIEW, false);
    }

    public static void setUseLeakcanary(boolean isUseLeakcanary) {
        settings.putBoolean(AppSettingsUtil.USE_LEAKCANARY, isUseLeakcanary);
    }

    public static boolean isLonglinkLogShown() {
        return settings.getBoolean(AppSettingsUtil.KEY_LONGLINK_LOG_SHOWN, false);
    }

    public static void setUseUetool(boolean isUseUetool) {
        settings.putBoolean(AppSettingsUtil.USE_UETOOL, isUseUetool);
    }

    public static int getNotificationAlertPopCount() {
        // The literal equals KEY_NOTIFICATION_ALERT_POP_COUNT, so this reads what
        // setNotificationAlertPopCount writes. It returns 0 when nothing was stored.
        return settings.getInt("notification_alert_pop_count", 0);
    }

    public static void setVideoDebug(boolean isVideoDebug) {
        settings.putBoolean("video_debug", isVideoDebug);
    }

    public static int getOpenNum() {
        return settings.getInt(AppSettingsUtil.KEY_OPEN_NUM, 0);
    }

    public static String getServerBaseUrl() {
        // KEY_SERVER_BASE_URL equals the literal that setServerBaseUrl writes. The built-in
        // default is returned until a value is stored.
        return settings.getString(AppSettingsUtil.KEY_SERVER_BASE_URL, "https://www.app.example");
    }

    /**
     * Points a fixed host that the code names (the crash, upload and report servers) at another
     * server, e.g. "http://127.0.0.1:8080/"; "" keeps the host as written.
     */
    public static void setHostServer(String host, String serverUrl) {
        // Stored per host as "host_server_" + host. resolveHost looks the entry up by
        // HttpUrl.host(), which is lowercase, so host must be given in lowercase to be found.
        settings.putString("host_server_" + host, serverUrl);
    }

    /**
     * The URL with the scheme, host and port of the server set for its host (setHostServer), or
     * the URL as written when none is set.
     */
    public static String resolveHost(String url) {
        // HttpUrl.parse returns null for a malformed url. In that case no lookup is done and url
        // comes back unchanged.
        HttpUrl parsed = HttpUrl.parse(url);
        // An unset entry reads as "", which does not parse, so server is null and url is returned
        // as written.
        HttpUrl server = parsed == null ? null : HttpUrl.parse(settings.getString("host_server_" + parsed.host(), ""));
        // Only the scheme, host and port are swapped, and the path, query and fragment stay. For
        // example, a stored server with scheme http and port 8080 turns an https url with path
        // /a?b=1 into an http URL on that server's host at port 8080, still with /a?b=1. A server
        // with no explicit port gets its scheme's default of 80 or 443, because HttpUrl.port()
        // fills it in.
        return server == null ? url
                : parsed.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    public static String getSettingAddressLink() {
        return settings.getString("setting_address_link", "");
    }

    public static boolean isConfigTrackerApm() {
        return settings.getBoolean(AppSettingsUtil.CONFIG_TRACKER_CAPM, false);
    }

    public static boolean isConfigTrackerNew() {
        return settings.getBoolean(AppSettingsUtil.CONFIG_TRACKER_NEW, false);
    }

    public static boolean isConfigTrackerviewV2() {
        return settings.getBoolean(AppSettingsUtil.CONFIG_TRACKER_VIEW_V2, false);
    }

    public static boolean isConfigHasShortcut() {
        return settings.getBoolean(AppSettingsUtil.CONFIG_HAS_SHORTCUT, false);
    }

    // Debug mode only takes effect in environment types 0 and 1.
    public static boolean isDebugModel() {
        // The stored flag is not cleared in other environments. This method just returns false
        // there until the type is 0 or 1 again.
        return (AppEnvironment.INSTANCE.getEnvType() == 0 || AppEnvironment.INSTANCE.getEnvType() == 1) && settings.getBoolean(AppSettingsUtil.DEBUG_MODEL, false);
    }

    public static boolean isMatrixMonitor() {
        return settings.getBoolean("matrix_monitor", false);
    }

    public static void saveLatitude(float latitude) {
        // Forwards to setLastLocationLatitude. saveLongitude and saveUploadTime forward to their
        // setters in the same way.
        setLastLocationLatitude(latitude);
    }

    public static void saveLongitude(float longitude) {
        setLastLocationLongitude(longitude);
    }

    public static void saveUploadTime(long uploadTime) {
        setLastUploadLocationTime(uploadTime);
    }

    /**
     * Whether the app's theme follows the system's dark mode (the darkModeBySystem setting).
     */
    public static boolean isDarkModeSupported() {
        return isDarkModeBySystem();
    }
}
