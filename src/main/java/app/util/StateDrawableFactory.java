/*
 * Builds a StateListDrawable that shows one of three drawables depending on a view's state flags.
 * Its bounds are copied from the normal drawable.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateDrawableFactory {

    public static StateListDrawable createStateDrawable(Drawable normalDrawable,
                                                        Drawable pressDrawable,
                                                        Drawable unEnableDrawable) {

        StateListDrawable stateListDrawable = new StateListDrawable();

        // StateListDrawable uses the first added state set whose flags all hold. So
        // enabled-and-focused shows pressDrawable even when the view is also selected, and the
        // empty set added last matches every remaining state.
        stateListDrawable.addState(
                new int[]{
                        android.R.attr.state_enabled,
                        android.R.attr.state_focused
                }, pressDrawable);
        stateListDrawable.addState(
                new int[]{
                        android.R.attr.state_selected,
                        android.R.attr.state_enabled
                }, unEnableDrawable);
        stateListDrawable.addState(
                new int[]{
                        android.R.attr.state_pressed,
                        android.R.attr.state_enabled
                }, pressDrawable);
        stateListDrawable.addState(
                new int[]{
                        android.R.attr.state_selected
                }, unEnableDrawable);
        stateListDrawable.addState(
                new int[]{}, normalDrawable);

        // normalDrawable must be non-null here, because its bounds are read.
        stateListDrawable.setBounds(normalDrawable.getBounds());
        return stateListDrawable;

    }
}
