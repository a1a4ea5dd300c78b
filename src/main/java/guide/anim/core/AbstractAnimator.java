/*
 * Base for guide animators: start builds an AnimatorSet through the subclass's createAnimator and
 * caches it with its root, ids and callback. A later start call with the same inputs reuses that
 * set. The active flag is set from isHardwareLayer on start and cleared by stop, and the
 * animations read it through a FlagProvider checker. destroy cancels the set and clears all cached
 * state, so the next start builds anew.
 */
package guide.anim.core;

import android.animation.AnimatorSet;
import android.view.View;

import app.tab.view.PositionCalculator;

public abstract class AbstractAnimator implements Animation2 {

  public AnimatorSet animatorSet;
  public View target;
  public int[] targetIds;

  public boolean active = false;
  public FlagProvider checker;
  public AnimCallback callback;

  /**
   * While active, any two callbacks count as the same. Otherwise they match only when both are
   * null or both are the same reference.
   */
  public final boolean isSameCallback(AnimCallback back, AnimCallback back2) {
    if (this.active) {
      return true;
    } else if (back == null && back2 == null) {
      return true;
    } else if (back == back2) {
      return true;
    } else {
      return false;
    }
  }

  public abstract AnimatorSet createAnimator(AnimCallback callback,
      View root, int... ids);

  public final FlagProvider getChecker() {
    if (this.checker == null) {
      // Created here only when getChecker runs before start has set a checker; start installs a
      // ShouldKeepCondition instead, and both report the active flag.
      this.checker = new KeepOnStopCondition(this);
    }

    return this.checker;
  }

  public boolean isHardwareLayer() {
    return false;
  }

  @Override public final void start(AnimCallback callback, View root, int... ids) {
    // Hardware-layer subclasses (ElevateAnimator, FadeInAnimator) start active; the others start
    // inactive, so their checkers report false.
    this.active = this.isHardwareLayer();
    if (this.checker == null) {
      this.checker = new ShouldKeepCondition(this);
    }
    // Reuse the existing animator when target, ids and callback are unchanged
    if (animatorSet != null && target == root && PositionCalculator.arraysEqual(targetIds, ids)
        && this.isSameCallback(this.callback, callback)) {
      // A set that has already started or is running is left alone rather than restarted.
      if (!animatorSet.isStarted() && !animatorSet.isRunning()) {
        animatorSet.start();
      }
    } else {
      this.target = root;
      this.targetIds = ids;
      this.callback = callback;
      this.animatorSet = this.createAnimator(callback, root, ids);
      this.animatorSet.start();
    }
  }

  @Override public final void stop() {
    this.active = false;
    if (!this.active) {
      if (this.animatorSet != null) {
        this.animatorSet.cancel();
      }
    }
  }

  @Override public final void destroy() {
    stop();
    if (this.animatorSet != null) {
      // Listeners are removed only after stop has cancelled the set, and the fields are then
      // nulled so the next start always creates a new set.
      animatorSet.removeAllListeners();
    }
    animatorSet = null;
    target = null;
    targetIds = null;
    checker = null;
    callback = null;
  }

  public boolean isActive() {
    return this.active;
  }

  public boolean isEnabled() {
    return this.active;
  }

}
