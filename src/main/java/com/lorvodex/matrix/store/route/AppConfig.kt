package com.lorvodex.matrix.store.route

import app.url.UrlHelper

/**
 * Links of the store's own web pages.
 */
object AppConfig {

    /**
     * The full link of an order page, under the app's web host.
     */
    @JvmStatic
    fun orderUrl(path: String): String = UrlHelper.UrlBuilder.buildUrl(path)
}
