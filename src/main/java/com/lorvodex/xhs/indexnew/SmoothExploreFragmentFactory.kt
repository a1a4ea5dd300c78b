/*
 * Calls SmoothExploreFragment.newInstance on every invocation and returns the result typed as a
 * plain Fragment, caching nothing.
 */
package com.lorvodex.xhs.indexnew

import androidx.fragment.app.Fragment
import com.lorvodex.matrix.explorefeed.refactor.SmoothExploreFragment

// Creates a new SmoothExploreFragment.
object SmoothExploreFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment = SmoothExploreFragment.newInstance()
}
