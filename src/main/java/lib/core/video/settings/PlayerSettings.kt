/*
 * Each property reads or writes one key of a private preferences file. Writes use apply, which
 * saves to disk in the background, while a read right after a write already sees the new value.
 * Missing keys give false or an empty string, and a stored null string also reads as empty.
 */
package lib.core.video.settings

import android.content.Context
import android.content.SharedPreferences
import com.lorvodex.utils.XYUtilsCenter

/**
 * Debug settings of the video player, set from the developer kit and kept across restarts: the
 * HTTP proxy the player streams through, and overrides of loop preloading and hardware decoding
 * ("0" off, "1" on, "" for the player's own choice).
 */
object PlayerSettings {

    private const val FILE = "player_debug_settings"

    /**
     * This is a getter rather than a stored value, so the file is fetched from the application
     * each time a property is used.
     */
    private val prefs: SharedPreferences
        get() = XYUtilsCenter.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    var isProxyEnabled: Boolean
        get() = prefs.getBoolean("proxy_enabled", false)
        set(value) = prefs.edit().putBoolean("proxy_enabled", value).apply()

    var proxyAddress: String
        get() = prefs.getString("proxy_address", "") ?: ""
        set(value) = prefs.edit().putString("proxy_address", value).apply()

    var isLoopPreload: String
        get() = prefs.getString("loop_preload", "") ?: ""
        set(value) = prefs.edit().putString("loop_preload", value).apply()

    var isHardDecode: String
        get() = prefs.getString("hard_decode", "") ?: ""
        set(value) = prefs.edit().putString("hard_decode", value).apply()
}
