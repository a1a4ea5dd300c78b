/*
 * Navigation drawer row that lays out a stretching title text view followed by a small badge, and
 * re-themes both from skin resources. The constructor keeps the drawableStart icon and the style's
 * text color resource from the XML attributes. refresh later uses these to reapply the title
 * color, the icon and the pressed background. updateBadge shows a count or a dot.
 * playFlashAnimation briefly swaps in a bright background, then restores the pressed selector.
 */
package com.lorvodex.xhs.index.v2.navigation

import android.animation.Animator
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.xhs.R
import app.image.util.HomeUtils
import app.util.ScreenUtils
import app.util.ThreadUtils
import app.ui.setGone
import app.ui.setVisible
import app.skin.attr.SkinRefreshable
import l.f0.w1.skin.ThemeUtils
import l.f0.w1.skin.TitleStyler

class DrawerItemView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), SkinRefreshable {

    companion object {

        /**
         * Badge side in pixels, computed once from 18dp.
         */
        val ICON_SIZE = ScreenUtils.dpToPx(18f)

    }

    enum class Style {
        OVAL, TEXT
    }

    var titleView: TextView? = null

    var badgeView: TextView? = null
        private set

    /**
     * Resource set as the android drawableStart attribute, or 0 when absent; refresh passes it to
     * the skin lookup.
     */
    private var iconResId = 0

    /**
     * Color resource read from the style's textColor, or 0; used for the title color here and
     * again in refresh.
     */
    private var textAppearanceResId = 0

    init {

        gravity = Gravity.CENTER_VERTICAL

        iconResId = attrs.getAttributeResourceValue(
            "http://schemas.android.com/apk/res/android",
            "drawableStart", 0
        )
        textAppearanceResId = readStyleResId(attrs)
        // Built from the same attrs, so the row's XML text settings apply to the title.
        val title = TextView(context, attrs)
        val titleLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Weight 1 lets the title take the free width, which pushes the badge to the end of the
        // row.
        titleLayoutParams.weight = 1f
        title.setTextColor(ThemeUtils.getSkinColor(textAppearanceResId))
        title.setBackgroundColor(HomeUtils.getColor2(getContext(), R.color.white))
        TitleStyler.styleTitle(title)
        addView(title, titleLayoutParams)
        titleView = title

        val badge = TextView(context)
        badge.gravity = Gravity.CENTER
        badge.setBackgroundResource(R.drawable.index_navigation_item_oval_badge)
        addView(badge, ViewGroup.LayoutParams(ICON_SIZE, ICON_SIZE))
        badge.setTextColor(Color.WHITE)
        badge.textSize = 10f
        // Stays hidden until updateBadge gets a positive count.
        badge.setGone()
        badgeView = badge
    }


    @SuppressLint("ResourceType")
    private fun readStyleResId(attrs: AttributeSet): Int {

        // Looks up textColor in the style resource named by the view's style attribute;
        // getResourceId returns 0 when no resource is found, and the array is recycled right after
        // reading.
        val a = context.obtainStyledAttributes(
            attrs.styleAttribute, intArrayOf(
                android.R.attr.textColor
            )
        )
        val resId = a.getResourceId(0, 0)
        a.recycle()

        return resId
    }

    /**
     * After 600 ms, shows the bright pressed color and ramps its alpha from 0 to 255 twice (one
     * repeat, 1200 ms in all), then restores the pressed selector.
     */
    fun playFlashAnimation() {
        ThreadUtils.postDelayed(600L, Runnable {
            val colorAnim = ValueAnimator.ofObject(FloatEvaluator(), 0, 1f)
            colorAnim.duration = 600L
            colorAnim.repeatCount = 1
            background = ThemeUtils.getSkinDrawable(R.color.index_drawer_navigation_item_bright_pressed)
            colorAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    // Runs once both passes finish: puts back the normal pressed selector and
                    // drops this animator's listeners.
                    background = ThemeUtils.getSkinDrawable(R.drawable.index_drawer_navigation_item_pressed_selector)
                    colorAnim.removeAllListeners()
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

            })
            // Maps the 0..1 value to alpha 0..255; for example, 0.5 gives 127.
            colorAnim.addUpdateListener { animation -> background.alpha = ((animation.animatedValue as Float) * 255).toInt() }
            colorAnim.start()
        })

    }

    /**
     * A positive count shows the badge; zero or a negative count hides it.
     */
    fun updateBadge(count: Int, style: Style) {

        if (count > 0) {
            badgeView?.apply {
                setVisible()
                when (style) {
                    Style.OVAL -> {
                        // Counts above 99 show the overflow string at 8sp; for example, 100 shows
                        // that string, while 99 shows "99" at 13sp.
                        if (count > 99) {
                            textSize = 8f
                            text = context.resources.getString(R.string.index_navigation_message_count_more)
                        } else {
                            textSize = 13f
                            text = count.toString()
                        }

                        // OVAL style drops the badge background so only the number shows, in the
                        // inverse white skin color, with no right margin.
                        layoutParams = LayoutParams(ICON_SIZE, ICON_SIZE)
                        setBackgroundResource(0)
                        setTextColor(ThemeUtils.getSkinColor(R.color.white_base_inverse))
                        (layoutParams as LayoutParams).rightMargin = ScreenUtils.dpToPx(0f)
                    }

                    // TEXT style shows no number, only an 8dp oval dot with a 5dp right margin.
                    Style.TEXT -> {
                        text = ""
                        setBackgroundResource(R.drawable.index_navigation_item_oval_badge)
                        layoutParams = LayoutParams(ScreenUtils.dpToPx(8f), ScreenUtils.dpToPx(8f))
                        (layoutParams as LayoutParams).rightMargin = ScreenUtils.dpToPx(5f)
                    }
                }
            }
        } else badgeView?.apply {
            setGone()
        }
    }


    /**
     * Skin refresh: reapplies the title color, the start icon and the pressed background from the
     * current skin.
     */
    override fun refresh() {
        titleView?.setTextColor(ThemeUtils.getSkinColor(textAppearanceResId))

        val iconDrawable = ThemeUtils.getSkinDrawable(iconResId)
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // used.
        iconDrawable.setBounds(0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight)
        titleView?.setCompoundDrawables(iconDrawable, null, null, null)
        background = ThemeUtils.getSkinDrawable(R.drawable.index_drawer_navigation_item_pressed_selector)
    }
}
