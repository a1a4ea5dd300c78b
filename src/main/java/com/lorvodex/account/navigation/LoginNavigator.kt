/*
 * Holds one pending LoginRequest in a process-wide object. setRequest overwrites any earlier
 * request, and start() consumes it.
 */
package com.lorvodex.account.navigation

import com.lorvodex.android.xhscomm.router.Routers

/**
 * Opens the login page for the request set last. A request is used once: start() clears it.
 */
object LoginNavigator {

    const val LOGIN_PAGE = "xhsdiscover://login_page"

    private var request: LoginRequest? = null

    @JvmStatic
    fun setRequest(request: LoginRequest) {
        this.request = request
    }

    /**
     * Opens the login page from the request's activity; false when no request was set.
     */
    @JvmStatic
    fun start(): Boolean {
        val current = request ?: return false
        // The request is cleared before the page opens, so it is spent even when open returns
        // false.
        request = null
        return Routers.build(LOGIN_PAGE).open(current.activity, current.requestCode)
    }
}
