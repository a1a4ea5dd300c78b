/*
 * Supplies no-op cancel, repeat and start callbacks, so concrete subclasses must implement only
 * onAnimationEnd.
 */
package app.animation;

import android.animation.Animator;

public abstract class AnimatorListenerAdapter2 implements Animator.AnimatorListener {
    public void onAnimationCancel(Animator animation) {}

    public void onAnimationRepeat(Animator animation) {}

    public void onAnimationStart(Animator animation) {}
}
