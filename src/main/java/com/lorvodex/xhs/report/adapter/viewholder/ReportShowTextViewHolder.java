/*
 * Wraps the inflated report_show_text_layout row, view type 4 in ReportAdapter, and exposes its
 * root view to TextShowBinder through getView.
 */
package com.lorvodex.xhs.report.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportShowTextViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public ReportShowTextViewHolder(View view) {
        super(view);
        this.view = view;
    }

    public final View getView() {
        return view;
    }
}
