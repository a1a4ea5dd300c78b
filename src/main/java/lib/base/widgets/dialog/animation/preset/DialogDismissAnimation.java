/*
 * The constructor sets the inherited duration to 200. animate adds three animators to the
 * inherited animatorSet to run together: alpha from 1 to 0, and both scales from 1 to 0.9.
 */
package lib.base.widgets.dialog.animation.preset;

import android.animation.ObjectAnimator;
import android.view.View;

import app.core.widgets.dialog.animator.DialogAnimator;

/**
 * The preset dismiss animation of the app's tip dialogs: the content fades out while shrinking to
 * 90%.
 */
public class DialogDismissAnimation extends DialogAnimator {

    public DialogDismissAnimation() {
        duration = 200;
    }

    @Override
    public void animate(View target) {
        // scaleX and scaleY use the same values, so the content shrinks evenly about its pivot
        // while it fades.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.9f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.9f));
    }
}
