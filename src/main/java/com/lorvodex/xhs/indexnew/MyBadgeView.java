/*
 * A small TextView badge that pins itself to a target view and shows a count or label over it.
 * Construction runs init, which sets the defaults and then either attaches to the target, staying
 * hidden, or shows at once when there is no target. attachTo places the badge in a FrameLayout
 * over the target, reusing the target's parent when it is a single-child FrameLayout and otherwise
 * wrapping the target in place. showBadge supplies a default oval background and recomputes the
 * gravity and margins from badgePosition. setText caps numeric values above 99 as "99+".
 */
package com.lorvodex.xhs.indexnew;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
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
import androidx.core.view.GravityCompat;

public class MyBadgeView extends AppCompatTextView {
    public static final int DEFAULT_BADGE_COLOR = Color.parseColor("#FF2741");

    /**
     * init builds these 200 ms fades. showBadge and hideBadge play only the Animation passed to
     * them, so a caller must pass these fields to get a fade.
     */
    public Animation showAnimation;

    public Animation hideAnimation;

    /**
     * Codes read by updateLayoutParams are 1 top-start, 2 top-end (set by init), 3 bottom-start, 4
     * bottom-end, 5 center and 6 end. Any other value leaves the gravity and margins as they were.
     */
    public int badgePosition;

    public Context context;

    /**
     * Set only by showBadge and hideBadge, and returned by the isShown override in place of the
     * view-hierarchy check.
     */
    public boolean shown;

    public int horizontalMargin;

    public int badgeColor;

    public int verticalMargin;

    public ShapeDrawable background;
    /**
     * Read only when the target is a TabWidget, to pick which tab child receives the badge.
     */
    public int targetIndex = 0;
    public View target;

    public static boolean isNumeric(String str) {
        // Null or empty gives false; digits with at most one dot between them pass, so "1.5" also
        // counts as numeric.
        if (!TextUtils.isEmpty(str) && (str.matches("\\d+(\\.\\d+)?") || str.matches("[\\d]+"))) {
            return true;
        }
        return false;
    }

    private ShapeDrawable getDefaultBackground() {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(this.badgeColor);
        return shapeDrawable;
    }

    public final int dipToPx(int dp) {
        // Converts dip to pixels and truncates, so 5 dp at density 2.75 gives 13.75, which becomes
        // 13.
        return (int) TypedValue.applyDimension(1, (float) dp, getResources().getDisplayMetrics());
    }

    public final void init(Context context, View view, int index) {
        // The context must be stored before attachTo runs, because attachTo builds its FrameLayout
        // from this field.
        this.context = context;
        this.target = view;
        this.targetIndex = index;
        this.badgePosition = 2;
        this.horizontalMargin = dipToPx(5);
        this.verticalMargin = this.horizontalMargin;
        this.badgeColor = DEFAULT_BADGE_COLOR;
        setTypeface(Typeface.SANS_SERIF);
        // -1 is opaque white, and gravity 17 centres the text inside the badge.
        setTextColor(-1);
        setTextSize(10.0f);
        setGravity(17);
        this.showAnimation = new AlphaAnimation(0.0f, 1.0f);
        this.showAnimation.setInterpolator(new DecelerateInterpolator());
        this.showAnimation.setDuration(200);
        this.hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        this.hideAnimation.setInterpolator(new AccelerateInterpolator());
        this.hideAnimation.setDuration(200);
        this.shown = false;
        View view2 = this.target;
        if (view2 != null) {
            attachTo(view2);
        } else {
            // With no target, show builds the background and layout params right away and sets
            // shown to true.
            show();
        }
    }

    public final void attachTo(View view) {
        this.target = view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewParent parent = view.getParent();
        FrameLayout frameLayout = new FrameLayout(this.context);
        // For a TabWidget the badge goes into a full-size FrameLayout added to the tab child at
        // targetIndex, not next to the widget itself. That tab child must be a ViewGroup.
        if (view instanceof TabWidget) {
            this.target = ((TabWidget) view).getChildTabViewAt(this.targetIndex);
            ((ViewGroup) this.target).addView(frameLayout, new ViewGroup.LayoutParams(-1, -1));
            setVisibility(8);
            frameLayout.addView(this, new FrameLayout.LayoutParams(-2, -2));
            return;
        }
        // The target must already have a ViewGroup parent, or this cast or the index lookup fails.
        ViewGroup viewGroup = (ViewGroup) parent;
        int indexOfChild = viewGroup.indexOfChild(view);
        FrameLayout container;
        // The wrapper is skipped only when the target is the sole child of a FrameLayout, which
        // the badge can then share.
        if (viewGroup instanceof FrameLayout && viewGroup.getChildCount() == 1) {
            // The target already sits alone in a FrameLayout, so the badge can share it.
            container = (FrameLayout) viewGroup;
        } else {
            viewGroup.removeView(view);
            // The wrapper takes the target's old index and layout params, so the siblings lay out
            // as before, while the target fills the wrapper.
            viewGroup.addView(frameLayout, indexOfChild, layoutParams);
            frameLayout.addView(view);
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            container = frameLayout;
        }
        // The badge starts gone and appears only after show or showBadge.
        setVisibility(8);
        container.addView(this, new FrameLayout.LayoutParams(-2, -2));
        viewGroup.invalidate();
    }

    public final void hideBadge(boolean animate, Animation animation) {
        setVisibility(8);
        if (animate) {
            startAnimation(animation);
        }
        this.shown = false;
    }

    public final void showBadge(boolean animate, Animation animation) {
        // A default oval is built only when no background exists; setBadgeBackgroundColor rebuilds
        // it with the new color. A view without a background shows the oval.
        if (getBackground() == null && this.background == null) {
            this.background = getDefaultBackground();
        }
        if (getBackground() == null) {
            setBackground(this.background);
        }
        // Layout params are recomputed on every show, so position or margin changes made since the
        // last show take effect.
        updateLayoutParams();
        if (animate) {
            startAnimation(animation);
        }
        setVisibility(0);
        this.shown = true;
    }

    public void hide() {
        hideBadge(false, (Animation) null);
    }

    public void show() {
        showBadge(false, (Animation) null);
    }

    public int getBadgeBackgroundColor() {
        return this.badgeColor;
    }

    public int getBadgePosition() {
        return this.badgePosition;
    }

    public int getHorizontalBadgeMargin() {
        return this.horizontalMargin;
    }

    public View getTarget() {
        return this.target;
    }

    public int getVerticalBadgeMargin() {
        return this.verticalMargin;
    }

    @Override
    public boolean isShown() {
        return this.shown;
    }

    /**
     * Captured before the rebuild, since the rebuild replaces the field the comparison needs.
     */
    public void setBadgeBackgroundColor(int color) {
        // The view takes the new oval when it shows the old one (or none yet), not over a background
        // set from outside.
        boolean showsOval = getBackground() == this.background;
        this.badgeColor = color;
        this.background = getDefaultBackground();
        if (showsOval) {
            setBackground(this.background);
        }
    }

    public void setBadgeMargin(int margin) {
        this.horizontalMargin = margin;
        this.verticalMargin = margin;
    }

    public void setBadgePosition(int position) {
        this.badgePosition = position;
    }

    public MyBadgeView(Context context, View view) {
        this(context, (AttributeSet) null, 16842884, view, 0);
    }

    /**
     * Missing or non-margin params are replaced with wrap-content FrameLayout params. Existing
     * FrameLayout params are edited in place.
     */
    public void updateLayoutParams() {
        FrameLayout.LayoutParams layoutParams;
        ViewGroup.LayoutParams layoutParams2 = getLayoutParams();
        if (layoutParams2 == null || !(layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        } else if (!(layoutParams2 instanceof FrameLayout.LayoutParams)) {
            // Another parent's params (a LinearLayout's, say) are kept as they are.
            return;
        } else {
            layoutParams = (FrameLayout.LayoutParams) layoutParams2;
        }
        // With the default position 2 and 5 dp margins, the badge sits at top-end, with vertical
        // and horizontal margins of 5 dp as pixels on the top and end sides.
        int position = this.badgePosition;
        if (position == 1) {
            layoutParams.gravity = GravityCompat.START | 48;
            layoutParams.setMargins(this.horizontalMargin, this.verticalMargin, 0, 0);
        } else if (position != 2) {
            if (position == 3) {
                layoutParams.gravity = GravityCompat.START | 80;
                layoutParams.setMargins(this.horizontalMargin, 0, 0, this.verticalMargin);
            } else if (position == 4) {
                layoutParams.gravity = GravityCompat.END | 80;
                layoutParams.setMargins(0, 0, this.horizontalMargin, this.verticalMargin);
            } else if (position == 5) {
                layoutParams.gravity = 17;
                layoutParams.setMargins(0, 0, 0, 0);
            } else if (position == 6) {
                layoutParams.gravity = GravityCompat.END;
                layoutParams.setMargins(0, 0, 0, 0);
            }
        } else {
            layoutParams.gravity = GravityCompat.END | 48;
            layoutParams.setMargins(0, this.verticalMargin, this.horizontalMargin, 0);
        }
        setLayoutParams(layoutParams);
    }

    public void setOffsets(int horizontal, int vertical) {
        // Unlike setBadgeMargin, the two axes can differ. Like it, the change shows only at the
        // next show.
        this.horizontalMargin = horizontal;
        this.verticalMargin = vertical;
    }

    public void setOvalShape(int radius) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // This needs layout params to exist already, as they do after attachTo or show. The radius
        // is in dp, so radius 8 at density 2.0 gives a 32 px square.
        layoutParams.height = dipToPx(radius * 2);
        layoutParams.width = dipToPx(radius * 2);
        requestLayout();
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        String text = charSequence == null ? null : charSequence.toString();
        // Null and non-numeric text skip the cap. "100" becomes "99+", "99" stays as it is, and
        // "99.5" also becomes "99+" because the value is compared as a double.
        if (isNumeric(text) && Double.parseDouble(text) > 99) {
            charSequence = "99+";
        }
        super.setText(charSequence, bufferType);
    }

    public MyBadgeView(Context context, AttributeSet attributeSet, int defStyleAttr, View view, int index) {
        super(context, attributeSet, defStyleAttr);
        // init runs after the TextView is built, so the text styling it applies overrides any from
        // the attribute set.
        init(context, view, index);
    }
}
