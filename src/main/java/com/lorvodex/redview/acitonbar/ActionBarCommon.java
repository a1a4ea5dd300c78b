/*
 * Fills ActionBarEx's content frame with three groups: a start-aligned row of icon then text, a
 * centred bold title, and an end-aligned row of text then icon. The constructor builds them, hides
 * every side view, then applies any XML attributes through the setters, so XML and code follow the
 * same visibility rules. Icons hide on resource 0 and the left text on empty text; the right text
 * hides only when it has neither text nor compound drawables. The click observables come straight
 * from RxBinding on each view.
 */
package com.lorvodex.redview.acitonbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * The common title bar: a left icon and left text, a centred title, and a right text and right
 * icon. An icon of 0 and an empty text hide their view. Clicks are offered as observables.
 * <p>
 * XML attributes are read by name from the app namespace: {@code abc_titleText},
 * {@code abc_titleTextColor}, {@code abc_leftIcon}, {@code abc_leftIconColor}, {@code abc_leftText},
 * {@code abc_rightIcon}, {@code abc_rightIconColor} and {@code abc_rightText}.
 */
public class ActionBarCommon extends ActionBarEx {
    private final LinearLayout leftLayout;
    private final ImageView leftIconView;
    private final TextView leftTextView;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private final TextView rightTextView;
    private final ImageView rightIconView;

    public ActionBarCommon(Context context) {
        this(context, null);
    }

    public ActionBarCommon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The content frame is 44dp high and overlays its children, so long side texts can run
        // under the title.
        FrameLayout content = getContentLayout();

        leftLayout = new LinearLayout(context);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftIconView = createIconView(context);
        leftLayout.addView(leftIconView, iconParams());
        leftTextView = createSideText(context);
        // The left text fills the bar's height, so its whole column is tappable. The right text
        // wraps its height, so a background from setRightTextBackground hugs the text.
        leftLayout.addView(leftTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(leftLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // Uses screen width, not bar width, minus 160dp: on a 1080 px screen at density 3 the
        // title gets at most 1080 - 480 = 600 px before it ellipsizes.
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(160));
        content.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = createSideText(context);
        rightLayout.addView(rightTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rightIconView = createIconView(context);
        rightLayout.addView(rightIconView, iconParams());
        content.addView(rightLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // Every side view starts hidden, so a bar with no attributes shows only the title.
        setLeftIcon(0);
        setLeftText(null);
        setRightIcon(0);
        setRightText(null);
        if (attrs != null) {
            setTitleText(attrText(attrs, "abc_titleText"));
            setLeftText(attrText(attrs, "abc_leftText"));
            setRightText(attrText(attrs, "abc_rightText"));
            // A missing icon attribute reads as 0 and keeps the icon hidden.
            setLeftIcon(attrs.getAttributeResourceValue(APP_NAMESPACE, "abc_leftIcon", 0));
            setRightIcon(attrs.getAttributeResourceValue(APP_NAMESPACE, "abc_rightIcon", 0));
            // Colours are applied only when the attribute is present, so an unset colour keeps the
            // view's own default instead of 0.
            if (attrs.getAttributeValue(APP_NAMESPACE, "abc_titleTextColor") != null) {
                setTitleColor(attrColor(attrs, "abc_titleTextColor", 0));
            }
            if (attrs.getAttributeValue(APP_NAMESPACE, "abc_leftIconColor") != null) {
                setLeftIconColorFilter(attrColor(attrs, "abc_leftIconColor", 0));
            }
            if (attrs.getAttributeValue(APP_NAMESPACE, "abc_rightIconColor") != null) {
                setRightIconColorFilter(attrColor(attrs, "abc_rightIconColor", 0));
            }
        }
    }

    private ImageView createIconView(Context context) {
        ImageView icon = new ImageView(context);
        // A 44dp box minus 10dp of padding per side leaves 24dp for the image; CENTER_INSIDE only
        // shrinks larger images.
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = dp(10);
        icon.setPadding(padding, padding, padding, padding);
        return icon;
    }

    private LinearLayout.LayoutParams iconParams() {
        return new LinearLayout.LayoutParams(dp(44), dp(44));
    }

    private TextView createSideText(Context context) {
        TextView text = new TextView(context);
        // Side texts are 15sp and single-line, with 12dp of horizontal padding and no vertical
        // padding.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        int padding = dp(12);
        text.setPadding(padding, 0, padding, 0);
        return text;
    }

    // ---- clicks ----

    public final Observable<Unit> getLeftIconClicks() {
        // RxView.clicks sets the view's single click listener on subscription, so a later
        // subscriber on the same view takes over from an earlier one.
        return RxView.clicks(leftIconView);
    }

    public final Observable<Unit> getLeftTextClicks() {
        return RxView.clicks(leftTextView);
    }

    public final Observable<Unit> getTitleTextClicks() {
        return RxView.clicks(titleView);
    }

    public final Observable<Unit> getRightTextClicks() {
        return RxView.clicks(rightTextView);
    }

    public final Observable<Unit> getRightIconClicks() {
        return RxView.clicks(rightIconView);
    }

    // ---- title ----

    public final void setTitleText(CharSequence text) {
        titleView.setText(text);
    }

    public final void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    // ---- left ----

    public final void setLeftIcon(int resId) {
        if (resId == 0) {
            leftIconView.setImageDrawable(null);
            leftIconView.setVisibility(View.GONE);
        } else {
            leftIconView.setImageResource(resId);
            leftIconView.setVisibility(View.VISIBLE);
        }
    }

    public final void setLeftIconColorFilter(int color) {
        leftIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public final void setLeftText(CharSequence text) {
        leftTextView.setText(text);
        // Unlike the right text, the left text has no drawable check and hides whenever its text
        // is empty.
        leftTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public final void setLeftTextColor(int color) {
        leftTextView.setTextColor(color);
    }

    // ---- right ----

    public final void setRightIcon(int resId) {
        if (resId == 0) {
            rightIconView.setImageDrawable(null);
            rightIconView.setVisibility(View.GONE);
        } else {
            rightIconView.setImageResource(resId);
            rightIconView.setVisibility(View.VISIBLE);
        }
    }

    public final void setRightIconColorFilter(int color) {
        rightIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public final void setRightText(CharSequence text) {
        rightTextView.setText(text);
        // Empty text still shows the view when compound drawables are set, so an icon-only right
        // text stays visible.
        rightTextView.setVisibility(TextUtils.isEmpty(text) && !hasDrawables(rightTextView) ? View.GONE : View.VISIBLE);
    }

    public final void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /**
     * Drawables around the right text, left/top/right/bottom, drawn at their own bounds.
     */
    public final void setRightTextDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // setCompoundDrawables uses bounds already set on each drawable, so callers must call
        // setBounds first or nothing is drawn.
        rightTextView.setCompoundDrawables(left, top, right, bottom);
        // Visibility is recomputed because adding or removing drawables changes whether an empty
        // right text must show.
        rightTextView.setVisibility(TextUtils.isEmpty(rightTextView.getText()) && !hasDrawables(rightTextView) ? View.GONE : View.VISIBLE);
    }

    public final void setRightTextBackground(Drawable background, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        rightTextView.setBackground(background);
        // Padding comes after the background because setting a background can replace the padding
        // with the drawable's own.
        rightTextView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public final void setRightTextMarginEnd(int marginEnd) {
        // The cast holds because rightTextView was added to rightLayout, a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightTextView.getLayoutParams();
        params.setMarginEnd(marginEnd);
        rightTextView.setLayoutParams(params);
    }

    private static boolean hasDrawables(TextView textView) {
        // getCompoundDrawables gives left, top, right and bottom; any non-null one counts.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                return true;
            }
        }
        return false;
    }
}
