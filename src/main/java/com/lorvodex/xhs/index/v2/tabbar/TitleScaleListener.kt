/*
 * Each animation frame copies the animator's current value onto both scaleX and scaleY of the tab
 * title, so the title scales evenly around its pivot.
 */
package com.lorvodex.xhs.index.v2.tabbar

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatTextView
import com.lorvodex.xhs.R

// Applies the animated value as the tab title's horizontal and vertical scale.
class TitleScaleListener(private val tabView: TabView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws ClassCastException unless the animator yields Float values.
        val scale = animation.getAnimatedValue() as Float
        val titleView = tabView.findViewById<AppCompatTextView>(R.id.tab_title)!!
        titleView.scaleX = scale
        val titleView1 = tabView.findViewById<AppCompatTextView>(R.id.tab_title)!!
        titleView1.scaleY = scale
    }

}
