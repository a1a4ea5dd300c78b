/*
 * A LinearLayout with no behaviour beyond the view constructors. The one- and two-argument forms
 * pass a bit mask to the defaulting constructor, which puts in a null attribute set and style 0
 * before calling the platform constructor.
 */
package com.lorvodex.xhs.manager.nordalio.emptydialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InAppEmptyDialogView extends LinearLayout {

    public InAppEmptyDialogView(Context context) {
        // Mask 6 covers bits 2 and 4: the attributes become null and the style becomes 0.
        this(context, null, 0, 6, null);
    }

    public InAppEmptyDialogView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public InAppEmptyDialogView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Applies default values for the arguments whose bits are set in the mask.
    public InAppEmptyDialogView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
