/*
 * Flag provider returning the animator's isEnabled, which equals its active flag; start installs
 * it when no checker exists.
 */
package guide.anim.core;

public final class ShouldKeepCondition implements FlagProvider {
  private final AbstractAnimator animation;

  public ShouldKeepCondition(final AbstractAnimator animation) {
    this.animation = animation;
  }

  public final boolean check() {
    return animation.isEnabled();
  }
}
