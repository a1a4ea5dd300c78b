/*
 * Shows a text view with up to four compound drawables (left, top, right, bottom) whose pixel
 * sizes are set apart from the drawables' own sizes. Drawables and sizes come from layout
 * attributes in initAttributes, or later from the setters. Each side's drawable, width and height
 * fields are state shared by onMeasure and onDraw. onMeasure stamps the stored sizes onto the
 * drawables as bounds. onDraw hands the drawables to setCompoundDrawables once per change, guarded
 * by drawableApplied, which every setter resets before posting an invalidate.
 */
package com.lorvodex.xhstheme.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.xhstheme.R;

import java.util.concurrent.atomic.AtomicBoolean;

import l.f0.w1.skin.ThemeUtils;

public class TextDrawable extends AppCompatTextView {
    /**
     * Kept so the setters can convert the 20dp default to pixels after construction.
     */
    public Context context;

    public Drawable leftDrawable;
    public Drawable rightDrawable;
    public Drawable topDrawable;
    public Drawable bottomDrawable;

    public int leftDrawableWidth;
    public int rightDrawableWidth;
    public int topDrawableWidth;
    public int bottomDrawableWidth;
    public int leftDrawableHeight;
    public int rightDrawableHeight;
    public int topDrawableHeight;
    public int bottomDrawableHeight;

    /**
     * False means the stored drawables have not yet been passed to setCompoundDrawables. A setter
     * resets it so the next onDraw reassigns them.
     */
    public AtomicBoolean drawableApplied = new AtomicBoolean(false);

    public TextDrawable(Context context) {
        super(context);
        this.context = context;
        initAttributes(context, null);
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(context, attrs);
    }

    public TextDrawable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(context, attrs);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates: 20dp at density
     * 1.33 is 26.6, plus 0.5 is 27.1, which gives 27.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * A missing drawable attribute reads as resource id 0 and leaves that side null. Sizes are
     * read only for sides whose drawable loaded, and each defaults to 20dp when its attribute is
     * absent. A side left null keeps width and height 0, which the setters later treat as having
     * no size yet.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs,
                R.styleable.TextDrawable);
        try {
            if (attributeArray.getResourceId(R.styleable.TextDrawable_leftDrawable, 0) != 0) {
                leftDrawable = ThemeUtils.getDrawable(attributeArray.getResourceId(R.styleable.TextDrawable_leftDrawable, 0));
            }
            if (attributeArray.getResourceId(R.styleable.TextDrawable_rightDrawable, 0) != 0) {
                rightDrawable = ThemeUtils.getDrawable(attributeArray.getResourceId(R.styleable.TextDrawable_rightDrawable, 0));
            }
            if (attributeArray.getResourceId(R.styleable.TextDrawable_topDrawable, 0) != 0) {
                topDrawable = ThemeUtils.getDrawable(attributeArray.getResourceId(R.styleable.TextDrawable_topDrawable, 0));
            }
            if (attributeArray.getResourceId(R.styleable.TextDrawable_bottomDrawable, 0) != 0) {
                bottomDrawable = ThemeUtils.getDrawable(attributeArray.getResourceId(R.styleable.TextDrawable_bottomDrawable, 0));
            }


            if (leftDrawable != null) {
                // getDimensionPixelOffset returns whole pixels; the fallback is already in pixels
                // from dpToPx.
                leftDrawableWidth = attributeArray.getDimensionPixelOffset(R.styleable.TextDrawable_leftDrawableWidth, dpToPx(context, 20));
                leftDrawableHeight = attributeArray.getDimensionPixelOffset(R.styleable.TextDrawable_leftDrawableHeight, dpToPx(context, 20));
            }
            if (rightDrawable != null) {

                rightDrawableWidth = attributeArray.getDimensionPixelOffset(R.styleable.TextDrawable_rightDrawableWidth, dpToPx(context, 20));
                rightDrawableHeight = attributeArray.getDimensionPixelOffset(R.styleable.TextDrawable_rightDrawableHeight, dpToPx(context, 20));
            }
            if (topDrawable != null) {

                topDrawableWidth = attributeArray.getDimensionPixelOffset(R.styleable.TextDrawable_topDrawableWidth, dpToPx(context, 20));
                topDrawableHeight = attributeArray.getDimensionPixelOffset(R.styleable.TextDrawable_topDrawableHeight, dpToPx(context, 20));
            }
            if (bottomDrawable != null) {
                bottomDrawableWidth = attributeArray.getDimensionPixelOffset(R.styleable.TextDrawable_bottomDrawableWidth, dpToPx(context, 20));
                bottomDrawableHeight = attributeArray.getDimensionPixelOffset(R.styleable.TextDrawable_bottomDrawableHeight, dpToPx(context, 20));
            }
        } catch (Exception e) {
        } finally {
            // Recycled in finally, so the array is released even when a lookup throws into the
            // empty catch.
            if (attributeArray != null) {
                attributeArray.recycle();
            }
        }

    }


    @Override
    public void onDraw(Canvas canvas) {
        // The text view draws before the drawables are assigned, so the frame drawn right after a
        // change does not yet carry the new drawables. setCompoundDrawables takes the sides in
        // left, top, right, bottom order.
        super.onDraw(canvas);
        // getAndSet(true) returns the previous value, so only the first onDraw after a reset calls
        // setCompoundDrawables.
        if (!drawableApplied.getAndSet(true)) {
            setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // setCompoundDrawables uses each drawable's current bounds rather than its intrinsic size.
        // The bounds are therefore set here from the stored sizes, anchored at (0,0). A stored
        // size of 0 gives an empty drawable.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftDrawableWidth, leftDrawableHeight);
        }
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawableWidth, rightDrawableHeight);
        }
        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, topDrawableWidth, topDrawableHeight);
        }
        if (bottomDrawable != null) {
            bottomDrawable.setBounds(0, 0, bottomDrawableWidth, bottomDrawableHeight);
        }
    }

    /**
     * Each setter clears drawableApplied and posts an invalidate, so the change reaches the view
     * on the next onDraw. If that side has no stored size yet, it gets the 20dp default used for
     * attributes.
     */
    public void setDrawableBottom(int drawableId) {
        this.bottomDrawable = ThemeUtils.getDrawable(drawableId);
        // The default applies only when width and height are both 0. A size that came from
        // attributes or from setLeftDrawableWithSize is kept when the drawable changes.
        if (bottomDrawableWidth == 0 && bottomDrawableHeight == 0) {
            bottomDrawableWidth = bottomDrawableHeight = dpToPx(context, 20);
        }
        drawableApplied.set(false);
        postInvalidate();
    }

    public void setDrawableBottom(Drawable drawable) {
        this.bottomDrawable = drawable;
        if (bottomDrawableWidth == 0 && bottomDrawableHeight == 0) {
            bottomDrawableWidth = bottomDrawableHeight = dpToPx(context, 20);
        }
        drawableApplied.set(false);
        postInvalidate();
    }

    public void setDrawableLeft(int drawableId) {
        // Resolved through the context's resources, while the other id setters resolve through
        // ThemeUtils.
        this.leftDrawable = context.getResources().getDrawable(drawableId);
        if (leftDrawableWidth == 0 && leftDrawableHeight == 0) {
            leftDrawableWidth = leftDrawableHeight = dpToPx(context, 20);
        }
        drawableApplied.set(false);
        postInvalidate();
    }

    public void setDrawableLeft(Drawable drawable) {
        this.leftDrawable = drawable;
        if (leftDrawableWidth == 0 && leftDrawableHeight == 0) {
            leftDrawableWidth = leftDrawableHeight = dpToPx(context, 20);
        }
        drawableApplied.set(false);
        postInvalidate();
    }

    public void setDrawableRight(int drawableId) {
        this.rightDrawable = ThemeUtils.getDrawable(drawableId);
        if (rightDrawableWidth == 0 && rightDrawableHeight == 0) {
            rightDrawableWidth = rightDrawableHeight = dpToPx(context, 20);
        }
        drawableApplied.set(false);
        postInvalidate();
    }

    public void setDrawableRight(Drawable drawable) {
        this.rightDrawable = drawable;
        if (rightDrawableWidth == 0 && rightDrawableHeight == 0) {
            rightDrawableWidth = rightDrawableHeight = dpToPx(context, 20);
        }
        drawableApplied.set(false);
        postInvalidate();
    }

    public void setDrawableTop(int drawableId) {
        this.topDrawable = ThemeUtils.getDrawable(drawableId);
        if (topDrawableWidth == 0 && topDrawableHeight == 0) {
            topDrawableWidth = topDrawableHeight = dpToPx(context, 20);
        }
        drawableApplied.set(false);
        postInvalidate();
    }

    public void setDrawableTop(Drawable drawable) {
        this.topDrawable = drawable;
        if (topDrawableWidth == 0 && topDrawableHeight == 0) {
            topDrawableWidth = topDrawableHeight = dpToPx(context, 20);
        }
        drawableApplied.set(false);
        postInvalidate();
    }

    /**
     * Overwrites both dimensions unconditionally, including with 0. This is the only setter that
     * resizes a side that already has a size.
     */
    public void setLeftDrawableWithSize(Drawable drawable, int width, int height) {
        this.leftDrawable = drawable;
        leftDrawableWidth = width;
        leftDrawableHeight = height;
        drawableApplied.set(false);
        postInvalidate();
    }
}
