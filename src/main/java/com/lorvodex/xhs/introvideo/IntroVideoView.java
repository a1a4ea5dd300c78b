/*
 * A ConstraintLayout that also acts as a DiscoverModule. Its convenience constructors pass a bit
 * mask to the defaulting constructor, which swaps in defaults before calling the platform
 * constructor. setFadeIn takes a flag and keeps no state.
 */
package com.lorvodex.xhs.introvideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.module.DiscoverModule;

public final class IntroVideoView extends ConstraintLayout implements DiscoverModule {

    public IntroVideoView(Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the style attribute
        // becomes 0.
        this(context, null, 0, 6, null);
    }

    public IntroVideoView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so the given attribute set is kept and the style attribute
        // becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    public IntroVideoView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Applies default values for the arguments whose bits are set in the mask.
    public IntroVideoView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setFadeIn(boolean fadeIn) {
        
    }
}
