/*
 * Fade-slide-out of the view with ids[0] under root, using a positive 20 dp offset and 250 as
 * duration; RiseAnimator is the same with the offset negated.
 */
package guide.anim.core;

import android.animation.AnimatorSet;
import android.view.View;

import app.util.ScreenUtils;
import app.tab.view.FloatAnimations;

public class DropAnimator extends AbstractAnimator {
    public AnimatorSet createAnimator(AnimCallback callback, View root, int... ids) {
        int offsetYDp = ScreenUtils.dpToPx(20F);
        return FloatAnimations.createFadeSlideOut(root.findViewById(ids[0]), 0L, offsetYDp, 250L,
                getChecker(), callback);
    }
}
