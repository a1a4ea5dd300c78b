/*
 * Holds one process-wide flag: JvmStatic makes it a static field for Java callers, and Volatile
 * makes a write on one thread visible to others.
 */
package com.lorvodex.matrix.explorefeed.widgets

/**
 * Whether the explore feed's click guide mask for new users is on screen; the other tips of the
 * index wait while it is. The guide sets the flag when it shows and clears it when it goes away.
 */
object UserTipClickGuideManager {

    @Volatile
    @JvmStatic
    var msgMaskShown: Boolean = false

    fun isShowing(): Boolean = msgMaskShown
}
