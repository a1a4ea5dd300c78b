/*
 * Empty AnimatorListenerAdapter subclass whose animation callbacks all keep the adapter's
 * do-nothing behaviour.
 */
package swipeback.activity;

import android.animation.AnimatorListenerAdapter;

public class SwipeBackAnimatorListener extends AnimatorListenerAdapter {
}
