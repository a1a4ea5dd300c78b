package com.lorvodex.utils.rxbus

/**
 * An event of the app's bus that a screen handles by its type.
 */
interface BusEvent
