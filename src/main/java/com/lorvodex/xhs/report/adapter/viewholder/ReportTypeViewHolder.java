/*
 * Wraps the inflated report_type_layout row, used for view type 0 and any unknown code, and
 * exposes its root view to TypeBinder.
 */
package com.lorvodex.xhs.report.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportTypeViewHolder extends RecyclerView.ViewHolder {

    public final View view;

    public ReportTypeViewHolder(View view) {
        super(view);
        this.view = view;
    }

    public final View getView() {
        return view;
    }
}
