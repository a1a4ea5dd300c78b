package com.lorvodex.matrix.store.entities

/**
 * Which entries of the store menu have something new.
 */
data class StoreBadgeState(val cart: Boolean, val coupon: Boolean, val wishlist: Boolean)
