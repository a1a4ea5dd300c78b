package app.album.preview.scale;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class AnimationLoopController extends BaseControllerListener<ImageInfo> {

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo,
        Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // Only animatables of type a get the listener; any other animatable is left as it is.
        if (animatable instanceof AnimatedDrawable2) {
            AnimatedDrawable2 control = (AnimatedDrawable2) animatable;
            control.a(new AnimationListener() {
                public void a(final AnimatedDrawable2 animation) {
                }

                public void b(final AnimatedDrawable2 animation) {
                }

                public void c(final AnimatedDrawable2 animation) {
                }

                // Restarts from the first frame once the last frame is reached
                public void a(
                    AnimatedDrawable2 animation, int index) {
                    if (animation == null) {
                        return;
                    }
                    // Uses >= rather than ==, so an index past c() - 1 also triggers a(0).
                    if (index >= animation.c() - 1) {
                        animation.a(0);
                    }
                }
            });
        }
    }
}
