package com.lorvodex.entities.event

import com.lorvodex.utils.rxbus.BusEvent

/**
 * Asks the home feeds to refresh the tab that is showing.
 */
class RefreshCurrentTabEvent : BusEvent
