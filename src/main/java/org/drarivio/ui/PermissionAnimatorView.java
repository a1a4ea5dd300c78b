/*
 * Plays a looping guide animation: a background image scrolls up, a finger image slides in and
 * presses a rounded track, the track's dot turns white under a ripple and slides right, and the
 * finger returns. The constructors read the attributes and build the paints and geometry.
 * onSizeChanged starts the animation and fills in the app label and icon bounds. Animator update
 * callbacks write the shared offset, scale and progress fields that onDraw reads on each frame.
 * The set replays when it ends while repeatCount is still positive, and detaching from the window
 * stops it and clears it.
 */
package org.drarivio.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.lorvodex.daemon.lib.R;

import util.ui.display.DisplayUtils;

public class PermissionAnimatorView extends View {

    public Context context;
    public Drawable backgroundDrawable;
    public Drawable appIconDrawable;
    public Drawable fingerDrawable;
    public CharSequence appName;
    public Paint textPaint;
    public Paint dotPaint;
    public Paint cardPaint;
    public Paint ripplePaint;
    public Paint trackPaint;
    public RectF cardRect;
    public RectF trackRect;
    public int viewWidth;
    public int viewHeight;
    public AnimatorSet animatorSet;
    public int repeatCount;
    public int dotSize;

    public int trackLength;
    public int iconWidth;
    public int spacing;

    public int paddingStart;

    public int offsetY;
    public int iconOffsetY;

    public float fingerScale = 1f;
    public float rippleOffsetX;
    public float rippleProgress;

    public float trackRadius;

    public float fingerTranslationX;
    public float fingerTranslationY;

    public int fingerTrackWidth;

    public PermissionAnimatorView(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public PermissionAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public PermissionAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }


    /**
     * Falls back to the application's own label and icon when neither the attributes nor the
     * setters supplied one. Only onSizeChanged calls this, so bounds are set for whatever icon is
     * present at that moment.
     */
    public final void updateDrawableBounds() {

        if (TextUtils.isEmpty(appName)) {
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        }

        if (appIconDrawable == null) {
            try {
                appIconDrawable = context.getResources().getDrawable(context.getApplicationInfo().icon);
            } catch (Exception ignored) {
                appIconDrawable = context.getPackageManager().getDefaultActivityIcon();
            }
        }

        // Splitting the height as -spacing/2 and spacing - spacing/2 keeps the total exactly
        // spacing for odd sizes (63 px gives -31 to 32) and centers the icon on the row's y = 0.
        appIconDrawable.setBounds(0, -spacing / 2, iconWidth, spacing - spacing / 2);

        backgroundDrawable.setBounds(0, 0, viewWidth, backgroundDrawable.getIntrinsicHeight());
    }

    /**
     * Without attributes repeatCount stays 0, so the sequence plays once. With attributes but no
     * repeat value it defaults to 1, which gives one replay. The rects below are laid out around a
     * row origin that onDraw later translates to.
     */
    public final void initFromAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PermissionAnimatorView);
            appName = a.getString(R.styleable.PermissionAnimatorView_guide_app_name);
            appIconDrawable = a.getDrawable(R.styleable.PermissionAnimatorView_guide_app_icon);
            repeatCount = a.getInt(R.styleable.PermissionAnimatorView_guide_repeat_count, 1);

            a.recycle();
        }

        backgroundDrawable = getResources().getDrawable(R.drawable.guide_permission_bg);
        fingerDrawable = getResources().getDrawable(R.drawable.guide_permission_finger);
        fingerTrackWidth = DisplayUtils.dp2px(getContext(), 132);
        int iconSize = DisplayUtils.dp2px(getContext(), 40);

        int cardWidth = DisplayUtils.dp2px(getContext(), 208);

        paddingStart = DisplayUtils.dp2px(getContext(), 13);
        spacing = DisplayUtils.dp2px(getContext(), 24);

        iconWidth = spacing;

        // Puts the card row near the bottom of the background: its intrinsic height minus two icon
        // sizes, minus a further 10 px.
        iconOffsetY = backgroundDrawable.getIntrinsicHeight() - iconSize * 2 - 10;

        int l = DisplayUtils.dp2px(this.context, 15);
        int t = DisplayUtils.dp2px(this.context, 13);
        // The finger gets its 15dp/13dp inset once, here. onDraw adds its moving translation on
        // top of these bounds.
        fingerDrawable.setBounds(l, t, l + fingerDrawable.getIntrinsicWidth(), t + fingerDrawable.getIntrinsicHeight());

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(getResources().getDimension(com.lorvodex.xhstheme.R.dimen.xhs_theme_text_14));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(0xFF1EA598);

        cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cardPaint.setColor(0x331FA699);

        ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ripplePaint.setColor(0x33FFFFFF);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(0xFF047368);


        // Starts at -paddingStart so that, after onDraw shifts by paddingStart, the card begins at
        // the background's left edge. It is iconSize tall and centered on y = 0.
        cardRect = new RectF(-paddingStart, -iconSize / 2, cardWidth - paddingStart, iconSize - iconSize / 2);

        dotSize = DisplayUtils.dp2px(getContext(), 8);

        trackLength = DisplayUtils.dp2px(getContext(), 24);

        int trackHeight = DisplayUtils.dp2px(getContext(), 10);

        // The track starts half a dot in and is centered on y = 0. A radius of half its height,
        // set next, rounds the ends fully.
        trackRect = new RectF(dotSize / 2, -trackHeight / 2, trackLength + dotSize / 2, trackHeight - trackHeight / 2);

        trackRadius = trackRect.height() * 0.5f;

    }

    /**
     * Only the first call builds the set. Its five steps run in order: scroll for 1000 ms, finger
     * in for 1000 ms, press for 500 ms, dot slide for 500 ms, then recover for 1000 ms after a 300
     * ms delay.
     */
    public final void beginAnimation() {
        if (animatorSet != null) {
            return;
        }

        // offsetY goes negative and scrolls the content up by the background height minus 125dp.
        ValueAnimator offsetAnimator = ValueAnimator.ofInt(0, -(backgroundDrawable.getIntrinsicHeight() - DisplayUtils.dp2px(context, 125)));
        offsetAnimator.setDuration(1000);
        offsetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offsetY = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        ValueAnimator fingerTranslateAnimator = ValueAnimator.ofFloat(0, 1f);
        fingerTranslateAnimator.setDuration(1000);
        fingerTranslateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                // At full progress the finger has moved left and up by its own intrinsic width and
                // height.
                fingerTranslationX = -fingerDrawable.getIntrinsicWidth() * progress;
                fingerTranslationY = -fingerDrawable.getIntrinsicHeight() * progress;
                postInvalidate();
            }
        });

        ValueAnimator showDotAnimator = ValueAnimator.ofFloat(0, 1f);
        showDotAnimator.setDuration(500);
        showDotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                // The press shrinks the finger to 0.8, grows the ripple from 0, and blends the dot
                // from its start color to white.
                fingerScale = 1 - 0.2f * progress;
                rippleProgress = progress;
                int color = ColorUtils.blendARGB(0xFF1EA598, 0xFFFFFFFF, progress);
                dotPaint.setColor(color);
                postInvalidate();
            }
        });
        showDotAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });


        ValueAnimator dotTranslateAnimator = ValueAnimator.ofFloat(0, 1f);
        dotTranslateAnimator.setDuration(500);
        dotTranslateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                // The dot travels the track length minus one dot size. A 24dp track and an 8dp dot
                // give 16dp.
                rippleOffsetX = (trackLength - dotSize) * progress;
                postInvalidate();
            }
        });

        ValueAnimator recoverAnimator = ValueAnimator.ofFloat(0, 1f);
        recoverAnimator.setDuration(1000);
        recoverAnimator.setStartDelay(300);
        recoverAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                // Reverses the press and the finger move. The finger scale returns from 0.8 to 1,
                // the ripple shrinks to 0, and the finger goes back to its start offset. The dot's
                // color and rippleOffsetX are left as they are.
                fingerScale = 0.8f + 0.2f * progress;
                rippleProgress = 1 - progress;
                fingerTranslationX = -fingerDrawable.getIntrinsicWidth() * (1 - progress);
                fingerTranslationY = -fingerDrawable.getIntrinsicHeight() * (1 - progress);
                postInvalidate();
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(offsetAnimator, fingerTranslateAnimator, showDotAnimator, dotTranslateAnimator, recoverAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // replay the whole sequence while repeats remain
                if (repeatCount-- > 0) {
                    // The post-decrement means a count of 1 allows one more play and then reads 0
                    // and stops. resetState puts the scroll, finger offset, dot position and color
                    // back to their start values before the replay.
                    resetState();
                    animatorSet.start();
                }
            }
        });

        // The first start is delayed by 300 ms. The null check matters because detaching may clear
        // the set before the delay runs out.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animatorSet != null) {
                    animatorSet.start();
                }
            }
        }, 300);

    }

    /**
     * fingerScale and rippleProgress are not reset here, because recoverAnimator already ends them
     * at 1 and 0.
     */
    public void resetState() {
        dotPaint.setColor(0xFF1EA598);
        offsetY = 0;
        fingerTranslationX = 0;
        fingerTranslationY = 0;
        rippleOffsetX = 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Zeroing the count and removing the listeners before end() keeps onAnimationEnd from
        // restarting the set. Nulling it makes the posted start skip and lets beginAnimation build
        // a new set later.
        repeatCount = 0;

        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.end();
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * Everything inside save/restore moves with the offsetY scroll. The finger is drawn after
     * restore, so it does not scroll. It sits at viewWidth plus its translation plus
     * rippleOffsetX, so it follows the dot, and it scales around its horizontal center one third
     * of the way down.
     */
    @Override
    public void onDraw(Canvas canvas) {

        canvas.save();

        canvas.translate(0, offsetY);

        backgroundDrawable.draw(canvas);

        canvas.translate(paddingStart, iconOffsetY);

        canvas.drawRect(cardRect, cardPaint);

        appIconDrawable.draw(canvas);

        canvas.translate(spacing + paddingStart, 0);

        // Putting the baseline half the ascent below y = 0 roughly centers the text on the icon's
        // row.
        canvas.drawText(appName, 0, appName.length(), 0, -textPaint.getFontMetrics().ascent / 2, textPaint);
        // The track is placed a fixed 132dp to the right of where the text starts, whatever the
        // text's length.
        canvas.translate(fingerTrackWidth, 0);

        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackPaint);

        //draw ripple
        canvas.drawCircle(dotSize + rippleOffsetX, 0, dotSize * 1.8f * rippleProgress, ripplePaint);

        //draw dot
        canvas.drawCircle(dotSize + rippleOffsetX, 0, dotSize, dotPaint);

        canvas.restore();

        canvas.translate(viewWidth + fingerTranslationX + rippleOffsetX, fingerDrawable.getIntrinsicHeight() + fingerTranslationY);
        canvas.scale(fingerScale, fingerScale, fingerDrawable.getIntrinsicWidth() / 2, fingerDrawable.getIntrinsicHeight() / 3);

        fingerDrawable.draw(canvas);

    }


    /**
     * Ignores the parent's measure specs. The width always comes from the background's intrinsic
     * width and the height from a theme dimension.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = backgroundDrawable.getIntrinsicWidth();
        viewHeight = getResources().getDimensionPixelSize(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_90);

        setMeasuredDimension(viewWidth, viewHeight);

    }

    /**
     * After the first size change, later calls only refresh the bounds, because beginAnimation
     * returns once a set exists.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        beginAnimation();

        updateDrawableBounds();

    }

    public void setAppName(CharSequence appName) {
        this.appName = appName;
    }

    public void setAppIcon(Drawable appIconDrawable) {
        this.appIconDrawable = appIconDrawable;
    }

    public void setDoubleGuide(boolean doubleGuide) {

    }

    /**
     * A new count takes effect the next time the set ends, since onAnimationEnd reads the field at
     * that point.
     */
    public void setRepeatCount(int repeatCount) {
        // -1 means repeat indefinitely
        if (repeatCount == -1) {
            repeatCount = Integer.MAX_VALUE;
        }
        this.repeatCount = repeatCount;
    }
}
