package com.lorvodex.entities.event

import com.lorvodex.utils.rxbus.BusEvent

/**
 * Asks the home page at [targetPage] (0 is the home feeds) to refresh its current tab;
 * [isBackClick] is true when the refresh comes from a back press.
 */
class HomeRefreshEvent(val targetPage: Int, val isBackClick: Boolean = false) : BusEvent
