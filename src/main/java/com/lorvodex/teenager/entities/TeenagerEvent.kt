/*
 * Gson fills this from the page's JSON; a missing data or teenager_mode key leaves the defaults,
 * which read as mode off.
 */
package com.lorvodex.teenager.entities

import com.google.gson.annotations.SerializedName

/**
 * A teenager-mode change sent by a web page of the store: data.teenagerMode is the new state.
 */
data class TeenagerEvent(@SerializedName("data") val data: Data = Data()) {

    data class Data(@SerializedName("teenager_mode") val teenagerMode: Boolean = false)
}
