package app.album.preview.scale;

import android.graphics.drawable.Animatable;

import l.o.h.c.c;
import l.o.i.a.c.a;
import l.o.i.a.c.b;
import l.o.k.k.h_2;

public class AnimationLoopController extends c<h_2> {

    @Override
    public void onFinalImageSet(String id, h_2 imageInfo,
        Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // Only animatables of type a get the listener; any other animatable is left as it is.
        if (animatable instanceof a) {
            a control = (a) animatable;
            control.a(new b() {
                public void a(final a animation) {
                }

                public void b(final a animation) {
                }

                public void c(final a animation) {
                }

                // Restarts from the first frame once the last frame is reached
                public void a(
                    a animation, int index) {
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
