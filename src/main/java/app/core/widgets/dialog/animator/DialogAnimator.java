/*
 * Plays a show or dismiss animation on one view. start() stops any run still playing, swaps in a
 * fresh AnimatorSet and resets the view with show(). It then lets the subclass fill the set
 * through animate(), applies the duration and the pending listeners, and starts the set.
 * setDuration and addListener must come before start() to affect that run.
 */
package app.core.widgets.dialog.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * An animation of a dialog's content view for showing or dismissing the dialog. A subclass adds
 * its animators to {@link #animatorSet} in {@link #animate(View)}; {@link #start(View)} puts the
 * view back to its resting state and plays them for {@link #setDuration(long) the duration}.
 */
public abstract class DialogAnimator {

    protected AnimatorSet animatorSet = new AnimatorSet();
    /**
     * In milliseconds. It is read only in start(), so a change reaches the next run, not one
     * already playing.
     */
    protected long duration = 500;
    private final List<DialogAnimatorListener> listeners = new ArrayList<>();

    public interface DialogAnimatorListener extends Animator.AnimatorListener {
    }

    /**
     * Adds the animators of {@code target} to {@link #animatorSet}.
     */
    public abstract void animate(View target);

    public DialogAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Told about the next run only: the listeners added before {@link #start(View)} follow that run
     * and are then let go, so a dialog that adds its listener before each run is told once.
     */
    public DialogAnimator addListener(DialogAnimatorListener listener) {
        listeners.add(listener);
        return this;
    }

    public void start(View target) {
        // Cancelling first keeps an old run from moving the view while the new one starts. The new
        // set drops the old animators and listeners.
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        // Resetting before animate() lets the subclass build its animators from the resting values
        // rather than from wherever a cancelled run left the view.
        show(target);
        animate(target);
        animatorSet.setDuration(duration);
        for (DialogAnimatorListener listener : listeners) {
            animatorSet.addListener(listener);
        }
        listeners.clear();
        animatorSet.start();
    }

    /**
     * Puts {@code view} in its resting state: opaque, unscaled, unrotated and in place.
     */
    public static void show(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
        view.setRotationX(0f);
        view.setRotationY(0f);
    }
}
