/*
 * trackPage receives the name of the store menu entry that was opened.
 */
package com.lorvodex.matrix.store.callback

/**
 * Lets the store menu report which of its entries the user opened.
 */
interface ControllerTabCallback {
    fun trackPage(page: String)
}
