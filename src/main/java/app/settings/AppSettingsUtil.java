/*
 * Holds the string keys under which AppSettings stores each setting in its shared KeyValueStore.
 * The values, not the constant names, are what gets persisted. Changing a value orphans whatever
 * was stored under the old one, while renaming a constant changes nothing that is stored.
 */
package app.settings;

public final class AppSettingsUtil {

    public static final String KEY_LONGLINK_ADDRESS = "longlink_address";
    public static final String KEY_START_TIME_COUNT = "start_time_count";
    public static final String KEY_INDEX_START_TIME = "index_start_time";
    public static final String KEY_FIRST_START_THIS_VERSION_TIME = "first_start_this_version_time";
    public static final String KEY_LAST_SPLASH_UPDATE_TIME = "last_splash_update_time";
    public static final String MEMORY_MONITOR = "memory_monitor";
    public static final String USE_STRICTMODE = "use_strictmode";
    public static final String USE_LEAKCANARY = "use_leakcanary";
    public static final String USE_UETOOL = "use_uetool";
    public static final String KEY_LONGLINK_CUSTOM_SERVER_ADDRESS = "longlink_custom_server_address";
    public static final String KEY_LONGLINK_LOG_SHOWN = "longlink_log_shown";
	public static final String KEY_LONGLINK_FLOATING_LOG_VIEW = "longlink_floating_log_view";
    public static final String KEY_CURRENT_VERSION_CODE = "current_version_code";
    public static final String KEY_SERVER_BASE_URL = "server_base_url";
    public static final String KEY_LAST_USE_COUNTRY_CODE = "last_use_country_code";
    public static final String USE_GT = "use_gt";
	/**
	 * These three values use camelCase, unlike the snake_case keys around them. They must stay
	 * exactly as written to keep reading data that is already stored.
	 */
	public static final String KEY_LAST_LOCATION_LATITUDE = "lastTimeLocationLatitude";
    public static final String KEY_LAST_LOCATION_LONGITUDE = "lastTimeLocationLongitude";
    public static final String KEY_LAST_UPLOAD_LOCATION_TIME = "lastTimeUploadLocation";
    public static final String KEY_OPEN_NUM = "open_num";
    public static final String KEY_NOTIFICATION_ALERT_POP_COUNT = "notification_alert_pop_count";

    public static final String CONFIG_TRACKER_VIEW_V2 = "config_trackerview_v2";
    public static final String CONFIG_TRACKER_NEW = "config_tracker_new";
    /**
     * The constant name and its value differ. The stored key is "config_tracker_apm", which
     * setConfigTrackerApm and isConfigTrackerApm both use.
     */
    public static final String CONFIG_TRACKER_CAPM = "config_tracker_apm";
    public static final String CONFIG_HAS_SHORTCUT = "config_has_shortcut";
    public static final String DEBUG_MODEL = "debug_model";
    public static final String KEY_STRING_UPLOADED_AUTHORITY_DATE = "string_uploaded_authority_date";
    /**
     * Read only by shouldShowNewGuide, where true forces the guide whenever a session id exists.
     */
    public static final String NEWGUIDE_DEBUG = "NEWGUIDE_DEBUG";
}
