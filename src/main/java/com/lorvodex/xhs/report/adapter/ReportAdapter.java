/*
 * Drives a RecyclerView over one mixed list holding ReportItem rows and ReportContent rows.
 * getItemViewType turns each entry into a code: 0 for a ReportItem, and 1 to 4 for a ReportContent
 * according to its type string. onCreateViewHolder inflates the layout and holder for that code,
 * and onBindViewHolder checks the entry again and passes the holder, entry, position and shared
 * listener to the matching binder. The codes returned by getItemViewType and the cases in
 * onCreateViewHolder must stay paired, or rows get the wrong holder.
 */
package com.lorvodex.xhs.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.entities.ReportContent;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.report.adapter.viewholder.ReportImageViewHolder;
import com.lorvodex.xhs.report.adapter.viewholder.ReportShowTextViewHolder;
import com.lorvodex.xhs.report.adapter.viewholder.ReportTextAreaViewHolder;
import com.lorvodex.xhs.report.adapter.viewholder.ReportTextViewHolder;
import com.lorvodex.xhs.report.adapter.viewholder.ReportTypeViewHolder;

import java.util.ArrayList;

import report.binder.ImageBinder;
import report.binder.ReportItemBinder;
import report.binder.TextInputBinder;
import report.binder.TextShowBinder;
import report.binder.TypeBinder;
import report.listener.ReportListener;

import app.core.model.ReportItem;

public final class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored as is, not copied, so edits made through getData or by the
     * caller change what the adapter shows.
     */
    public final ArrayList<Object> items;

    /**
     * Handed unchanged to every binder call, so all row kinds report back to one listener.
     */
    public final ReportListener listener;

    public ReportAdapter(ArrayList<Object> data, ReportListener listener) {
        items = data;
        this.listener = listener;
    }

    public final ArrayList<Object> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a ReportContent whose type is "text" yields 3, which onCreateViewHolder turns
        // into a ReportTextViewHolder; an entry of any other class yields -1.
        Object item = items.get(position);
        if (item instanceof ReportItem) {
            return 0;
        }

        if (item instanceof ReportContent) {
            // The string switch needs a non-null type; a type outside the four cases falls through
            // to -1.
            switch (((ReportContent) item).getType()) {
                case "image": // 图片
                    return 1;
                case "textArea":
                    return 2;
                case "text":
                    return 3;
                case "showText":
                    return 4;
            }
        }

        // -1 reaches the default branch in onCreateViewHolder, which shares case 0 and inflates
        // the type layout.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof ReportItem) {
            // Each binder runs only when the holder class matches the entry, so a mismatched or -1
            // row is left showing whatever its holder last showed.
            if (holder instanceof ReportTypeViewHolder) {
                TypeBinder.bind((ReportTypeViewHolder) holder, (ReportItem) item, position, listener);
            }
        } else if (item instanceof ReportContent) {
            switch (((ReportContent) item).getType()) {
                case "image": // 图片
                    if (holder instanceof ReportImageViewHolder) {
                        ImageBinder.bind((ReportImageViewHolder) holder, (ReportContent) item, position, listener);
                    }
                    break;
                case "textArea":
                    if (holder instanceof ReportTextAreaViewHolder) {
                        ReportItemBinder.bindReportItem((ReportTextAreaViewHolder) holder, (ReportContent) item, position, listener);
                    }
                    break;
                case "text":
                    if (holder instanceof ReportTextViewHolder) {
                        TextInputBinder.bind((ReportTextViewHolder) holder, (ReportContent) item, position, listener);
                    }
                    break;
                case "showText":
                    if (holder instanceof ReportShowTextViewHolder) {
                        TextShowBinder.bind((ReportShowTextViewHolder) holder, (ReportContent) item, position, listener);
                    }
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // default sits above case 0 and falls through into it, so every unknown code,
            // including -1, gets a ReportTypeViewHolder.
            default:
            case 0: {
                View view = layoutInflater.inflate(R.layout.report_type_layout, parent, false);
                return new ReportTypeViewHolder(view);
            }
            case 1: {
                View view = layoutInflater.inflate(R.layout.report_image_layout, parent, false);
                return new ReportImageViewHolder(view);
            }
            case 2: {
                View view = layoutInflater.inflate(R.layout.report_textarea_layout, parent, false);
                return new ReportTextAreaViewHolder(view);
            }
            case 3: {
                View view = layoutInflater.inflate(R.layout.report_text_layout, parent, false);
                return new ReportTextViewHolder(view);
            }
            case 4: {
                View view = layoutInflater.inflate(R.layout.report_show_text_layout, parent, false);
                return new ReportShowTextViewHolder(view);
            }
        }
    }
}
