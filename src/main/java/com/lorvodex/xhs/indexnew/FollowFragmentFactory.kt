/*
 * Calls FollowFragment.newInstance on every invocation and returns its result, caching nothing
 * here.
 */
package com.lorvodex.xhs.indexnew

import com.lorvodex.matrix.v2.follow.facede.FollowFragment

// Creates a new FollowFragment.
object FollowFragmentFactory : () -> FollowFragment {
    override fun invoke(): FollowFragment = FollowFragment.newInstance()
}
