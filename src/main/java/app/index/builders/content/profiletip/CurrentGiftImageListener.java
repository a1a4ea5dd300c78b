package app.index.builders.content.profiletip;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.lorvodex.widgets.XYImageView;

import app.ui.ViewExtKt;

import l.o.k.k.h_2;

/**
 * Reveals the image view only when a final image arrives. Intermediate or failed loads leave its
 * visibility unchanged.
 */
public final class CurrentGiftImageListener extends BaseControllerListener<h_2> {

    public final XYImageView view;

    public CurrentGiftImageListener(XYImageView view) {
        super();
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, h_2 imageInfo, Animatable animatable) {
        ViewExtKt.setVisible(view);
    }
}
