/*
 * Builds, places and shows a tip popup made of a text bubble, an arrow and a pulsing circle next
 * to an anchor view, limited by a per-key show count kept in ShowTimesHelper. TipBuilder collects
 * options, and build() copies them once into a TipPresenter. show() and setAnchor check the count
 * and then hand off to TabViewHelper through showDelayed. refresh() builds the content view and
 * PopupWindow through createPopup when needed, then places them with showPopupAt. Hiding runs the
 * right animator with a callback, or dismisses at once when there is none. destroy() releases the
 * animators and references, after which refresh returns early.
 */
package app.popup.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvodex.widgets.R;

import app.util.ScreenUtils;
import guide.anim.core.RiseAnimator;
import guide.anim.core.AnimCallback;
import guide.anim.core.Animation2;
import guide.anim.core.ElevateAnimator;
import guide.anim.core.DropAnimator;
import guide.anim.core.FadeInAnimator;
import guide.anim.core.ShiftDownAnimator;
import app.tab.view.PositionCalculator;
import app.tab.view.ShowTimesHelper;
import app.tab.view.TabViewHelper;
import guide.anim.point.XYPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TipPresenter implements PopupPresenter<View> {

    /**
     * Taken from the builder's popupTouchable; when true, createPopup puts a touch filter on the
     * ll_tipview bubble.
     */
    public final Boolean tipTouchable;
    /**
     * Taken from the builder's outsideTouchable; when true, createPopup forwards touches on
     * view_circle.
     */
    public final Boolean circleTouchable;
    /**
     * Extra vertical pixels added to the drop-down offset for every position except 1.
     */
    public final int yOffset;
    public Function0<Unit> showCallback;
    public PopupWindow popup;
    /**
     * Layout code used by getLayoutRes and by the offset switch in showPopupAt; the value 5 makes
     * createPopup call inflateBreathTip, which overwrites it with 2, 3 or 4.
     */
    public int position;
    public String tipKey;
    /**
     * Comes from the builder's offsetX, so it lies in 0..8; passed with tipKey to
     * ShowTimesHelper.shouldShow.
     */
    public int maxShowCount;
    /**
     * Comes from the builder's autoDismiss; chooses how showPopupAt sets the popup height.
     */
    public boolean matchContentHeight;

    public View anchorView;
    /**
     * Extra pixels added to the arrow and circle margins when the bubble would run past a screen
     * edge; createPopup resets it to 0 for fixed layouts.
     */
    public int arrowOffset = 0;
    /**
     * When set, it receives performClick instead of the anchor.
     */
    public View targetView;
    public IndexListener stateListener;

    public Animation2 outsideListener;
    public Animation2 leftListener;
    public Animation2 rightListener;

    /**
     * String resource id passed to setText(int); it comes from the builder's clickId.
     */
    public int text;
    public boolean whiteStyle;
    public float scale;
    /**
     * Id of the bubble view that the animators and the dismiss binding act on; it stays 0 until
     * createPopup sets it.
     */
    public int clickId;

    public View contentView;
    public int tipTextId;
    public int circleInnerId;
    public int circleOuterId;


    /**
     * Holds a PresenterHideCallback, created once by getDismissListener.
     */
    public AnimCallback dismissCallback;

    /**
     * Holds a PresenterDismissCallback, created once by getHideListener.
     */
    public AnimCallback hideCallback;

    /**
     * Fluent builder whose constructor sets the defaults: style 1, scale 1, both touch flags true,
     * autoDismiss true. The three animators stay null until applyStyle runs; without them, hide
     * dismisses at once with no animation.
     */
    public static class TipBuilder {
        public final View anchorView;
        public final String tipKey;
        public Animation2 outsideListener;
        public Boolean outsideTouchable;
        public int offsetX;
        public boolean autoDismiss;
        public Animation2 rightListener;
        public int clickId;
        public Animation2 leftListener;

        public Boolean popupTouchable = true;
        public int style;
        public int yOffset;
        public float scale;
        public boolean whiteStyle;
        public IndexListener stateListener;
        public View targetView;
        public Function0<Unit> startListener;

        public TipBuilder(View anchorView, String tipKey) {
            offsetX = 0;
            style = 1;
            yOffset = 0;
            scale = 1;
            outsideTouchable = true;
            autoDismiss = true;
            whiteStyle = false;
            this.anchorView = anchorView;
            this.tipKey = tipKey;
        }

        /**
         * Static readers used only by the TipPresenter constructor to copy the builder's values.
         */
        public static int getOffsetX(TipBuilder builder) {
            return builder.offsetX;
        }

        public static int getStyle(TipBuilder builder) {
            return builder.style;
        }

        public static boolean getWhite(TipBuilder builder) {
            return builder.whiteStyle;
        }

        public static float getScale(TipBuilder builder) {
            return builder.scale;
        }

        public static boolean getAutoDismiss(TipBuilder builder) {
            return builder.autoDismiss;
        }

        public static Boolean getPopupTouchable(TipBuilder builder) {
            return builder.popupTouchable;
        }

        public static Boolean getOutsideTouchable(TipBuilder builder) {
            return builder.outsideTouchable;
        }

        public static Function0<Unit> getStartListener(TipBuilder builder) {
            return builder.startListener;
        }

        public static int getYOffset(TipBuilder builder) {
            return builder.yOffset;
        }

        public static View getAnchorView(TipBuilder builder) {
            return builder.anchorView;
        }

        public static Animation2 getLeftListener(TipBuilder builder) {
            return builder.leftListener;
        }

        public static Animation2 getRightListener(TipBuilder builder) {
            return builder.rightListener;
        }

        public static Animation2 getOutsideListener(TipBuilder builder) {
            return builder.outsideListener;
        }

        public static String getTipKey(TipBuilder builder) {
            return builder.tipKey;
        }

        public static int getClickId(TipBuilder builder) {
            return builder.clickId;
        }

        public static IndexListener getStateListener(TipBuilder builder) {
            return builder.stateListener;
        }

        public static View getTargetView(TipBuilder builder) {
            return builder.targetView;
        }

        // clamped to the range 0..8
        public TipBuilder setOffsetX(int offsetX) {
            if (offsetX < 0) {
                offsetX = 0;
            }
            if (offsetX > 8) {
                offsetX = 8;
            }
            // The stored value becomes the presenter's maxShowCount; for example, 12 stores 8 and
            // -3 stores 0.
            this.offsetX = offsetX;
            return this;
        }

        /**
         * applyStyle reads style when it is called, so setStyle must come first for its animators
         * to match.
         */
        public TipBuilder setStyle(int style) {
            this.style = style;
            return this;
        }

        public TipBuilder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public TipBuilder setYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public TipBuilder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public TipBuilder setStateListener(IndexListener stateListener) {
            this.stateListener = stateListener;
            return this;
        }

        public TipBuilder setPopupTouchable(Boolean popupTouchable) {
            this.popupTouchable = popupTouchable;
            return this;
        }

        public TipBuilder setOutsideTouchable(Boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public TipBuilder setAutoDismiss(Boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public final TipBuilder setLeftListener(Animation2 leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        public TipBuilder setOutsideListener(Animation2 outsideListener) {
            this.outsideListener = outsideListener;
            return this;
        }

        public final TipBuilder setRightListener(Animation2 rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public TipBuilder setClickId(int clickId) {
            this.clickId = clickId;
            return this;
        }

        /**
         * Values are copied here, so builder changes made after build() do not reach the
         * presenter.
         */
        public PopupPresenter<View> build() {
            return new TipPresenter(this);
        }

        public TipBuilder setStartListener(Function0<Unit> callback) {
            this.startListener = callback;
            return this;
        }

        public TipBuilder setWhite(boolean white) {
            this.whiteStyle = white;
            return this;
        }

        /**
         * Style 1 installs Elevate/Drop/FadeIn, and styles 2 to 5 install ShiftDown/Rise/FadeIn;
         * any other style leaves the current animators untouched. The left animator runs in
         * onCloseClick, the right one in hide and the touch handlers, and the outside one in
         * notifyListenerShown.
         */
        public TipBuilder applyStyle() {
            switch (style) {
                case 1:
                    setLeftListener(new ElevateAnimator());
                    setRightListener(new DropAnimator());
                    setOutsideListener(new FadeInAnimator());
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    setLeftListener(new ShiftDownAnimator());
                    setRightListener(new RiseAnimator());
                    setOutsideListener(new FadeInAnimator());
                    break;

            }
            return this;
        }
    }

    /**
     * The builder's offsetX, style, clickId, autoDismiss, popupTouchable, outsideTouchable and
     * startListener land in maxShowCount, position, text, matchContentHeight, tipTouchable,
     * circleTouchable and showCallback.
     */
    public TipPresenter(TipBuilder builder) {
        this.maxShowCount = TipBuilder.getOffsetX(builder);
        this.position = TipBuilder.getStyle(builder);
        this.anchorView = TipBuilder.getAnchorView(builder);
        this.leftListener = TipBuilder.getLeftListener(builder);
        this.rightListener = TipBuilder.getRightListener(builder);
        this.outsideListener = TipBuilder.getOutsideListener(builder);
        this.tipKey = TipBuilder.getTipKey(builder);
        this.text = TipBuilder.getClickId(builder);
        this.stateListener = TipBuilder.getStateListener(builder);
        this.targetView = TipBuilder.getTargetView(builder);
        this.whiteStyle = TipBuilder.getWhite(builder);
        this.scale = TipBuilder.getScale(builder);
        this.matchContentHeight = TipBuilder.getAutoDismiss(builder);
        this.tipTouchable = TipBuilder.getPopupTouchable(builder);
        this.circleTouchable = TipBuilder.getOutsideTouchable(builder);
        this.showCallback = TipBuilder.getStartListener(builder);
        this.yOffset = TipBuilder.getYOffset(builder);
    }

    @Override
    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * whiteStyle selects the white variant of each layout; positions other than 2, 3 and 4
     * (including 1 and 5) fall to the default layout.
     */
    public int getLayoutRes(int position) {
        int layoutId;
        switch (position) {
            case 2:
                layoutId = whiteStyle ? R.layout.widgets_tip_breath_middle_bottom_layout_white : R.layout.widgets_tip_breath_middle_bottom_layout;
                break;
            case 3:
                layoutId = whiteStyle ? R.layout.widgets_tip_breath_left_bottom_layout_white : R.layout.widgets_tip_breath_left_bottom_layout;
                break;
            case 4:
                layoutId = whiteStyle ? R.layout.widgets_tip_breath_right_bottom_layout_white : R.layout.widgets_tip_breath_right_bottom_layout;
                break;
            default:
                layoutId = whiteStyle ? R.layout.widgets_tip_breath_middle_top_layout_white : R.layout.widgets_tip_breath_middle_top_layout;
                break;

        }
        return layoutId;
    }

    /**
     * Adds the anchor's top in the window, its height, the content height and the offset's y to
     * get the popup's bottom edge. If that edge passes the screen height, it returns the content
     * height minus the overflow; otherwise it returns -1. For example, screen 2000, anchor top
     * 1800, anchor height 100, content 300 and y 0 give a total of 2200, an overflow of 200, and a
     * result of 100.
     */
    public final int computeYOffset(XYPoint offset) {
        int screenHeight = ScreenUtils.getScreenHeight();
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int anchorHeight = getAnchorHeight();
        int tipMargin = PositionCalculator.measuredHeight(contentView);
        int total = location[1] + anchorHeight + tipMargin + offset.getY();
        if (total > screenHeight) {
            int r = total - screenHeight;
            return tipMargin - r;
        }
        return -1;
    }

    /**
     * A measured height of 0 means the anchor has not been laid out, so it is measured with an
     * unspecified spec to get its natural size.
     */
    public final int getAnchorHeight() {
        int anchorHeight = anchorView.getMeasuredHeight();
        if (anchorHeight > 0) {
            return anchorHeight;
        }
        anchorView.measure(0, 0);
        anchorView.invalidate();
        return anchorView.getMeasuredHeight();
    }

    /**
     * Same fallback as getAnchorHeight, but for the width.
     */
    public final int getAnchorWidth() {
        int anchorWidth = anchorView.getMeasuredWidth();
        if (anchorWidth > 0) {
            return anchorWidth;
        }
        anchorView.measure(0, 0);
        anchorView.invalidate();
        return anchorView.getMeasuredWidth();
    }

    /**
     * Starts the outside animator with no callback on the two circle views; their ids are 0 until
     * createPopup has run.
     */
    public void notifyListenerShown() {
        if (outsideListener != null) {
            outsideListener.start(null, contentView, circleInnerId, circleOuterId);
        }
    }

    // Picks the tip layout that fits the anchor's horizontal position on screen
    public final View inflateBreathTip(LayoutInflater li) {
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int anchorX = location[0];
        int anchorWidth = getAnchorWidth();
        // This base layout is inflated only to measure the text width; it is returned only in the
        // two overflow branches that add the arrow and circle by hand.
        ViewGroup view = (ViewGroup) li.inflate(R.layout.widgets_tip_breath_dynamic_bottom_base_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_tipview);
        textView.setText(text);
        int textStartX = PositionCalculator.paddedWidth(textView);
        int screenWidth = ScreenUtils.getScreenWidth();
        // Bubble width, capped at the screen width.
        int realWidth = textStartX < screenWidth ? textStartX : screenWidth;
        // Horizontal centre of the anchor in window pixels.
        int xOff = anchorX + anchorWidth / 2;
        // realX is the anchor centre plus the bubble width minus the 36dp and 5dp insets; when it
        // passes screenWidth, a left-aligned bubble overflows on the right by that difference.
        int realX = realWidth - ScreenUtils.dpToPx(5) - ScreenUtils.dpToPx(36) + xOff;
        // realY is the anchor centre minus the bubble width plus the same insets; a negative value
        // means a right-aligned bubble overflows on the left by -realY.
        int realY = xOff - (realWidth - ScreenUtils.dpToPx(5) - ScreenUtils.dpToPx(36));
        int screenDest = screenWidth / 2;
        // Suppose screen 1080, realWidth 1000 and the two insets equal 123 px. Centre 200 gives
        // realX 1077, so position 3 with no offset. Centre 250 gives realX 1127, so position 3
        // with arrowOffset 47. Centre 900 gives realY 23, so position 4. Centre 850 gives realY
        // -27, so position 4 with arrowOffset 27.
        if (xOff <= screenDest && xOff >= realWidth / 2) {

            position = 2;
            arrowOffset = 0;
            return li.inflate(getLayoutRes(position), null);
        } else if (xOff <= screenDest && realX <= screenWidth) {
            position = 3;
            arrowOffset = 0;
            return li.inflate(getLayoutRes(position), null);
        } else if (xOff <= screenDest) {
            position = 3;
            arrowOffset = realX - ScreenUtils.getScreenWidth();
            return addArrowsAbove(li, view);
        } else if (screenWidth - xOff >= realWidth / 2) {
            position = 2;
            arrowOffset = 0;
            return li.inflate(getLayoutRes(position), null);
        } else if (realY >= 0) {
            position = 4;
            arrowOffset = 0;
            return li.inflate(getLayoutRes(position), null);
        } else {
            position = 4;
            //让arrow向左偏移
            arrowOffset = -realY;
            return addArrowsBelow(li, view);
        }
    }

    /**
     * Appends a 10dp arrow at the end of ll_tipview, aligned right with a right margin of 36dp
     * plus arrowOffset. It then inserts a 72dp circle at index 2 of ll_tipview_root, raised 10dp
     * by a negative top margin. The root must already have at least two children, or addView
     * throws.
     */
    public final View addArrowsBelow(LayoutInflater li, View contentView) {
        int arrowId = R.layout.widgets_view_down_arrow;
        int circleId = R.layout.widgets_view_circle;
        View arrowView = li.inflate(arrowId, null);
        View circle = li.inflate(circleId, null);
        LinearLayout tipLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        pl.setMargins(ScreenUtils.dpToPx(5), 0, arrowOffset + ScreenUtils.dpToPx(36), 0);
        pl.gravity = Gravity.RIGHT;
        tipLinearLayout.addView(arrowView, tipLinearLayout.getChildCount(), pl);

        LinearLayout rootLayout = (LinearLayout) contentView.findViewById(R.id.ll_tipview_root);
        LinearLayout.LayoutParams cl = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(72), ScreenUtils.dpToPx(72));
        cl.setMargins(ScreenUtils.dpToPx(5), -ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(5) + arrowOffset, 0);
        cl.gravity = Gravity.RIGHT;
        rootLayout.addView(circle, 2, cl);

        return contentView;
    }

    /**
     * Mirror of addArrowsBelow that aligns left and puts arrowOffset into the left margins; it
     * also picks the white arrow and circle when whiteStyle is set.
     */
    public final View addArrowsAbove(LayoutInflater li, ViewGroup contentView) {
        int arrowId = whiteStyle ? R.layout.widgets_view_down_arrow_white : R.layout.widgets_view_down_arrow;
        int circleId = whiteStyle ? R.layout.widgets_view_circle_white : R.layout.widgets_view_circle;
        View arrowView = li.inflate(arrowId, null);
        View circle = li.inflate(circleId, null);
        LinearLayout tipLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        pl.setMargins(arrowOffset + ScreenUtils.dpToPx(36), 0, ScreenUtils.dpToPx(5), 0);
        pl.gravity = Gravity.LEFT;
        tipLinearLayout.addView(arrowView, tipLinearLayout.getChildCount(), pl);

        LinearLayout rootLayout = (LinearLayout) contentView.findViewById(R.id.ll_tipview_root);
        LinearLayout.LayoutParams cl = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(72), ScreenUtils.dpToPx(72));
        cl.setMargins(ScreenUtils.dpToPx(5) + arrowOffset, -ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(5), 0);
        cl.gravity = Gravity.LEFT;
        rootLayout.addView(circle, 2, cl);

        return contentView;
    }

    /**
     * Created once and reused, so each hide animation gets the same callback object.
     */
    public final AnimCallback getHideListener() {
        if (hideCallback == null) {
            hideCallback = new PresenterDismissCallback(this);
        }
        return hideCallback;
    }

    /**
     * Returns false when there is no popup or it is not showing; otherwise returns true, either
     * after dismissing at once or after handing dismissal to the right animator's callback.
     */
    @Override
    public boolean hide() {
        if (popup == null) {
            return false;
        }
        if (!popup.isShowing()) {
            return false;
        }
        if (rightListener == null) {
            dismissPopup();
            return true;
        }
        rightListener.start(getHideListener(), contentView, clickId);
        return true;
    }

    /**
     * Acts only while the popup is showing, and only when the given view is null or is the current
     * anchor. setAnchor passes the old anchor so that its tip closes before the anchor is
     * switched.
     */
    @Override
    public void attachView(View view) {
        if (popup == null || !popup.isShowing()) {
            return;
        }
        if (view != null && view != anchorView) {
            return;
        }
        if (outsideListener != null) {
            outsideListener.stop();
        }
        dismissPopup();
    }

    /**
     * A context that is not itself an Activity instance counts as not alive, so dismissPopup does
     * nothing in that case.
     */
    public final boolean isActivityAlive() {
        if (contentView == null || contentView.getContext() == null) {
            return false;
        }
        Context ctx = contentView.getContext();
        if (!(ctx instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) ctx;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Rebuilds the event from raw screen coordinates, so the activity receives the touch where the
     * finger is on screen rather than relative to the popup view. An IllegalArgumentException from
     * dispatch is caught, and the method returns false.
     */
    public static boolean dispatchToActivity(View view, MotionEvent event) {
        if (view == null || view.getContext() == null) {
            return false;
        }
        Context context = view.getContext();
        if (!(context instanceof Activity)) {
            return false;
        }
        //构造一个新的event
        MotionEvent tEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(),
                event.getRawX(), event.getRawY(), event.getMetaState());
        Activity activity = (Activity) view.getContext();
        try {
            //由activity转发到PhoneWindow的DecorView
            return activity.dispatchTouchEvent(tEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void dismissPopup() {
        if (popup == null) {
            return;
        }
        if (!popup.isShowing()) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        popup.dismiss();
    }

    public boolean isTouchable() {
        return true;
    }


    /**
     * Also passed to setOutsideTouchable, so the popup is neither focusable nor outside-touchable.
     */
    public boolean isFocusable() {
        return false;
    }

    /**
     * Runs in order: inflate the content (position 5 may change position here), attach the touch
     * listeners, set the view ids and text, then build the PopupWindow. hide, showPopupAt and the
     * animators rely on the ids set here.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void createPopup() {
        Context ctx = anchorView.getContext();
        LayoutInflater li = LayoutInflater.from(ctx);
        if (position == 5) {
            contentView = inflateBreathTip(li);
        } else {
            contentView = li.inflate(getLayoutRes(position), null);
            arrowOffset = 0;
        }
        if (isTouchable()) {
            if (circleTouchable) {
                contentView.findViewById(R.id.view_circle).setOnTouchListener(new PresenterTouchForwarder(this));
            }
            if (tipTouchable) {
                //ll_tipview
                View view = contentView.findViewById(R.id.ll_tipview);
                view.setOnTouchListener(new PresenterTouchFilter(this));
            }
            contentView.setOnTouchListener(StaticTouchListener.INSTANCE);
        }
        // The circle is scaled here, and the inner and outer rings are scaled again in
        // showPopupAt.
        contentView.findViewById(R.id.view_circle).setScaleX(scale);
        contentView.findViewById(R.id.view_circle).setScaleY(scale);
        clickId = R.id.ll_tipview;
        tipTextId = R.id.tv_tipview;
        circleInnerId = R.id.view_circle_inner;
        circleOuterId = R.id.view_circle_outer;
        TextView textView = ((TextView) contentView.findViewById(R.id.tv_tipview));
        textView.setText(text);
        // WRAP_CONTENT is only a starting size; showPopupAt sets the real height and width before
        // showing.
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(isFocusable());
        popup.setTouchable(isTouchable());
        popup.setOutsideTouchable(isFocusable());
        if (isTouchable()) {
            popup.setBackgroundDrawable(new BitmapDrawable());
        }
        popup.setOnDismissListener(new PresenterPopupDismissListener(this));
    }

    /**
     * Created once; the touch handlers pass it to the right animator.
     */
    public final AnimCallback getDismissListener() {
        if (dismissCallback == null) {
            dismissCallback = new PresenterHideCallback(this);
        }
        return dismissCallback;
    }

    /**
     * Counts the show in ShowTimesHelper and runs showCallback before any placement work.
     */
    public final void showPopupAt() {
        ShowTimesHelper.incrementCount(tipKey);
        if (showCallback != null) {
            showCallback.invoke();
        }
        XYPoint anchorOffset = PositionCalculator.positionCenter(anchorView);
        View tipView = contentView.findViewById(tipTextId);
        XYPoint tipOffset;
        // Picks the bubble offset for the layout; position 2 uses the default case.
        switch (position) {
            case 1:
                tipOffset = PositionCalculator.positionTopStart(tipView);
                break;
            case 3:
                tipOffset = PositionCalculator.positionBelow(tipView, arrowOffset);
                break;
            case 4:
                tipOffset = PositionCalculator.positionTopRightOffset(tipView, arrowOffset);
                break;
            default:
                tipOffset = PositionCalculator.positionTopRight(tipView);
                break;
        }
        View innerView = contentView.findViewById(circleInnerId);
        innerView.setVisibility(View.VISIBLE);
        innerView.setScaleX(scale);
        innerView.setScaleY(scale);
        View outerView = contentView.findViewById(circleOuterId);
        outerView.setVisibility(View.VISIBLE);
        outerView.setScaleX(scale);
        outerView.setScaleY(scale);
        int containerWidth = PositionCalculator.measuredWidth(contentView);
        // Combines the bubble offset with the anchor-centre offset into the drop-down offset.
        XYPoint offset = PositionCalculator.combineOffsets(tipOffset, anchorOffset);
        int yOffset = computeYOffset(offset);
        // A result of -1 or anything non-positive from computeYOffset means the full measured
        // height is used; a positive result clips the popup so it ends at the screen bottom.
        if (matchContentHeight) {
            popup.setHeight(yOffset <= 0 ? PositionCalculator.measuredHeight(contentView) : yOffset);
        } else {
            popup.setHeight(Math.abs(offset.getY()));
        }
        // Width is the measured content width, capped at the screen width.
        popup.setWidth(containerWidth > ScreenUtils.getScreenWidth() ? ScreenUtils.getScreenWidth() : containerWidth);
        Context ctx = anchorView.getContext();
        if (ctx instanceof Activity) {
            if (((Activity) ctx).isFinishing()) {
                return;
            }
        }
        // For position 1 the popup's top is set to the anchor's vertical centre minus half the
        // outer circle's height, and yOffset is not applied. For example, anchor 100 and outer 60
        // give -80, which puts the top 20 px below the anchor's top.
        if (position == 1) {
            popup.setHeight(contentView.getMeasuredHeight());
            popup.showAsDropDown(anchorView, offset.getX(), -(outerView.getMeasuredHeight() + anchorView.getMeasuredHeight()) / 2);
        } else {
            popup.showAsDropDown(anchorView, offset.getX(), offset.getY() + this.yOffset);
        }
        TabViewHelper.bindDismiss(contentView.findViewById(clickId), outerView, new PresenterViewCallback(this));
    }

    /**
     * Sets index 2 when the tip cannot show; showOrDefer and showIfAllowed use index 3 when the
     * count is used up.
     */
    public void notifyStateChange() {
        if (stateListener != null) {
            if (!canShow()) {
                stateListener.setIndex(2);
            }
        }
    }


    /**
     * A null anchor hides the tip. The same anchor goes to showIfAllowed (flag false). A new
     * anchor first closes the old tip, then goes to showOrDefer (flag true).
     */
    public void setAnchor(View anchorView) {
        if (anchorView == null) {
            hide();
            return;
        }
        View lastAnchor = this.anchorView;
        if (anchorView == lastAnchor) {
            showIfAllowed();
            return;
        }
        attachView(lastAnchor);
        this.anchorView = anchorView;
        showOrDefer();
    }

    public final void showOrDefer() {
        if (ShowTimesHelper.shouldShow(tipKey, maxShowCount)) {
            showDelayed(true);
            return;
        }
        if (stateListener != null) {
            stateListener.setIndex(3);
        }
    }

    /**
     * Unlike showOrDefer, this returns early while the tip is already showing.
     */
    public final void showIfAllowed() {
        if (isShowing()) {
            return;
        }
        if (ShowTimesHelper.shouldShow(tipKey, maxShowCount)) {
            showDelayed(false);
            return;
        }
        if (stateListener != null) {
            stateListener.setIndex(3);
        }
    }

    /**
     * Passes the anchor and a callback carrying this presenter and the flag to
     * TabViewHelper.subscribeDetach.
     */
    public final void showDelayed(boolean callback) {
        TabViewHelper.subscribeDetach(anchorView, new PresenterViewAttachCallback(this, callback));
    }

    /**
     * Clicks the target view if one is set, otherwise the anchor, then dismisses the popup.
     */
    public void performAnchorClick() {
        if (targetView != null) {
            targetView.performClick();
        } else {
            anchorView.performClick();
        }
        dismissPopup();
    }

    /**
     * Passes the current anchor, so it always takes setAnchor's same-anchor or null branch.
     */
    @Override
    public void show() {
        setAnchor(anchorView);
    }

    /**
     * Rebuilds the popup when forced or not yet built, then places it; it does nothing once
     * destroy has cleared the anchor.
     */
    public void refresh(boolean shouldCreate, View anchor) {
        if (anchorView == null) {
            return;
        }
        if (shouldCreate || contentView == null || popup == null) {
            createPopup();
        }
        showPopupAt();
    }

    /**
     * Stops each animator before dismissing, then drops the references; targetView and the cached
     * callbacks are kept.
     */
    @Override
    public void destroy() {
        if (leftListener != null) {
            leftListener.destroy();
        }
        if (rightListener != null) {
            rightListener.destroy();
        }
        if (outsideListener != null) {
            outsideListener.destroy();
        }
        if (isShowing()) {
            dismissPopup();
        }
        popup = null;
        anchorView = null;
        contentView = null;
        stateListener = null;
        leftListener = null;
        rightListener = null;
        outsideListener = null;
    }

    /**
     * Consumes only ACTION_DOWN. With a right animator it runs that animator with the dismiss
     * callback; without one it clicks the target or anchor and leaves the popup showing.
     */
    public boolean onCircleTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (rightListener == null) {
            if (targetView != null) {
                targetView.performClick();
            } else {
                anchorView.performClick();
            }
        } else {
            rightListener.start(getDismissListener(), contentView, clickId);
        }
        return true;
    }

    /**
     * Same logic as onCircleTouch, used for the bubble itself.
     */
    public boolean onContentTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (rightListener == null) {
            if (targetView != null) {
                targetView.performClick();
            } else {
                anchorView.performClick();
            }
        } else {
            rightListener.start(getDismissListener(), contentView, clickId);
        }
        return true;
    }

    /**
     * Runs the left animator with no callback, then restarts the outside animation.
     */
    public void onCloseClick(View view) {
        if (leftListener != null) {
            leftListener.start(null, contentView, clickId);
        }
        notifyListenerShown();
    }

    /**
     * True only when the tip is not showing and the show count for tipKey still allows it.
     */
    public boolean canShow() {
        return !isShowing() && ShowTimesHelper.shouldShow(tipKey, maxShowCount);
    }

}
