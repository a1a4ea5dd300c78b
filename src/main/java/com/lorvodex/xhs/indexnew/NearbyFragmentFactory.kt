/*
 * Calls NearbyFragment.newInstance on every invocation and returns its result, caching nothing
 * here.
 */
package com.lorvodex.xhs.indexnew

import com.lorvodex.matrix.v2.nearby.facede.NearbyFragment

// Creates a new NearbyFragment.
object NearbyFragmentFactory : () -> NearbyFragment {
    override fun invoke(): NearbyFragment = NearbyFragment.newInstance()
}
