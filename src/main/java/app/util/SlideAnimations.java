/*
 * Builds translate animations that move a view vertically by a multiple of its own height, and
 * plays them on a given view. Each SlideAnimations instance owns two such animations and reuses
 * them on every start. As a result, a listener set on one of them stays in place until it is
 * replaced.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import kotlin.jvm.internal.Intrinsics;

public final class SlideAnimations {
    /**
     * Both fields use deltas 1 to 0, so each start moves the view up from one view height below
     * into its resting place.
     */
    public SlideAnimation slideInFromRight = new SlideAnimation(1F, 0F);
    public SlideAnimation slideInFromBottom = new SlideAnimation(1F, 0F);
    public static final SlideAnimations.Companion companion = new Companion();

    public SlideAnimations() {
        new SlideAnimations.SlideAnimation(-1F, 0F);
        new SlideAnimations.SlideAnimation(0F, -1F);
    }


    public final void startSlideInFromRight(View view,
                                            Animation.AnimationListener animationListener) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A null listener keeps the one set earlier instead of clearing it, and the 300 ms
        // duration replaces the constructor's 400 ms on every start.
        if (null != animationListener) {
            this.slideInFromRight.setAnimationListener(animationListener);
        }

        this.slideInFromRight.setDuration(300L);
        view.startAnimation(this.slideInFromRight);
    }

    public final void startSlideInFromBottom(View view,
                                             Animation.AnimationListener animationListener) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (null != animationListener) {
            this.slideInFromBottom.setAnimationListener(animationListener);
        }

        this.slideInFromBottom.setDuration(300L);
        view.startAnimation(this.slideInFromBottom);
    }


    public final class SlideAnimation extends TranslateAnimation {
        public SlideAnimation(float fromYdelta, float toYdelta) {
            // Types 0 and 1 are Animation.ABSOLUTE and RELATIVE_TO_SELF: X stays fixed at zero and
            // Y moves from fromYdelta to toYdelta view heights.
            super(0, 0.0F, 0, 0.0F, 1, fromYdelta, 1, toYdelta);
            this.setDuration(400L);
        }
    }

    public static final class Companion {
        /**
         * Each call returns a new SlideAnimations, so its animations and listeners are not shared
         * with other callers.
         */
        public final SlideAnimations getInstance() {
            synchronized (this) {
                return new SlideAnimations();
            }
        }

        public Companion() {
        }
    }
}
