/*
 * Fade-slide-in of ids[0] with a negative 20 dp offset, 50 as the second argument and a duration
 * of 200; it mirrors ShiftDownAnimator.
 */
package guide.anim.core;

import android.animation.AnimatorSet;
import android.view.View;

import app.util.ScreenUtils;
import app.tab.view.FloatAnimations;

public class ShiftUpAnimator extends AbstractAnimator {
    public AnimatorSet createAnimator(AnimCallback callback, View root, int... ids) {
        int offsetYDp = -ScreenUtils.dpToPx(20F);
        return FloatAnimations.createFadeSlideIn(root.findViewById(ids[0]), 50L, offsetYDp, 200L,
                getChecker(), callback);
    }
}
