/*
 * Lifecycle contract for guide animations: start on views found by id under a root, then stop or
 * destroy.
 */
package guide.anim.core;

import android.view.View;

public interface Animation2 {

  public void start(AnimCallback callback, View root, int... ids);

  public void stop();

  public void destroy();
}
