/*
 * Reads and writes two entries in the default key-value store on every call, with no cached copy,
 * so each result reflects what is stored at that moment.
 */
package com.lorvodex.xhs.campaign

import app.core.main.storage.KeyValueStore

/**
 * What the device remembers of the explore-feed campaign: the id of the last campaign seen and
 * whether its entry button was tapped.
 */
object CampaignUtils {

    private const val KEY_EVENT_ID = "campaign_event_id"
    private const val KEY_ICON_CLICKED = "campaign_popup_icon_clicked"

    private fun store(): KeyValueStore = KeyValueStore.getDefault()

    /**
     * True when [eventId] is not the campaign seen last.
     */
    @JvmStatic
    fun isNewEvent(eventId: String?): Boolean = store().getString(KEY_EVENT_ID, "") != (eventId ?: "")

    @JvmStatic
    fun saveEventId(eventId: String?) {
        // A null id is saved as the empty string, which is the same value isNewEvent compares null
        // against and the default it reads before any save, so null and an empty id count as one
        // id.
        store().putString(KEY_EVENT_ID, eventId ?: "")
    }

    @JvmStatic
    fun isPopupIconClicked(): Boolean = store().getBoolean(KEY_ICON_CLICKED, false)

    @JvmStatic
    fun setPopupIconClicked(clicked: Boolean) {
        store().putBoolean(KEY_ICON_CLICKED, clicked)
    }
}
