/*
 * Builds Android AnimatorSets for floating views: a slide-down fade-out, a slide-up fade-in, the
 * same slide-in with a chained bounce, and a three-phase pulse for a bubble and a pin view. Each
 * factory only builds and returns a set, and the caller starts it. Looping is driven from end
 * listeners: when a FlagProvider is given and its check() returns true at the end of a run, the
 * set restarts itself. Otherwise the fade and bounce sets run the optional AnimCallback once. The
 * slide factories read the view's Y when the set is built, so every loop replays from that same
 * position.
 */
package app.tab.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.lorvodex.widgets.floatlayer.anim.base.XHSGlider;
import com.lorvodex.widgets.floatlayer.anim.base.XHSSkill;

import guide.anim.core.AnimCallback;
import guide.anim.core.FlagProvider;

public abstract class FloatAnimations {
    /**
     * offset is the start delay and duration is each animator's length. With offset 200, duration
     * 300 and distance 40, the view moves from y to y+40 while alpha goes from 1 to 0, between 200
     * and 500 ms after start().
     */
    public static AnimatorSet createFadeSlideOut(final View targetView, long offset, int distance, long duration, final FlagProvider flagProvider, final AnimCallback animCallback) {
        float y = targetView.getY();
        ValueAnimator translate = XHSGlider.glide(XHSSkill.XHSCirEaseIn, duration, ObjectAnimator.ofFloat(targetView, "y", new float[]{y, y + distance}));
        // Repeat mode 1 is ValueAnimator.RESTART. With a repeat count of 0 the animator plays
        // once, and any looping comes from the set's end listener instead.
        translate.setRepeatCount(0);
        translate.setRepeatMode(1);
        translate.setDuration(duration);
        ValueAnimator alphaAnimator = XHSGlider.glide(XHSSkill.XHSCirEaseIn, duration, ObjectAnimator.ofFloat(targetView, "alpha", new float[]{1.0f, 0.0f}));
        alphaAnimator.setRepeatCount(0);
        alphaAnimator.setRepeatMode(1);
        alphaAnimator.setDuration(duration);
        final AnimatorSet set = new AnimatorSet();
        // Both animators share the same start and length, so the motion and the fade finish
        // together.
        set.play(translate).with(alphaAnimator);
        // This delay belongs to the set, so it is applied again on every restart from
        // onAnimationEnd, not only on the first start.
        set.setStartDelay(offset);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A null provider or a false check ends the loop. The callback, if present, runs
                // once, and the view is left at y+distance with alpha 0.
                if (flagProvider == null || !flagProvider.check()) {
                    if (animCallback != null) {
                        animCallback.invoke();
                        return;
                    }
                    return;
                }
                set.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // 0 is View.VISIBLE. Alpha is reset to 1 so that a view faded out by the previous
                // run shows again when each loop begins.
                targetView.setVisibility(0);
                targetView.setAlpha(1.0f);
            }
        });
        return set;
    }

    /**
     * Every animator is attached with with() to the first one, so all start together and are
     * ordered only by their own start delays (0, 50, 450, 850 ms). One pulse lasts 1850 ms, and
     * relatedPinView animates only in the last 1000 ms.
     */
    public static AnimatorSet createPopAnimator(final View bubbleView, final View relatedPinView, final long repeatDelay, final FlagProvider flagProvider, AnimCallback animCallback) {
        final AnimatorSet _set = new AnimatorSet();
        _set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // 4 is View.INVISIBLE. Both views are hidden after every pulse, including the
                // final one when no repeat follows.
                bubbleView.setAlpha(0.0f);
                bubbleView.setVisibility(4);
                relatedPinView.setAlpha(0.0f);
                relatedPinView.setVisibility(4);
                // The pulse repeats only while a provider exists and its check() is true at the
                // end of a pulse; otherwise the views stay hidden.
                if (flagProvider != null && flagProvider.check()) {
                    // The first start has no set delay; this adds repeatDelay before each later
                    // pulse. For example, repeatDelay 1000 gives one pulse every 2850 ms.
                    _set.setStartDelay(repeatDelay);
                    _set.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // The views are made visible but transparent, so they appear only as the alpha
                // animators raise them.
                bubbleView.setVisibility(0);
                bubbleView.setAlpha(0.0f);
                relatedPinView.setVisibility(0);
                relatedPinView.setAlpha(0.0f);
            }
        });
        // Holds bubble alpha at 0 for the first 50 ms, before the scale-up begins.
        ObjectAnimator firstFadeOut = ObjectAnimator.ofFloat(bubbleView, "alpha", new float[]{0.0f, 0.0f});
        firstFadeOut.setStartDelay(0);
        firstFadeOut.setDuration(50);
        firstFadeOut.setRepeatCount(0);
        firstFadeOut.setRepeatMode(1);
        firstFadeOut.setInterpolator(new DecelerateInterpolator());
        // Phase one, 50 to 450 ms: the bubble grows from 0.4 to 1.1 with deceleration while its
        // alpha rises from 0 to 0.5.
        ObjectAnimator firstScaleX = ObjectAnimator.ofFloat(bubbleView, "scaleX", new float[]{0.4f, 1.1f});
        ObjectAnimator firstScaleY = ObjectAnimator.ofFloat(bubbleView, "scaleY", new float[]{0.4f, 1.1f});
        firstScaleX.setStartDelay(50);
        firstScaleX.setDuration(400);
        firstScaleX.setRepeatCount(0);
        firstScaleX.setRepeatMode(1);
        firstScaleX.setInterpolator(new DecelerateInterpolator());
        firstScaleY.setStartDelay(50);
        firstScaleY.setDuration(400);
        firstScaleY.setRepeatCount(0);
        firstScaleY.setRepeatMode(1);
        firstScaleY.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator firstFadeIn = ObjectAnimator.ofFloat(bubbleView, "alpha", new float[]{0.0f, 0.5f});
        firstFadeIn.setStartDelay(50);
        firstFadeIn.setDuration(400);
        firstFadeIn.setRepeatCount(0);
        firstFadeIn.setRepeatMode(1);
        firstFadeIn.setInterpolator(new DecelerateInterpolator());
        // play() anchors the builder on firstFadeOut. Every later with() call on _with adds a
        // sibling that starts at the same moment.
        AnimatorSet.Builder _with = _set.play(firstFadeOut).with(firstFadeIn);
        _with.with(firstScaleX).with(firstScaleY);
        // Phase two, 450 to 850 ms: the bubble shrinks from 1.1 to 0.5 with acceleration while its
        // alpha climbs from 0.5 to 0.7.
        ObjectAnimator secondScaleX = ObjectAnimator.ofFloat(bubbleView, "scaleX", new float[]{1.1f, 0.5f});
        ObjectAnimator secondScaleY = ObjectAnimator.ofFloat(bubbleView, "scaleY", new float[]{1.1f, 0.5f});
        secondScaleX.setStartDelay(450);
        secondScaleX.setDuration(400);
        secondScaleX.setRepeatCount(0);
        secondScaleX.setRepeatMode(1);
        secondScaleX.setInterpolator(new AccelerateInterpolator());
        secondScaleY.setStartDelay(450);
        secondScaleY.setDuration(400);
        secondScaleY.setRepeatCount(0);
        secondScaleY.setRepeatMode(1);
        secondScaleY.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator secondFadeIn = ObjectAnimator.ofFloat(bubbleView, "alpha", new float[]{0.5f, 0.7f});
        secondFadeIn.setStartDelay(450);
        secondFadeIn.setDuration(400);
        secondFadeIn.setRepeatCount(0);
        secondFadeIn.setRepeatMode(1);
        secondFadeIn.setInterpolator(new AccelerateInterpolator());
        _with.with(secondScaleX).with(secondScaleY).with(secondFadeIn);
        // Phase three, 850 to 1850 ms: the bubble grows back to 1.1 while its alpha falls from 0.7
        // to 0, decelerating.
        ObjectAnimator thirdScaleX = ObjectAnimator.ofFloat(bubbleView, "scaleX", new float[]{0.5f, 1.1f});
        ObjectAnimator thirdScaleY = ObjectAnimator.ofFloat(bubbleView, "scaleY", new float[]{0.5f, 1.1f});
        thirdScaleX.setDuration(1000);
        thirdScaleX.setStartDelay(850);
        thirdScaleX.setRepeatCount(0);
        thirdScaleX.setRepeatMode(1);
        thirdScaleX.setInterpolator(new DecelerateInterpolator());
        thirdScaleY.setDuration(1000);
        thirdScaleY.setStartDelay(850);
        thirdScaleY.setRepeatCount(0);
        thirdScaleY.setRepeatMode(1);
        thirdScaleY.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator thirdFadeIn = ObjectAnimator.ofFloat(bubbleView, "alpha", new float[]{0.7f, 0.0f});
        thirdFadeIn.setStartDelay(850);
        thirdFadeIn.setDuration(1000);
        thirdFadeIn.setRepeatCount(0);
        thirdFadeIn.setRepeatMode(1);
        thirdFadeIn.setInterpolator(new DecelerateInterpolator());
        _with.with(thirdScaleX).with(thirdScaleY).with(thirdFadeIn);
        // The pin uses the same 850 to 1850 ms window, scaling from 0.5 to 1.1 while its alpha
        // drops from 0.25 to 0, so the pin and the bubble fade out together.
        ObjectAnimator relatedScaleX = ObjectAnimator.ofFloat(relatedPinView, "scaleX", new float[]{0.5f, 1.1f});
        ObjectAnimator relatedScaleY = ObjectAnimator.ofFloat(relatedPinView, "scaleY", new float[]{0.5f, 1.1f});
        relatedScaleX.setStartDelay(850);
        relatedScaleX.setDuration(1000);
        relatedScaleX.setRepeatCount(0);
        relatedScaleX.setRepeatMode(1);
        relatedScaleX.setInterpolator(new DecelerateInterpolator());
        relatedScaleY.setStartDelay(850);
        relatedScaleY.setDuration(1000);
        relatedScaleY.setRepeatCount(0);
        relatedScaleY.setRepeatMode(1);
        relatedScaleY.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator relatedFadeOut = ObjectAnimator.ofFloat(relatedPinView, "alpha", new float[]{0.25f, 0.0f});
        relatedFadeOut.setRepeatCount(0);
        relatedFadeOut.setStartDelay(850);
        relatedFadeOut.setRepeatMode(1);
        relatedFadeOut.setDuration(1000);
        relatedFadeOut.setInterpolator(new DecelerateInterpolator());
        _with.with(relatedScaleX).with(relatedScaleY).with(relatedFadeOut);
        return _set;
    }

    /**
     * Here duration is a hold before the slide and offset is the slide's length. With duration 300
     * and offset 500, alpha is held at 0 for 300 ms; then the view rises from y+distance to y
     * while alpha goes from 0.5 to 1, ending at 800 ms.
     */
    public static AnimatorSet createFadeSlideIn(final View targetView, final long duration, int distance, long offset, final FlagProvider flagProvider, final AnimCallback animCallback) {
        float startY = targetView.getY();
        // Pins alpha at 0 through the hold period; it is also the anchor passed to play().
        ValueAnimator hideAlpha = ObjectAnimator.ofFloat(targetView, "alpha", new float[]{0.0f, 0.0f});
        hideAlpha.setRepeatCount(0);
        hideAlpha.setRepeatMode(1);
        hideAlpha.setDuration(duration);
        // The slide starts at startY + distance and ends at the Y read at build time, so a
        // positive distance slides the view up into place.
        ValueAnimator translate = XHSGlider.glide(XHSSkill.XHSCirEaseOut, offset, ObjectAnimator.ofFloat(targetView, "y", new float[]{startY + ((float) distance), startY}));
        translate.setStartDelay(duration);
        translate.setRepeatCount(0);
        translate.setRepeatMode(1);
        translate.setDuration(offset);
        ValueAnimator showAlpha = XHSGlider.glide(XHSSkill.XHSCirEaseOut, offset, ObjectAnimator.ofFloat(targetView, "alpha", new float[]{0.5f, 1.0f}));
        showAlpha.setStartDelay(duration);
        showAlpha.setRepeatCount(0);
        showAlpha.setRepeatMode(1);
        showAlpha.setDuration(offset);
        final AnimatorSet set = new AnimatorSet();
        // All three start together; the slide and the fade-in wait out the hold through their own
        // start delays.
        set.play(hideAlpha).with(translate).with(showAlpha);
        set.setStartDelay(0);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Same loop rule as the fade-out: a true check replays both the hold and the
                // slide, otherwise the callback runs once.
                if (flagProvider == null || !flagProvider.check()) {
                    if (animCallback != null) {
                        animCallback.invoke();
                        return;
                    }
                    return;
                }
                set.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                targetView.setVisibility(0);
                targetView.setAlpha(0.0f);
            }
        });
        return set;
    }

    /**
     * Builds the same hold and slide-in as createFadeSlideIn, but the outer set has no end logic.
     * Looping and the callback live on bounceSet, which moves the view from endY up to startY and
     * back down, taking offset ms for each leg.
     */
    public static AnimatorSet createBounceSlideIn(final View targetView, final long duration, int distance, long offset, final FlagProvider flagProvider, final AnimCallback animCallback) {
        float startY = targetView.getY();
        ValueAnimator hideAlpha = ObjectAnimator.ofFloat(targetView, "alpha", new float[]{0.0f, 0.0f});
        hideAlpha.setRepeatCount(0);
        hideAlpha.setRepeatMode(1);
        hideAlpha.setDuration(duration);
        float endY = startY + ((float) distance);
        ValueAnimator translate = XHSGlider.glide(XHSSkill.XHSCirEaseOut, offset, ObjectAnimator.ofFloat(targetView, "y", new float[]{endY, startY}));
        translate.setStartDelay(duration);
        translate.setRepeatCount(0);
        translate.setRepeatMode(1);
        translate.setDuration(offset);
        ValueAnimator showAlpha = XHSGlider.glide(XHSSkill.XHSCirEaseOut, offset, ObjectAnimator.ofFloat(targetView, "alpha", new float[]{0.5f, 1.0f}));
        showAlpha.setStartDelay(duration);
        showAlpha.setRepeatCount(0);
        showAlpha.setRepeatMode(1);
        showAlpha.setDuration(offset);
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = set.play(hideAlpha).with(translate).with(showAlpha);
        set.setStartDelay(0);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                targetView.setVisibility(0);
                targetView.setAlpha(0.0f);
            }
        });
        ValueAnimator bounceUpFast = XHSGlider.glide(XHSSkill.XHSCirEaseOut, offset, ObjectAnimator.ofFloat(targetView, "y", new float[]{endY, startY}));
        bounceUpFast.setRepeatCount(0);
        bounceUpFast.setRepeatMode(1);
        bounceUpFast.setDuration(offset);
        // The down leg returns to endY, so each bounce cycle ends with the view lowered by
        // distance.
        ValueAnimator bounceUpSlow = XHSGlider.glide(XHSSkill.XHSCirEaseOut, offset, ObjectAnimator.ofFloat(targetView, "y", new float[]{startY, endY}));
        bounceUpSlow.setRepeatCount(0);
        bounceUpSlow.setRepeatMode(1);
        bounceUpSlow.setDuration(offset);
        final AnimatorSet bounceSet = new AnimatorSet();
        // The two legs play sequentially, so one cycle takes twice offset; for example, offset 400
        // gives 800 ms per bounce.
        bounceSet.playSequentially(new ValueAnimator[]{bounceUpFast, bounceUpSlow});
        bounceSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // While a provider exists and check() is true, only bounceSet restarts; the outer
                // hold and slide-in are not replayed. Otherwise the callback runs once.
                if (flagProvider == null || !flagProvider.check()) {
                    if (animCallback != null) {
                        animCallback.invoke();
                        return;
                    }
                    return;
                }
                bounceSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        // The bounce loop runs once the slide-in has finished
        builder.before(bounceSet);
        // Only the outer set is returned; starting it also runs the chained bounceSet.
        return set;
    }
}
