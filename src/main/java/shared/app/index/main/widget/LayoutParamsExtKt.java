/*
 * One static helper writes new margins onto a view's existing margin parameters, skipping those
 * the bitmask marks as not given, then hands the parameters back so the change takes effect.
 */
package shared.app.index.main.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Margin changes that keep the margins not given.
 */
public final class LayoutParamsExtKt {
    private LayoutParamsExtKt() {
    }

    /**
     * Sets the view's margins, in pixels, in the order left, top, right, bottom and end. A set bit
     * of mask (1 left, 2 top, 4 right, 8 bottom, 16 end) marks a margin that was not given and
     * keeps its current value. Views without margin parameters are left as they are.
     */
    public static void updateMargins(View view, float left, float top, float right, float bottom, float end, int mask, Object marker) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        // Example: mask 26 (16+8+2) keeps top, bottom and end, so only left and right change; each
        // float is truncated, so 12.7f gives 12.
        if ((mask & 1) == 0) {
            margins.leftMargin = (int) left;
        }
        if ((mask & 2) == 0) {
            margins.topMargin = (int) top;
        }
        if ((mask & 4) == 0) {
            margins.rightMargin = (int) right;
        }
        if ((mask & 8) == 0) {
            margins.bottomMargin = (int) bottom;
        }
        if ((mask & 16) == 0) {
            margins.setMarginEnd((int) end);
        }
        // Handing the same params object back makes the view request a new layout, which changing
        // the fields alone does not.
        view.setLayoutParams(margins);
    }
}
