/*
 * A dialog pinned to the top-left that routes each menu entry to its page and keeps the entry dots
 * in step with a StoreBadgeState subject. The subscription lives from onStart to onStop, so the
 * dots follow new states only while the dialog is shown. The orders entry has no field in the
 * state and never gets a dot.
 */
package com.lorvodex.matrix.store.hamburger

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.url.UrlHelper
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.matrix.store.callback.ControllerTabCallback
import com.lorvodex.matrix.store.entities.StoreBadgeState
import com.lorvodex.xhs.R
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * The store menu: cart, orders, coupons and wish list. An entry with something new shows a dot;
 * opening an entry closes the menu and reports the entry to the callback.
 */
class StoreHamburgerDialog(
    private val activity: Activity,
    private val state: BehaviorSubject<StoreBadgeState>,
    private val callback: ControllerTabCallback
) : AppCompatDialog(activity, R.style.P03TipDialog) {

    private var stateDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.p03_store_hamburger_dialog)
        setCanceledOnTouchOutside(true)
        window?.setGravity(Gravity.TOP or Gravity.START)
        // Each bind pairs a view id with the page name reported to the callback and the path to
        // open.
        bind(R.id.p03_store_menu_cart, "cart", "/store/cart?naviHidden=yes")
        bind(R.id.p03_store_menu_orders, "orders", "/order/list?naviHidden=yes")
        bind(R.id.p03_store_menu_coupons, "coupons", "/activity/coupon/list")
        bind(R.id.p03_store_menu_wishlist, "wishlist", "/user/wish_list")
    }

    override fun onStart() {
        super.onStart()
        // A BehaviorSubject replays its latest state to a new subscriber, so the dots are right as
        // soon as the dialog starts; the empty error handler keeps an error from reaching RxJava's
        // global handler, which would crash the app.
        stateDisposable = state.subscribe({ badges ->
            showDot(R.id.p03_store_menu_cart, badges.cart)
            showDot(R.id.p03_store_menu_coupons, badges.coupon)
            showDot(R.id.p03_store_menu_wishlist, badges.wishlist)
        }, { })
    }

    override fun onStop() {
        // Disposing stops a stopped dialog from updating its views, and nulling the field lets the
        // next onStart subscribe afresh.
        stateDisposable?.dispose()
        stateDisposable = null
        super.onStop()
    }

    private fun bind(id: Int, page: String, path: String) {
        // If findViewById returns null, that entry gets no listener.
        findViewById<TextView>(id)?.setOnClickListener {
            Routers.build(UrlHelper.UrlBuilder.buildUrl(path)).open(activity)
            callback.trackPage(page)
            dismiss()
        }
    }

    private fun showDot(id: Int, visible: Boolean) {
        // Only the end slot changes: 0 there removes the dot, and the other slots are always set
        // to 0.
        findViewById<TextView>(id)?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (visible) R.drawable.index_navigation_item_oval_badge else 0, 0
        )
    }
}
