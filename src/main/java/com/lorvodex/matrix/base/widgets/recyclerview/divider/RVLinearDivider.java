/*
 * Reserves a strip below rows in getItemOffsets and paints it in onDraw, and both ask hasLine
 * which rows get a line. Outside the package the Builder is the only way to make one, and it fixes
 * the line at one pixel.
 */
package com.lorvodex.matrix.base.widgets.recyclerview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel line under the rows of a vertical list, drawn in one colour. Built with
 * {@link Builder} and added to a list with {@link Builder#attachTo}.
 */
public final class RVLinearDivider extends RecyclerView.ItemDecoration {
    /** A line under every row, the last one included. */
    public static final int TYPE_ALL = 0;
    /** Lines only between rows: none under the last one. */
    public static final int TYPE_MIDDLE = 1;

    /**
     * TYPE_ALL, TYPE_MIDDLE or any other value, which behaves like TYPE_ALL.
     */
    private final int dividerType;
    private final int height;
    private final Paint paint = new Paint();

    RVLinearDivider(int dividerType, int color, int height) {
        this.dividerType = dividerType;
        this.height = height;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * For TYPE_MIDDLE every row except the adapter's last has a line: with 5 items, positions 0 to
     * 3 do and 4 does not. A row whose position is unknown, such as one being removed, gets none,
     * and so does every row of a list without an adapter.
     */
    private boolean hasLine(View child, RecyclerView parent) {
        if (dividerType != TYPE_MIDDLE) {
            return true;
        }
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, so rows are pushed apart by exactly the strip that onDraw
        // fills.
        outRect.set(0, 0, 0, hasLine(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Lines run between the list's left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            // Starting after the bottom margin puts the line in the strip added by getItemOffsets,
            // below the margin.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }

    public static final class Builder {
        private int dividerType = TYPE_ALL;
        /**
         * Stays 0, a fully transparent colour, unless setColor is called.
         */
        private int color;

        public Builder setDividerType(int dividerType) {
            this.dividerType = dividerType;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** Builds the divider and adds it to the list; returns the divider. */
        public RVLinearDivider attachTo(RecyclerView recyclerView) {
            // The height is always 1 pixel, not 1 dp.
            RVLinearDivider divider = new RVLinearDivider(dividerType, color, 1);
            recyclerView.addItemDecoration(divider);
            return divider;
        }
    }
}
