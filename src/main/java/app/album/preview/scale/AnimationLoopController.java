/*
 * Makes animated images loop. Once Fresco sets the final image, an animated drawable gets a frame
 * listener that sends playback back to the first frame whenever the last frame is reached. Still
 * images are left alone.
 */
package app.album.preview.scale;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class AnimationLoopController extends BaseControllerListener<ImageInfo> {

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo,
        Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // A still image, or a null animatable, is not an AnimatedDrawable2, so nothing is
        // installed for it.
        if (animatable instanceof AnimatedDrawable2) {
            AnimatedDrawable2 control = (AnimatedDrawable2) animatable;
            // This replaces any animation listener already set on the drawable. Only the frame
            // callback does any work.
            control.setAnimationListener(new BaseAnimationListener() {
                public void onAnimationStart(final AnimatedDrawable2 animation) {
                }

                public void onAnimationStop(final AnimatedDrawable2 animation) {
                }

                public void onAnimationReset(final AnimatedDrawable2 animation) {
                }

                // Restarts from the first frame once the last frame is reached
                public void onAnimationFrame(
                    AnimatedDrawable2 animation, int index) {
                    if (animation == null) {
                        return;
                    }
                    // Uses >= rather than ==, so an index past the last frame also jumps to frame 0.
                    if (index >= animation.getFrameCount() - 1) {
                        // With 10 frames, index 9 meets 9 >= 9 and playback returns to frame 0. A
                        // one-frame image meets 0 >= 0 on every frame.
                        animation.jumpToFrame(0);
                    }
                }
            });
        }
    }
}
