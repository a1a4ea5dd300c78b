/*
 * A centred text view whose text is the tab title given to setTabAttributes.
 */
package com.lorvodex.matrix.v2.nearby.map.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The nearby tab's title when the tab opens the map: the tab's text, centred.
 */
class NearbyMapTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Takes the title of the tab it replaces.
     */
    fun setTabAttributes(title: String) {
        text = title
    }
}
