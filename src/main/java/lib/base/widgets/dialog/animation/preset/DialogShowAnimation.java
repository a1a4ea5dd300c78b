/*
 * The exact reverse of the dismiss preset. The constructor sets the inherited duration to 200, and
 * animate plays alpha from 0 to 1 with both scales from 0.9 to 1 together.
 */
package lib.base.widgets.dialog.animation.preset;

import android.animation.ObjectAnimator;
import android.view.View;

import app.core.widgets.dialog.animator.DialogAnimator;

/**
 * The preset show animation of the app's tip dialogs: the content fades in while growing from 90%
 * to its full size.
 */
public class DialogShowAnimation extends DialogAnimator {

    public DialogShowAnimation() {
        duration = 200;
    }

    @Override
    public void animate(View target) {
        // Starting the scales at 0.9 rather than 0 makes the content appear nearly full size and
        // settle, instead of popping out of a point.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 1f));
    }
}
