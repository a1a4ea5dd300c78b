/*
 * Flag provider returning the animator's isActive; getChecker creates it lazily when start has not
 * installed a checker.
 */
package guide.anim.core;

public final class KeepOnStopCondition implements FlagProvider {
  private final AbstractAnimator animation;

  public KeepOnStopCondition(final AbstractAnimator animation) {
    this.animation = animation;
  }

  public final boolean check() {
    return animation.isActive();
  }
}
