/*
 * Builds a profile page fragment whose arguments bundle carries the user id, the opening source
 * and the optional note, track and anchor ids. newInstance writes the bundle under the ARG_ keys
 * and userId reads one of them back. The view is an empty FrameLayout.
 */
package com.lorvodex.matrix.v2.profile.newpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.matrix.profile.page.source.PageSource

/**
 * A user's profile page; in the index's "me" tab it shows the current user. Its arguments name
 * the user and where the page was opened from.
 */
class ProfilePageFragment : Fragment() {

    /**
     * Gives an empty string rather than null when there are no arguments or no user id entry.
     */
    val userId: String get() = arguments?.getString(ARG_USER_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        const val ARG_USER_ID = "user_id"
        const val ARG_SOURCE = "source"
        const val ARG_NOTE_ID = "note_id"
        const val ARG_TRACK_ID = "track_id"
        const val ARG_ANCHOR = "anchor"

        @JvmStatic
        fun newInstance(userId: String, source: PageSource, noteId: String? = null, trackId: String? = null, anchor: String? = null): ProfilePageFragment =
            ProfilePageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_ID, userId)
                    // The source is stored as its name string, not as the object.
                    putString(ARG_SOURCE, source.name)
                    // Null optionals are still put, so the keys exist with null values.
                    putString(ARG_NOTE_ID, noteId)
                    putString(ARG_TRACK_ID, trackId)
                    putString(ARG_ANCHOR, anchor)
                }
            }
    }
}
