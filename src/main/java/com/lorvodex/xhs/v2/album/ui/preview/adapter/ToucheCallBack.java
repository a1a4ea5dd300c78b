/*
 * ItemTouchHelper callback for the thumbnail strip that allows long-press drag in all four
 * directions and no swipe. While a drag is active it shows the item's dragPreviewImage loaded with
 * the same URI as the thumbnail, and clearView hides it again when the interaction ends. Moves are
 * not applied here: onMove only reports the dragged and target positions to the PreviewListener,
 * after ruling out placeholder items.
 */
package com.lorvodex.xhs.v2.album.ui.preview.adapter;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.album.R;

import album.preview.listener.PreviewListener;

import kotlin.jvm.internal.Intrinsics;

public final class ToucheCallBack extends ItemTouchHelper.Callback {
    public final PreviewListener itemDragCallback;

    public ToucheCallBack(PreviewListener previewListener) {
        Intrinsics.checkParameterIsNotNull(previewListener, "itemDragCallback");
        this.itemDragCallback = previewListener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        // Both views are found by id and can be absent, as on a spacer item, so each is
        // null-checked before use.
        XYImageView xYImageView = (XYImageView) viewHolder.itemView.findViewById(R.id.thumbnailImage);
        if (xYImageView != null) {
            XYImageView xYImageView2 = (XYImageView) viewHolder.itemView.findViewById(R.id.dragPreviewImage);
            if (xYImageView2 != null) {
                xYImageView2.setImageURI(xYImageView.getImageUri().toString());
                // 8 is View.GONE, so the overlay takes no space after the drag ends.
                xYImageView2.setVisibility(8);
            }
        }
    }

    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // 15 combines UP, DOWN, LEFT and RIGHT for dragging; swipe flags of 0 mean onSwiped is
        // never triggered.
        return ItemTouchHelper.Callback.makeMovementFlags(15, 0);
    }

    public boolean isLongPressDragEnabled() {
        return true;
    }

    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(viewHolder2, "target");
        // Type 0 is the spacer at either end of the strip, so a drag that starts from or lands on
        // it reports nothing.
        if (viewHolder.getItemViewType() == 0) {
            return false;
        }
        if (viewHolder2.getItemViewType() == 0) {
            return false;
        }
        if (viewHolder.getItemViewType() != viewHolder2.getItemViewType()) {
            return false;
        }
        // Returning false means ItemTouchHelper does not call onMoved, so the held item is not
        // moved here; the listener receives (from, to) layout positions.
        this.itemDragCallback.onPageChanged(viewHolder.getLayoutPosition(), viewHolder2.getLayoutPosition());
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        super.onSelectedChanged(viewHolder, i);
        // 2 is ACTION_STATE_DRAG, so the overlay appears only when a drag begins; the holder is
        // null when the state returns to idle.
        if (i == 2 && viewHolder != null) {
            View view = viewHolder.itemView;
            if (view != null) {
                XYImageView xYImageView = (XYImageView) view.findViewById(R.id.thumbnailImage);
                if (xYImageView != null) {
                    XYImageView xYImageView2 = (XYImageView) viewHolder.itemView.findViewById(R.id.dragPreviewImage);
                    if (xYImageView2 != null) {
                        xYImageView2.setImageURI(xYImageView.getImageUri().toString());
                        // 0 is View.VISIBLE.
                        xYImageView2.setVisibility(0);
                    }
                }
            }
        }
    }

    /**
     * Empty because getMovementFlags grants no swipe directions.
     */
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    }
}
