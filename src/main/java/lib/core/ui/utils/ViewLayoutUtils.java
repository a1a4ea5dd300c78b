/*
 * Static helpers that each change one part of a view's layout and copy the other parts from the
 * view's current state.
 */
package lib.core.ui.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Changes to a view's size and padding that keep the rest of its layout.
 */
public final class ViewLayoutUtils {
    private ViewLayoutUtils() {
    }

    /**
     * Sets the width in pixels; a view without layout parameters gets them, with a wrap-content
     * height.
     */
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that was never added to a parent may have no params, so new generic params are
        // built rather than writing to null.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        // Setting the params back is what makes the view lay itself out again; changing the width
        // field alone would not.
        view.setLayoutParams(params);
    }

    public static void setPaddingTop(View view, int paddingTop) {
        // The other three paddings are read back, so only the top changes.
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
    }
}
