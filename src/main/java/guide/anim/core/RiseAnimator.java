/*
 * Fade-slide-out of ids[0] with a negative 20 dp offset and a duration of 250; it mirrors
 * DropAnimator, whose offset is positive.
 */
package guide.anim.core;

import android.animation.AnimatorSet;
import android.view.View;

import app.util.ScreenUtils;
import app.tab.view.FloatAnimations;

public class RiseAnimator extends AbstractAnimator {
    public AnimatorSet createAnimator(AnimCallback callback, View root, int... ids) {
        int offsetYDp = -ScreenUtils.dpToPx(20F);
        return FloatAnimations.createFadeSlideOut(root.findViewById(ids[0]), 0L, offsetYDp, 250L,
                getChecker(), callback);
    }
}
