package com.lorvodex.events

import com.google.gson.JsonObject

/**
 * An event sent by a store web page to the app: data carries a "key" naming the event and its
 * "data" as a JSON string.
 */
data class StoreEvent(val data: JsonObject)
