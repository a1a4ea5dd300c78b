/*
 * Keeps all state in one unencrypted key-value store. The enabled flag lasts across days, while
 * the day stamp, the use-start time and the notice flag make up the day's record. init calls reset
 * when the stored day is not today, so init should run before needsModeDialog and usedDuration
 * each day.
 */
package com.lorvodex.teenager

import android.content.Context
import app.core.main.storage.KeyValueStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Teenager mode of this device: whether it is on, when today's use began, and whether today's
 * mode notice was shown. The day's record starts over on a new day and after reset.
 */
object TeenagerModeState {

    private const val STORE = "teenager_mode"
    private const val KEY_ENABLED = "enabled"
    private const val KEY_DAY = "day"
    private const val KEY_USE_START = "use_start"
    private const val KEY_NOTICE_SHOWN = "notice_shown"

    private val store: KeyValueStore get() = KeyValueStore.getUnencrypted(STORE)

    /**
     * Eight digits, year then month then day, in the device's time zone; Locale.US keeps the
     * digits ASCII whatever the device language.
     */
    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /**
     * Opens today's record when the index starts on a new day.
     */
    @JvmStatic
    fun init(context: Context) {
        // With no stored day, the default never matches today, so the first start also opens a
        // record.
        if (store.getString(KEY_DAY, "") != today()) {
            reset()
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean = store.getBoolean(KEY_ENABLED, false)

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        store.putBoolean(KEY_ENABLED, enabled)
    }

    @JvmStatic
    fun isTeenagerModeOn(): Boolean = isEnabled()

    /**
     * Keeps the mode in line with the account: it belongs to a signed-in account, so it is
     * switched off when nobody is signed in.
     */
    @JvmStatic
    fun updateState(isLoggedIn: Boolean) {
        if (!isLoggedIn && isEnabled()) {
            setEnabled(false)
        }
    }

    /**
     * True once a day: the first call of the day records that the notice is being shown.
     */
    @JvmStatic
    fun needsModeDialog(): Boolean {
        if (store.getBoolean(KEY_NOTICE_SHOWN, false)) {
            return false
        }
        // Marked as shown before returning true, so a second call on the same day returns false
        // even if the dialog never appeared.
        store.putBoolean(KEY_NOTICE_SHOWN, true)
        return true
    }

    /**
     * Milliseconds since today's use began.
     */
    @JvmStatic
    fun usedDuration(): Long = System.currentTimeMillis() - store.getLong(KEY_USE_START, System.currentTimeMillis())

    /**
     * Starts today's record again: use counts from now and the notice is due again.
     */
    @JvmStatic
    fun reset() {
        // reset leaves KEY_ENABLED alone, so the mode stays on or off when a new day begins.
        store.putString(KEY_DAY, today())
        store.putLong(KEY_USE_START, System.currentTimeMillis())
        store.putBoolean(KEY_NOTICE_SHOWN, false)
    }
}
