/*
 * Keeps the state the home container pushes into it: the target note and its source, the removed
 * positions, whether its tab is selected and how many refreshes were asked for. Its own view is an
 * empty frame.
 */
package com.lorvodex.matrix.explorefeed.refactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lorvodex.xhstheme.arch.BaseIndexFragment

/**
 * The explore feed page of the home container, its place in the home pager. The container hands
 * it the note a link asked for and removes the notes a detail page reported as gone.
 */
class SmoothExploreFragment : Fragment(), BaseIndexFragment {

    /**
     * Empty until setTargetNote is called; a later call replaces both values together.
     */
    var targetNoteId: String = ""
        private set
    var targetSource: String = ""
        private set
    val removedPositions = mutableListOf<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun setTargetNote(noteId: String, source: String) {
        targetNoteId = noteId
        targetSource = source
    }

    /**
     * Active while the page is shown to the user.
     */
    fun isActive(): Boolean = isResumed && userVisibleHint

    /**
     * Positions pile up in call order, duplicates included.
     */
    fun removeItem(position: Int) {
        removedPositions.add(position)
    }

    /**
     * Whether this page is the one the home pager shows.
     */
    var tabSelected: Boolean = false
        private set

    /**
     * How many refreshes the home container asked for; the feed reloads on each.
     */
    var refreshCount: Int = 0
        private set

    /**
     * Stores the value as given, so repeated calls with the same value change nothing.
     */
    override fun setTabSelected(selected: Boolean) {
        tabSelected = selected
    }

    override fun refresh() {
        // Only counts calls; nothing here resets the count.
        refreshCount++
    }

    companion object {
        @JvmStatic
        fun newInstance(): SmoothExploreFragment = SmoothExploreFragment()
    }
}
