/*
 * Built only through create, because the constructor is private. The constructor builds the view
 * tree in code: a 72 dp FrameLayout with a rounded, translucent black background holding a centred
 * 36 dp ProgressBar, set as the content view. The window's own background is made transparent and
 * its dim removed, so only the square shows.
 */
package lib.common.theme.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The progress dialog of the base screens: a spinner on a small dark rounded square in the middle
 * of the screen, over a transparent window. It cannot be cancelled by tapping outside; the back key
 * still closes it.
 */
public final class DialogComponent extends Dialog {

    private DialogComponent(Context context) {
        super(context);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels by hand; at density 2 the square is 144 px across with 16 px
        // corners.
        int size = (int) (72 * density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#99000000"));
        background.setCornerRadius(8 * density);
        FrameLayout box = new FrameLayout(context);
        box.setBackground(background);
        ProgressBar progressBar = new ProgressBar(context);
        // Does the same dp conversion through applyDimension; at density 2 the spinner is 72 px.
        int spinner = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                context.getResources().getDisplayMetrics());
        box.addView(progressBar, new FrameLayout.LayoutParams(spinner, spinner, Gravity.CENTER));
        setContentView(box, new FrameLayout.LayoutParams(size, size));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim of 0 keeps the screen behind the dialog at full brightness.
            window.setDimAmount(0f);
        }
        // Only outside touches are blocked; cancelable stays at its default, so the back key still
        // cancels the dialog.
        setCanceledOnTouchOutside(false);
    }

    public static DialogComponent create(Context context) {
        return new DialogComponent(context);
    }
}
