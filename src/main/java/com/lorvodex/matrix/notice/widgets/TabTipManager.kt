/*
 * Adds a single TextView tip to the container at a spot computed from a tab view's window
 * position, and keeps it in tipView until dismiss removes it. showTip, setEnabled(false) and the
 * tip's own click all go through dismiss, so the container holds at most one tip, and isShowing
 * just checks whether tipView is set.
 */
package com.lorvodex.matrix.notice.widgets

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Shows one tip at a time under a tab of the home feeds, inside [container]; the tab view comes
 * from [anchorProvider] by the tip's target. A tap on the tip runs its action, emits on
 * [tabTipClicks] and closes it. While disabled, no tip is shown.
 */
class TabTipManager(private val container: ViewGroup, private val anchorProvider: AnchorProvider) {

    interface AnchorProvider {
        /**
         * The tab view for a target ("follow_feed", "nearby_feed"), or null.
         */
        fun getAnchorView(type: String): View?
    }

    /**
     * tabTipClicks wraps this subject with hide(), so callers can observe clicks but cannot push
     * their own.
     */
    private val clicks = PublishSubject.create<Unit>()
    private var tipView: View? = null
    private var enabled = true

    val tabTipClicks: Observable<Unit> get() = clicks.hide()

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) dismiss()
    }

    fun isShowing(): Boolean = tipView != null

    /**
     * Shows [msg] under the tab of [target] (the nearby tab when null); a tip already showing is
     * replaced. Nothing is shown while disabled, for an empty message or without the tab view.
     */
    fun showTip(target: String?, msg: String, icon: String?, onClick: () -> Unit) {
        if (!enabled || msg.isEmpty()) return
        val anchor = anchorProvider.getAnchorView(target ?: "nearby_feed") ?: return
        // The old tip is removed only after the anchor is found, so a show that returns early
        // keeps the current tip.
        dismiss()
        val context = container.context
        // Converts dp to pixels with the display density; at density 3, dp(8f) is 24 px.
        val dp = { value: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt() }
        val tip = TextView(context).apply {
            text = msg
            textSize = 12f
            setTextColor(Color.WHITE)
            setPadding(dp(8f), dp(4f), dp(8f), dp(4f))
            background = GradientDrawable().apply {
                cornerRadius = dp(12f).toFloat()
                setColor(Color.parseColor("#FF2741"))
            }
            tag = icon
            setOnClickListener {
                // Dismissing before onClick lets the action show a fresh tip without this listener
                // removing it afterwards.
                dismiss()
                onClick()
                clicks.onNext(Unit)
            }
        }
        container.addView(tip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val anchorPos = IntArray(2)
        val containerPos = IntArray(2)
        anchor.getLocationInWindow(anchorPos)
        container.getLocationInWindow(containerPos)
        // Both positions are window coordinates, so their difference places the tip inside the
        // container: an anchor at (300, 220), the container at (0, 100) and an anchor height of 40
        // put the tip at x 300, y 160, just under the tab.
        tip.x = (anchorPos[0] - containerPos[0]).toFloat()
        tip.y = (anchorPos[1] - containerPos[1] + anchor.height).toFloat()
        tipView = tip
    }

    fun dismiss() {
        val tip = tipView ?: return
        // Clearing tipView before removal makes a second dismiss return early and makes isShowing
        // report false at once.
        tipView = null
        container.removeView(tip)
    }
}
