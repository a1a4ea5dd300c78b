/*
 * Shows an empty frame and only records removal requests. removeItem appends each position in call
 * order, keeping duplicates, and nothing here clears the list.
 */
package com.lorvodex.matrix.explorefeed.refactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The recommend feed that the explore tab shows in teenager mode.
 */
class ExploreRecommendFragment : Fragment() {

    val removedPositions = mutableListOf<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    fun removeItem(position: Int) {
        removedPositions.add(position)
    }
}
