/*
 * A RecyclerView holder whose LayoutContainer view is its own item view, so Kotlin extension view
 * lookups run against the bound row.
 */
package app.main.widgets.adapter.multi.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.extensions.LayoutContainer;

/**
 * The holder an item delegate binds: its container is the item view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View getContainerView() {
        return itemView;
    }

    /**
     * The position in the adapter at the time of the call, or -1 while the item is being removed.
     */
    public int getItemPosition() {
        // This is getAdapterPosition, so it can differ from the position the holder was bound at.
        return getAdapterPosition();
    }
}
