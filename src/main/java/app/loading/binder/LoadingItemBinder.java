/*
 * Binds the footer row of a paged list. onCreateViewHolder inflates the footer layout for each new
 * holder. onBindViewHolder switches between the progress bar and the text view by the item's
 * loading flag, so exactly one of the two is visible.
 */
package app.loading.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhs.R;

import app.loading.model.LoadingItem;
import lib.common.framework.binder.BaseRecyclerBinder;

/**
 * Shows a LoadingItem: the spinner while loading, otherwise the no-more note.
 */
public final class LoadingItemBinder extends BaseRecyclerBinder<LoadingItem, LoadingItemBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_loading_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, LoadingItem item) {
        holder.progressBar.setVisibility(item.getLoading() ? View.VISIBLE : View.GONE);
        holder.noMoreView.setVisibility(item.getLoading() ? View.GONE : View.VISIBLE);
        // A noMoreText of 0 means the item names no string, so the footer's default no-more string
        // is shown; any other value is used as a string resource id.
        holder.noMoreView.setText(item.getNoMoreText() != 0 ? item.getNoMoreText() : R.string.loading_footer_no_more);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView noMoreView;

        public ViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.loadingFooterProgress);
            noMoreView = view.findViewById(R.id.loadingFooterText);
        }
    }
}
