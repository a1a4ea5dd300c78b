/*
 * A tip-style variant of BaseStyledDialog. The constructor overrides the inherited text and title
 * colors, sizes and accent colors. initContent lets the base class style everything first, then
 * replaces the root and button backgrounds. createContentView stacks the title, the message and a
 * right-aligned row of three buttons inside the inherited rootView.
 */
package app.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import app.dialog.base.BaseStyledDialog;

import com.lorvodex.widgets.R;

import l.f0.w1.skin.ThemeUtils;

/**
 * Tip样式弹框
 */
public class TipDialog extends BaseStyledDialog<TipDialog> {

    public TipDialog(Context context) {
        super(context);
        // Skin colors are resolved once here and stored as ints, so later reads of these fields
        // see the values from construction time.
        super.textColor = ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1);
        super.iconSize = 20f;
        super.titleColor = ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel1);
        super.textSize = 16f;
        super.primaryColor = Color.parseColor("#FF2741");
        super.accentColor = Color.parseColor("#FF2741");
        super.highlightColor = Color.parseColor("#FF2741");

    }


    @Override
    public void initContent() {
        // The base styling runs first, so the backgrounds set below replace whatever it applied to
        // the root and buttons.
        super.initContent();
        float radius = DimenUtils.dpToPx(context, super.cornerRadius);
        super.rootView.setBackgroundDrawable(DimenUtils.createRoundedDrawable(
                super.backgroundColor, radius));

        // All three buttons get the same corner shape, using the dialog background color and
        // border width.
        super.buttonOne.setBackgroundDrawable(DimenUtils.createCornerDrawable(
                radius, super.backgroundColor, super.borderWidth, -2));
        super.buttonThree.setBackgroundDrawable(DimenUtils.createCornerDrawable(
                radius, super.backgroundColor, super.borderWidth, -2));
        super.buttonTwo.setBackgroundDrawable(DimenUtils.createCornerDrawable(
                radius, super.backgroundColor, super.borderWidth, -2));
    }

    @Override
    public View createContentView() {
        // Only arranges views the base class already holds; title and message go above the button
        // row.
        rootView.addView(super.titleView);
        rootView.addView(super.messageView);

        // Each button gets 15 dp of horizontal and 8 dp of vertical padding.
        buttonOne.setPadding(DimenUtils.dpToPx(context, 15),
                DimenUtils.dpToPx(context, 8),
                DimenUtils.dpToPx(context, 15),
                DimenUtils.dpToPx(context, 8));
        buttonThree.setPadding(DimenUtils.dpToPx(context, 15),
                DimenUtils.dpToPx(context, 8),
                DimenUtils.dpToPx(context, 15),
                DimenUtils.dpToPx(context, 8));
        buttonTwo.setPadding(DimenUtils.dpToPx(context, 15),
                DimenUtils.dpToPx(context, 8),
                DimenUtils.dpToPx(context, 15),
                DimenUtils.dpToPx(context, 8));

        buttonContainer.setGravity(Gravity.RIGHT);
        // Buttons are added in the order one, two, three, so buttonThree ends up rightmost in the
        // right-aligned row.
        buttonContainer.addView(buttonOne);
        buttonContainer.addView(buttonTwo);
        buttonContainer.addView(buttonThree);
        buttonContainer.setPadding(DimenUtils.dpToPx(context, 10),
                DimenUtils.dpToPx(context, 5),
                DimenUtils.dpToPx(context, 10),
                DimenUtils.dpToPx(context, 5));
        rootView.addView(buttonContainer);

        return rootView;
    }



}
