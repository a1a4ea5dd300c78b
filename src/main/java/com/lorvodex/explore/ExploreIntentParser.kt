/*
 * Turns an intent's "note_id" extra into an explore target for a page. Example: note_id "abc"
 * without a source gives ExploreTarget(page, "abc", "").
 */
package com.lorvodex.explore

import android.content.Intent

/**
 * The note a link or notification asks the explore feed to show first.
 */
data class ExploreTarget(val page: String, val noteId: String, val source: String)

/**
 * Reads an explore target from an intent that opened the index.
 */
object ExploreIntentParser {

    /**
     * The target for page when the intent names a note ("note_id", optional "note_source"),
     * null otherwise.
     */
    @JvmStatic
    fun parse(intent: Intent, page: String): ExploreTarget? {
        val noteId = intent.getStringExtra("note_id")
        // Blank ids, such as "" or only spaces, count as no note at all.
        if (noteId.isNullOrBlank()) {
            return null
        }
        // A missing "note_source" extra becomes "".
        return ExploreTarget(page, noteId, intent.getStringExtra("note_source").orEmpty())
    }
}
