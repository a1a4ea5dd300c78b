/*
 * Toggles a view between opaque and transparent with an alpha animation. The view is hidden after
 * it fades out and shown again before it fades in.
 */
package album.preview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewFadeListener implements Animator.AnimatorListener {

    public static final Companion companion = new Companion(null);

    public final View view;

    public ViewFadeListener(View view) {
        this.view = view;
    }

    public /* synthetic */ ViewFadeListener(View view, DefaultConstructorMarker defaultConstructorMarker) {
        this(view);
    }

    @Override  // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
    }

    @Override  // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        // Alpha is exactly 0 only after a fade-out, so the view turns INVISIBLE and keeps its
        // layout space.
        if (view.getAlpha() == 0.0f) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override  // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override  // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        // At the start of a fade-in the alpha is still 0, and the view must be made visible for
        // the fade to appear.
        if (view.getAlpha() == 0.0f) {
            view.setVisibility(View.VISIBLE);
        }
    }


    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void toggleFade(View view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            ObjectAnimator animation;
            // Only an alpha of exactly 1 fades out; any other value, such as 0.4 mid-fade, fades
            // in to 1.
            if (view.getAlpha() == 1.0f) {
                animation = ObjectAnimator.ofFloat(view, "alpha", 0.0f);
            } else {
                animation = ObjectAnimator.ofFloat(view, "alpha", 1.0f);
            }

            animation.addListener(new ViewFadeListener(view, null));
            animation.start();
        }
    }
}
