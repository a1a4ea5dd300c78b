/*
 * Static helpers that turn dp into pixels, read the status bar height, and build normal and
 * pressed backgrounds for dialog rows and buttons. The three background builders pick corner radii
 * for a row's place in its block. corners expands them into the eight values GradientDrawable
 * expects, and selector pairs the normal and pressed drawables in a StateListDrawable.
 */
package app.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Sizes and backgrounds for the dialogs built in code.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /**
     * dp to whole pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds instead of truncating: 10 dp at density 2.75 is 27.5,
        // plus 0.5 is 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * The height of the status bar in pixels, 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the dimen up by name in the android package at run time; getIdentifier returns 0
        // when no such resource exists, and the check below maps that to 0 px.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * A solid rectangle of {@code color} with all corners rounded by {@code radius} px.
     */
    public static Drawable createRoundedDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * A solid rectangle of {@code color} with the given corner radii: pairs of x and y radius for
     * the top-left, top-right, bottom-right and bottom-left corners.
     */
    public static Drawable createRoundedDrawable(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * The background of a row in a block of {@code itemCount} rows: {@code normalColor},
     * {@code pressedColor} while pressed, with the block's outer corners rounded, i.e. the top
     * corners of the first row, the bottom corners of the last and all corners of a single row.
     */
    public static Drawable createBorderDrawable(float radius, int normalColor, int pressedColor, int itemCount, int position) {
        float[] radii;
        // An itemCount of 0 or 1 counts as a single row with all four corners rounded, whatever
        // position is.
        if (itemCount <= 1) {
            radii = corners(radius, radius, radius, radius);
        } else if (position == 0) {
            radii = corners(radius, radius, 0, 0);
        } else if (position == itemCount - 1) {
            radii = corners(0, 0, radius, radius);
        } else {
            radii = corners(0, 0, 0, 0);
        }
        // Each call builds two new drawables, so one background is never shared between views.
        return selector(createRoundedDrawable(normalColor, radii), createRoundedDrawable(pressedColor, radii));
    }

    /**
     * The background of a row of a list that hangs under a title: {@code normalColor}, and
     * {@code pressedColor} while pressed; only the last row has rounded (bottom) corners.
     */
    public static Drawable createItemDrawable(float radius, int normalColor, int pressedColor, boolean last) {
        float[] radii = last ? corners(0, 0, radius, radius) : corners(0, 0, 0, 0);
        return selector(createRoundedDrawable(normalColor, radii), createRoundedDrawable(pressedColor, radii));
    }

    /**
     * The background of a button at the bottom of a dialog: {@code normalColor}, and
     * {@code pressedColor} while pressed. {@code position} says which bottom corners are rounded:
     * 0 the left one, 1 the right one, -1 both, -2 none.
     */
    public static Drawable createCornerDrawable(float radius, int normalColor, int pressedColor, int position) {
        // position 0 rounds only the bottom-left corner, 1 only the bottom-right and -1 both. -2
        // or any other value passes neither test and leaves both square. For example, radius 12
        // and position 1 give left 0 and right 12.
        float left = position == 0 || position == -1 ? radius : 0;
        float right = position == 1 || position == -1 ? radius : 0;
        // The arguments follow the corner order top-left, top-right, bottom-right, bottom-left, so
        // right comes before left here.
        float[] radii = corners(0, 0, right, left);
        return selector(createRoundedDrawable(normalColor, radii), createRoundedDrawable(pressedColor, radii));
    }

    private static float[] corners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Each corner appears twice because GradientDrawable takes an x and a y radius per corner;
        // equal values give circular corners.
        return new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    private static StateListDrawable selector(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        // The pressed state must be added first. A StateListDrawable uses the first state set that
        // matches, and the empty set matches every state, so the pressed look would never show if
        // the empty set came first.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}
