/*
 * Callback with no arguments that the animators pass to FloatAnimations together with their
 * checker.
 */
package guide.anim.core;

public interface AnimCallback {
  void invoke();
}
