/*
 * Lays out the about page and gives typed access to its header bar, version text, list, preload
 * info text, company text and logo. Each getter finds its child by id through a map filled on
 * first lookup, and throws if the child is not in the layout. The extra constructors use a bit
 * mask to fill in defaults for the attributes and the style.
 */
package com.lorvodex.xhs.v2.about;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AboutView extends ConstraintLayout {
    public HashMap _$_findViewCache;

    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        // Misses are stored as null, so a view absent from the layout is looked up again every
        // time.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public final ActionBarCommon getHeader() {
        ActionBarCommon header = (ActionBarCommon)this.findCachedViewById(R.id.header);
        // Fails at once with an exception naming the view when the id is not in this layout,
        // rather than returning null; the other getters behave the same way.
        Intrinsics.checkExpressionValueIsNotNull(header, "header");
        return header;
    }

    public final TextView getVersionView() {
        TextView versionView = (TextView)this.findCachedViewById(R.id.versionTV);
        Intrinsics.checkExpressionValueIsNotNull(versionView, "versionTV");
        return versionView;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        return recyclerView;
    }

    public final TextView getPreloadInfoView() {
        TextView preloadInfoView = (TextView)this.findCachedViewById(R.id.preloadInfo);
        Intrinsics.checkExpressionValueIsNotNull(preloadInfoView, "preloadInfo");
        return preloadInfoView;
    }

    public final TextView getCompanyView() {
        TextView companyView = (TextView)this.findCachedViewById(R.id.company);
        Intrinsics.checkExpressionValueIsNotNull(companyView, "company");
        return companyView;
    }

    public final ImageView getLogoView() {
        ImageView logoView = (ImageView)this.findCachedViewById(R.id.ivLogo);
        Intrinsics.checkExpressionValueIsNotNull(logoView, "ivLogo");
        return logoView;
    }

    public AboutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; the marker is not
     * read.
     */
    public AboutView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AboutView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets the style attribute to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public AboutView(Context context) {
        // Mask 6 is 2 plus 4, so both attrs and the style attribute take their defaults, giving
        // (context, null, 0).
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }
}
