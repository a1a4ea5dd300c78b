/*
 * Wraps the inflated report_textarea_layout row, view type 2 in ReportAdapter, and exposes its
 * root view to ReportItemBinder through getView.
 */
package com.lorvodex.xhs.report.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportTextAreaViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public ReportTextAreaViewHolder(View view) {
        super(view);
        this.view = view;
    }

    public final View getView() {
        return view;
    }
}
