/*
 * Wraps the inflated report_text_layout row, view type 3 in ReportAdapter, and exposes its root
 * view to TextInputBinder through getView.
 */
package com.lorvodex.xhs.report.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportTextViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public ReportTextViewHolder(View view) {
        super(view);
        this.view = view;
    }

    public final View getView() {
        return view;
    }
}
