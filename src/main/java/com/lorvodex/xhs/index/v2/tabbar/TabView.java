/*
 * The three public constructors all lead into the styled one. It inflates the tab layout into this
 * frame, then sends the p03TabName and p03TabIcon attributes through setTabName and setDrawable.
 * Those setters, and any later caller, find the title and icon through getCachedView, which keeps
 * each child it finds in a per-instance map.
 */
package com.lorvodex.xhs.index.v2.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.xhs.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One tab of the index tab bar: an icon over a title. The tab's name and icon come from the
 * layout (p03TabName, p03TabIcon) and can be replaced at run time; the selected state reaches the
 * icon and the title, so state-list drawables and colours follow it.
 */
public final class TabView extends FrameLayout {
    private HashMap<Integer, View> viewCache;

    public TabView(Context context) {
        this(context, null, 0);
    }

    public TabView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TabView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Passing attachToRoot true makes the layout's views children of this frame, so the
        // lookups below can find tab_title and tab_icon.
        LayoutInflater.from(context).inflate(R.layout.p03_index_tab_view, this, true);
        if (attributeSet != null) {
            TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.P03TabView);
            String name = array.getString(R.styleable.P03TabView_p03TabName);
            // If the attribute is absent, the tab keeps whatever the layout itself shows.
            if (name != null) {
                setTabName(name);
            }
            Drawable icon = array.getDrawable(R.styleable.P03TabView_p03TabIcon);
            if (icon != null) {
                setDrawable(icon);
            }
            // The TypedArray must be recycled once both attributes have been read.
            array.recycle();
        }
    }

    /**
     * Kotlin default-argument form: bit 2 drops the attribute set, bit 4 the style.
     */
    public TabView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Finds a child by id once and keeps it for later lookups.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getCachedView(int id) {
        // The map is created on first lookup. A null from findViewById is stored too, but it reads
        // back as absent, so a missing child is searched for again on every call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        // This cast is unchecked. The caller's target type must match the view, or the assignment
        // at the call site throws ClassCastException.
        return (T) view;
    }

    public void setTabName(String name) {
        AppCompatTextView title = getCachedView(R.id.tab_title);
        title.setText(name);
    }

    public void setDrawable(Drawable drawable) {
        AppCompatImageView icon = getCachedView(R.id.tab_icon);
        icon.setImageDrawable(drawable);
    }
}
