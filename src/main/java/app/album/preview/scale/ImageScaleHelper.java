/*
 * A Fresco scale type that fits the child inside the parent keeping its aspect ratio, centers it,
 * and hands the result to an optional listener, such as ScaleViewAdapter.
 */
package app.album.preview.scale;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils.AbstractScaleType;

public class ImageScaleHelper extends AbstractScaleType {

    /**
     * If this is null, the transform is still computed but not reported.
     */
    public ScaleChangeListener listener;

    public interface ScaleChangeListener {
        void onScaleChanged(float scale, int width, int height, float left, float top);
    }

    // Fits the child inside the parent bounds and centers it, then reports the result
    public void getTransformImpl(
            Matrix outTransform,
            Rect parentBounds,
            int childWidth,
            int childHeight,
            float focusX,
            float focusY,
            float scaleX,
            float scaleY
    ) {

        // The smaller per-axis ratio makes both sides fit. With a 1000x500 parent and a 500x500
        // child, the ratios are 2 and 1, so scale is 1, dx is left + 250 and dy is top.
        final float scale = Math.min(scaleX, scaleY);
        final float dx = parentBounds.left + (parentBounds.width() - scale * childWidth) * 0.5f;
        final float dy = parentBounds.top + (parentBounds.height() - scale * childHeight) * 0.5f;
        outTransform.setScale(scale, scale);
        // Adding 0.5 before truncating rounds the offset to whole pixels, but the listener gets
        // the unrounded dx and dy.
        outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

        if (listener != null) {
            listener.onScaleChanged(scale, childWidth, childHeight, dx, dy);
        }
    }

    @Override
    public String toString() {
        return "customer";
    }

    public void setListener(ScaleChangeListener listener) {
        this.listener = listener;
    }
}
