/*
 * Boolean probe handed to FloatAnimations; the implementations here return the owning animator's
 * active flag.
 */
package guide.anim.core;

public interface FlagProvider {
  public boolean check();
}
