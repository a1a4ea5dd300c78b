/*
 * Fresco controller listener that makes its image view visible once the final image is set.
 * ProfileTipPresenter passes one to ImageLoader.load for the gift image.
 */
package app.index.builders.content.profiletip;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.lorvodex.widgets.XYImageView;

import app.ui.ViewExtKt;

import com.facebook.imagepipeline.image.ImageInfo;

public final class CurrentGiftImageListener extends BaseControllerListener<ImageInfo> {

    public final XYImageView view;

    public CurrentGiftImageListener(XYImageView view) {
        super();
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // Only a successful final image reveals the view; no other callback is overridden, so a
        // failed load leaves its visibility as it was.
        ViewExtKt.setVisible(view);
    }
}
