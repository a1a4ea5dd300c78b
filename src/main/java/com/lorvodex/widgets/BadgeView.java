/*
 * A red-dot badge TextView that attaches itself over a target view or over one tab of a TabWidget.
 * wrapTarget places the target inside a FrameLayout and adds the badge there as a hidden sibling.
 * showBadge and hideBadge toggle visibility together with the visible flag. updateLayoutParams
 * turns badgePosition and the two margins into FrameLayout gravity and margins. Numeric text above
 * 99 is shown as "99+", and longer text is drawn smaller.
 */
package com.lorvodex.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.ScreenUtils;

/**
 * 封装实现红点样式 BadgeView
 */
public class BadgeView extends AppCompatTextView {
    public static final int DEFAULT_BADGE_COLOR = Color.parseColor("#FF2741");
    /**
     * These are 200 ms fade-in and fade-out animations built in init. show() and hide() pass no
     * animation, so they run only when a caller hands them to showBadge or hideBadge.
     */
    public Animation anim_in;
    public Animation anim_out;

    public Context context;
    public View targetView;
    /**
     * This is the position code read by updateLayoutParams: 1 top-left, 2 top-right, 3
     * bottom-left, 4 bottom-right, 5 centre, 6 right.
     */
    public int badgePosition;
    public int horizontalBadgeMargin;
    public int verticalBadgeMargin;
    public int badgeBackgroundColor;
    /**
     * Set by showBadge and cleared by hideBadge. isShown returns this flag instead of the view's
     * real on-screen visibility.
     */
    public boolean visible;
    /**
     * Holds the default oval built from badgeBackgroundColor by showBadge or
     * setBadgeBackgroundColor.
     */
    public ShapeDrawable background;
    /**
     * Picks which child tab of a TabWidget target receives the badge. It is ignored for every
     * other kind of target.
     */
    public int targetIndex;

    /**
     * True only for non-empty strings of digits with at most one dot between them, such as "12"
     * or "1.5". The second pattern is already covered by the first.
     */
    public static boolean isNumeric(String str) {
        if (!TextUtils.isEmpty(str) && (str.matches("\\d+(\\.\\d+)?") || str.matches("[\\d]+"))) {
            return true;
        }
        return false;
    }

    public BadgeView(Context context) {
        this(context, (AttributeSet) null, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null, (int) 0);
    }

    /**
     * Every other constructor ends here. A null target leaves the badge unattached, and init shows
     * it at once.
     */
    public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex) {
        super(context, attrs, defStyle);
        init(context, target, tabIndex);
    }

    public BadgeView(Context context, View target) {
        this(context, null, android.R.attr.textViewStyle, target, 0);
    }

    public BadgeView(Context context, TabWidget target, int index) {
        this(context, null, android.R.attr.textViewStyle, target, index);
    }

    /**
     * Converts dp to pixels for this display and truncates the result. For example, 5 dp at
     * density 2.625 gives 13.125, which is stored as 13.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public final void init(Context context, View target, int tabIndex) {
        this.context = context;
        this.targetView = target;
        this.targetIndex = tabIndex;
        // 默认右上角
        this.badgePosition = 2;
        // Both margins start at 5 dp.
        this.horizontalBadgeMargin = dpToPx(5);
        this.verticalBadgeMargin = this.horizontalBadgeMargin;
        this.badgeBackgroundColor = DEFAULT_BADGE_COLOR;
        setTypeface(Typeface.SANS_SERIF);
        // -1 is the ARGB int for opaque white.
        setTextColor(-1);
        setTextSize(10.0F);
        setGravity(Gravity.CENTER);
        this.anim_in = new AlphaAnimation(0, 1);
        this.anim_in.setInterpolator(new DecelerateInterpolator());
        this.anim_in.setDuration(200);
        this.anim_out = new AlphaAnimation(1, 0);
        this.anim_out.setInterpolator(new AccelerateInterpolator());
        this.anim_out.setDuration(200);
        setBackgroundResource(R.drawable.widgets_ic_badge_background);
        this.visible = false;
        // A wrapped badge starts hidden until show() is called. An unattached badge runs showBadge
        // now, so visible becomes true and FrameLayout params are created for it.
        if (this.targetView != null) {
            wrapTarget(this.targetView);
        } else {
            show();
        }
    }

    private ShapeDrawable getDefaultBackground() {
        OvalShape oval = new OvalShape();
        ShapeDrawable ovalDrawable = new ShapeDrawable(oval);
        ovalDrawable.getPaint().setColor(badgeBackgroundColor);
        return ovalDrawable;
    }

    /**
     * Rebuilds the target's place in the view tree so the badge can overlay it. The casts are
     * unchecked, so the target must already have a ViewGroup parent. For a TabWidget, the tab at
     * targetIndex must itself be a ViewGroup.
     */
    public final void wrapTarget(View target) {
        this.targetView = target;
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        final ViewParent parent = target.getParent();
        FrameLayout container = new FrameLayout(context);
        if (target instanceof TabWidget) {
            // For a tab, the badge container is appended inside the tab view itself and fills it,
            // and targetView becomes that tab.
            target = ((TabWidget) target).getChildTabViewAt(targetIndex);
            this.targetView = target;
            ((ViewGroup) target).addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setVisibility(View.GONE);
            FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(this, badgeLp);
            return;
        } else {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            // A FrameLayout whose only child is the target already works as an overlay, so it is
            // reused instead of inserting another layer.
            if (group instanceof FrameLayout && group.getChildCount() == 1) {
                container = (FrameLayout) group;
            } else {
                // Otherwise the container takes the target's index and original layout params, so
                // the siblings keep their order. The target then fills the container.
                group.removeView(target);
                group.addView(container, index, lp);
                container.addView(target);
                target.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The badge is added hidden. Its visibility changes only through showBadge or
            // hideBadge.
            setVisibility(View.GONE);
            FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(this, badgeLp);
            group.invalidate();
        }
    }

    /**
     * Hides the badge at once, optionally starts anim, and clears the visible flag. anim may be
     * null only when animate is false.
     */
    public final void hideBadge(boolean animate, Animation anim) {
        setVisibility(View.GONE);
        if (animate) {
            this.startAnimation(anim);
        }
        this.visible = false;
    }

    public void setBadgeMargins(int horizontalMargin, int verticalMargin) {
        this.horizontalBadgeMargin = horizontalMargin;
        this.verticalBadgeMargin = verticalMargin;
    }

    public final void showBadge(boolean animate, Animation anim) {
        int textSizeSp = 10;
        // Text of three or more characters is drawn at 8 sp instead of 10 sp. For example, "99+"
        // gets 8 sp and "12" gets 10 sp.
        if (!TextUtils.isEmpty(getText()) && getText().length() > 2) {
            textSizeSp = 8;
        }
        setTextSize(textSizeSp);
        // The default oval is built only when neither the view nor the field has a background yet.
        if (getBackground() == null && background == null) {
            background = getDefaultBackground();
        }
        // Layout is refreshed before the view becomes visible, so it appears with the current
        // position and margins.
        updateLayoutParams();
        if (animate) {
            this.startAnimation(anim);
        }
        setVisibility(View.VISIBLE);
        this.visible = true;
    }

    /**
     * Sets gravity and margins from badgePosition. An unknown code keeps the current gravity and
     * margins. A badge whose parent is not a FrameLayout keeps its params unchanged.
     */
    public void updateLayoutParams() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        FrameLayout.LayoutParams lp;
        if (layoutParams == null || !(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            lp = new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
            // Another parent's params (a LinearLayout's, say) are kept as they are.
            return;
        } else {
            lp = (FrameLayout.LayoutParams) layoutParams;
        }
        if (!TextUtils.isEmpty(getText())) {
            // A badge with text is forced to a 14 dp square. An empty-text dot keeps its existing
            // size.
            int size = ScreenUtils.dpToPxFromContext(getContext(), 14.0F);
            lp.height = size;
            lp.width = size;
        }

        switch (badgePosition) {
            case 1: // 左上
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.setMargins(horizontalBadgeMargin, verticalBadgeMargin, 0, 0);
                break;
            case 2: // 右上
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.setMargins(0, verticalBadgeMargin, horizontalBadgeMargin, 0);
                break;
            case 3: // 左下
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.setMargins(horizontalBadgeMargin, 0, 0, verticalBadgeMargin);
                break;
            case 4: // 右下
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                lp.setMargins(0, 0, horizontalBadgeMargin, verticalBadgeMargin);
                break;
            case 5: // 居中
                lp.gravity = Gravity.CENTER;
                lp.setMargins(0, 0, 0, 0);
                break;
            // Code 6 sets Gravity.RIGHT with no vertical part, so FrameLayout places the badge at
            // the top right with all margins cleared.
            case 6:
                lp.gravity = Gravity.RIGHT;
                lp.setMargins(0, 0, 0, 0);
                break;
            default:
                break;
        }
        // Also applies params freshly built for a badge that had none.
        this.setLayoutParams(lp);
    }

    /**
     * 边框背景
     *  - 有文字时宽高会被  updateLayoutParams()  重置
     */
    public void showBorderBackground() {
        this.setBackgroundResource(R.drawable.widgets_ic_badge_border_background );
    }

    public void hide() {
        hideBadge(false, null);
    }

    public void show() {
        showBadge(false, null);
    }

    public int getBadgeBackgroundColor() {
        return badgeBackgroundColor;
    }

    public int getBadgePosition() {
        return badgePosition;
    }

    public int getHorizontalBadgeMargin() {
        return horizontalBadgeMargin;
    }

    public View getTarget() {
        return targetView;
    }

    public int getVerticalBadgeMargin() {
        return verticalBadgeMargin;
    }

    /**
     * Overrides View.isShown, which normally also checks ancestors, with the flag kept by
     * showBadge and hideBadge.
     */
    @Override
    public boolean isShown() {
        return visible;
    }

    /**
     * The oval is rebuilt so it picks up the new color, and the view shows it.
     */
    public void setBadgeBackgroundColor(int badgeColor) {
        this.badgeBackgroundColor = badgeColor;
        background = getDefaultBackground();
        setBackground(background);
    }

    /**
     * Sets both margins to one value. The change takes effect at the next updateLayoutParams call,
     * which happens during showBadge.
     */
    public void setBadgeMargin(int margin) {
        this.horizontalBadgeMargin = margin;
        this.verticalBadgeMargin = margin;
    }

    /**
     * The code is only stored here. The layout moves on the next showBadge.
     */
    public void setBadgePosition(int layoutPosition) {
        this.badgePosition = layoutPosition;
    }

    /**
     * radius is in dp and becomes the diameter, so radius 4 gives an 8 dp square. The view must
     * already have layout params, which means it has been attached or shown.
     */
    public void setOvalShape(int radius) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = dpToPx(radius * 2);
        layoutParams.width = dpToPx(radius * 2);
        setBackgroundResource(R.drawable.widgets_ic_badge_background);
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null text skips the numeric check and goes straight to the TextView.
        String str = text == null ? null : text.toString();
        if (isNumeric(str)) {
            double num = Double.parseDouble(str);
            // Numbers above 99 collapse to "99+". "150" and "99.5" both become "99+", while "99"
            // stays as it is. Text that is not numeric, such as "new" or "-5", is kept unchanged.
            if (num > 99) {
                text = "99+";
            }
        }
        super.setText(text, type);
    }

}
