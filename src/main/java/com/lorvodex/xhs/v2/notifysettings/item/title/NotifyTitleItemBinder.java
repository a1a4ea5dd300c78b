/*
 * Renders a plain string as a title row in a RecyclerView. onCreateViewHolder inflates the row
 * layout and wraps it in a ViewHolder, which finds the TextView once. onBindViewHolder then writes
 * the bound string into that TextView each time the row is reused.
 */
package com.lorvodex.xhs.v2.notifysettings.item.title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lib.common.framework.binder.BaseRecyclerBinder;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyTitleItemBinder extends BaseRecyclerBinder<String, NotifyTitleItemBinder.ViewHolder> {

    /**
     * Looks the title view up once per inflated row, so binding never searches the view tree
     * again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View titleTextView = view.findViewById(2131299846);
            // Fails at once if the inflated layout lacks the title view, rather than leaving a
            // null to surface at bind time.
            Intrinsics.checkExpressionValueIsNotNull((Object) titleTextView, "view.findViewById(R.id.mTitleTextView)");
            this.titleView = (TextView) titleTextView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    @Override // lib.common.framework.binder.BaseRecyclerBinder
    public void onBindViewHolder(ViewHolder viewHolder, String str) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(str, "item");
        viewHolder.getTitleView().setText(str);
    }

    @Override // lib.common.framework.binder.BaseRecyclerBinder
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Passing false uses the parent's layout params without attaching the view, because
        // RecyclerView adds rows itself.
        View itemView = layoutInflater.inflate(2131494079, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "inflater.inflate(R.layou…ing_title, parent, false)");
        return new ViewHolder(itemView);
    }
}
