/*
 * Passes every scale callback, with its values unchanged, to FrescoScaleView.setImageBounds.
 */
package app.album.preview.scale;

import com.lorvodex.xhs.v2.album.ui.preview.previewimage.scale.fresco.FrescoScaleView;

public final class ScaleViewAdapter implements ImageScaleHelper.ScaleChangeListener {

    private final FrescoScaleView view;

    public ScaleViewAdapter(FrescoScaleView view) {
        this.view = view;
    }

    @Override
    public final void onScaleChanged(float scale, int width, int height, float left, float top) {
        view.setImageBounds(scale, width, height, left, top);
    }
}
