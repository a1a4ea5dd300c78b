/*
 * Pop animation over two views, ids[0] and ids[1], so start needs at least two ids. It uses a
 * duration of 500 and reports active while started.
 */
package guide.anim.core;

import android.animation.AnimatorSet;
import android.view.View;

import app.tab.view.FloatAnimations;

public class FadeInAnimator extends AbstractAnimator {
    public AnimatorSet createAnimator(AnimCallback callback, View root, int... ids) {
        return FloatAnimations.createPopAnimator(root.findViewById(ids[0]), root.findViewById(ids[1]),
                500L, this.getChecker(), callback);
    }

    @Override
    public boolean isHardwareLayer() {
        return true;
    }
}
