/*
 * Holds a notification response whose message field may contain JSON text, and extracts that
 * text's transaction_ids array into a Message.
 */
package com.lorvodex.xhs.pay.lib.entities

import org.json.JSONObject

class NotifyIapResponse {
    var success: Boolean? = false
    var result: Int? = 0
    var error_code: Int? = 0
    var message: String? = null

    /**
     * Returns an empty list when message is null, is not valid JSON, lacks the array, or the array
     * is empty. The return inside run exits extractMessage directly.
     */
    fun extractMessage(): Message {
        return message?.let {
            try {
                val json = JSONObject(it)
                json.optJSONArray("transaction_ids")?.run {
                    if (length() > 0) {
                        val ids = mutableListOf<String>()
                        for (i in 0 until length()) {
                            optString(i)?.let { id -> ids.add(id) }
                        }
                        if (ids.isNotEmpty()) {
                            return Message(ids)
                        }
                    }
                }
                Message(emptyList())
            } catch (e: Exception) {
                Message(emptyList())
            }

        } ?: Message(emptyList())
    }

    data class Message(val transaction_ids: List<String>)

}
