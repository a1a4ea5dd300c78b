/*
 * Holds a shared fast-out-slow-in interpolator and an integer lerp; lerp(0, 10, 0.25f) rounds 2.5
 * up to 3.
 */
package app.animation2;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AnimationUtils2 {

    public static final Interpolator interpolator = new FastOutSlowInInterpolator();


    public static int lerp(int startValue, int endValue, float fraction) {
        return (int) (startValue + Math.round(fraction * (endValue - startValue)));
    }
}
