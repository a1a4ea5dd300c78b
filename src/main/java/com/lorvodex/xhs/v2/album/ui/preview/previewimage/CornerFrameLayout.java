/*
 * Clips all child drawing to a rounded rectangle with 8 dp corners, so square content inside shows
 * rounded corners. The clip is rebuilt on every draw from the measured size, so it follows size
 * changes with no stored state.
 */
package com.lorvodex.xhs.v2.album.ui.preview.previewimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.util.DimenUtil;

public final class CornerFrameLayout extends FrameLayout {
    public CornerFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The path is rebuilt from the measured size on each draw. Before the first measure both
        // sizes are 0, so the clip is empty and nothing shows.
        Path path = new Path();
        float radius = DimenUtil.dpToPx(8.0f);
        path.addRoundRect(new RectF(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight()), radius, radius, Direction.CW);
        // Restoring in a finally block keeps the clip from reaching siblings drawn later on the
        // same canvas, even if a child throws.
        canvas.save();
        try {
            canvas.clipPath(path);
            super.dispatchDraw(canvas);
        } finally {
            canvas.restore();
        }
    }

    public CornerFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CornerFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
