/*
 * Bounce slide-in of the view with ids[0], with an offset of 18 dp, a duration of 400 and 50 as
 * the second argument. Because isHardwareLayer returns true, start marks this animator active.
 */
package guide.anim.core;

import android.animation.AnimatorSet;
import android.view.View;

import app.util.ScreenUtils;
import app.tab.view.FloatAnimations;

public class ElevateAnimator extends AbstractAnimator {
    public final int offsetPx;
    public final int duration;

    public ElevateAnimator() {
        this.offsetPx = ScreenUtils.dpToPx(18F);

        this.duration = 400;
    }

    public AnimatorSet createAnimator(AnimCallback callback, View root, int... ids) {
        View animTarget = root.findViewById(ids[0]);
        // 1 is LAYER_TYPE_SOFTWARE, set on the target view before the animator set is built.
        animTarget.setLayerType(1, null);
        return FloatAnimations.createBounceSlideIn(animTarget, 50L, this.offsetPx, this.duration,
                this.getChecker(), callback);
    }

    @Override
    public boolean isHardwareLayer() {
        return true;
    }
}
