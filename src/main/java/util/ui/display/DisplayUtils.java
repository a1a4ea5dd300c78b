/*
 * Scales a dp size by the display density of the context's resources and rounds it, so 10 dp at
 * density 2.75 is 27.5, which rounds to 28 px.
 */
package util.ui.display;

import android.content.Context;

/**
 * Converts sizes between dp and pixels for the screen of a context.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
