/*
 * Wraps the inflated report_image_layout row, view type 1 in ReportAdapter, and exposes its root
 * view to ImageBinder through getView.
 */
package com.lorvodex.xhs.report.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportImageViewHolder extends RecyclerView.ViewHolder {

    public final View view;


    public ReportImageViewHolder(View view) {
        super(view);
        this.view = view;
    }

    public final View getView() {
        return view;
    }
}
