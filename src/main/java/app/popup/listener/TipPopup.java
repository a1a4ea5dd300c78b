/*
 * Shows a tip bubble in a PopupWindow next to a bound view, configured through the nested Builder
 * and driven through the IndexedView methods. A show request goes through bindAndShowKey, is gated
 * by per-chainKey show counts in ShowTimesHelper unless forever is set, and reaches showDelayed,
 * which hands an AppConfig to TabViewHelper.subscribeDetach. bindAndShow builds the popup with
 * createPopup when needed. updateArrowPosition then works out the offsets and posts a
 * PositionRunnable after a mode-dependent delay, and showAtOffset does the actual display.
 * createPopup writes bindView-derived state (containerView, arrowPosition, arrowOffset, tipViewId)
 * that positioning reads later. Clicks and touches can mark the tip as shown, run the hide
 * animation, or dismiss, and a timed dismissal runs through MainHandler.
 */
package app.popup.listener;

import l.f0.t1.p.mask.MaskClickListener;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorvodex.widgets.R;

import java.lang.ref.WeakReference;

import app.util.ScreenUtils;
import guide.anim.core.AbstractAnimator;
import guide.anim.core.AnimCallback;
import guide.anim.core.Animation2;
import guide.anim.core.ShiftUpAnimator;
import guide.anim.core.RiseAnimator;
import guide.anim.core.ShiftDownAnimator;
import guide.anim.core.DropAnimator;
import app.ui.drawable.DrawableFactory;
import guide.anim.handler.MainHandler;
import app.tab.view.FloatLayerLog;
import app.tab.view.PositionCalculator;
import app.tab.view.ShowTimesHelper;
import app.tab.view.TabViewHelper;
import l.f0.t1.p.mask.MaskView;
import guide.anim.point.XYPoint;
import app.notification.style.ToastUtils;

public class TipPopup<K> implements IndexedView<K> {
    /**
     * Tag passed to FloatLayerLog by logDebug and logWarning.
     */
    public String TAG = TipPopup.class.getSimpleName();
    /**
     * Key handed to ShowTimesHelper for canShow, getShowTimes and markShown, so tips that share it
     * share one show count.
     */
    public final String chainKey;
    /**
     * Null until createPopup runs and again after destroy; isShowing, hide, attachView and
     * dismissPopup check for null before touching it.
     */
    public PopupWindow popupWindow;
    public View containerView; //tip弹层view
    public final View customView; //如果使用自定义样式
    /**
     * setupContent sets this to R.id.tv_tipview for plain text and to -1 for custom content.
     * updateArrowPosition reads it only when there is no custom content, so the -1 is never looked
     * up.
     */
    public int tipViewId;      //tip显示文本的view id
    /**
     * Read by updateArrowPosition: 3 and 2 pick their own vertical offset formulas, and any other
     * value (default 1) uses the arrow-direction rule.
     */
    public final int alignMode;    //偏移的对齐方式
    public final int offsetY;        //Y向偏移
    public final int textColor;
    public final int textColorValue;
    public final float cornerRadius;
    /**
     * Requested placement 1-8 from the Builder. Values 7 and 8 are resolved into a concrete
     * arrowPosition by createDynamicTip.
     */
    public final int anchor;
    /**
     * arrowPosition is the resolved layout slot 1-6 that updateArrowPosition switches on.
     * arrowOffset is a horizontal pixel shift used as an arrow margin and as an offset when
     * computing the content anchor point.
     */
    public int arrowPosition, arrowOffset = 0;
    public final int backgroundColor;
    public final boolean outlineEnabled;
    public final boolean outsideTouchable;
    public final boolean debug;
    /**
     * When true and a hide animation exists, click and touch run that animation with a callback
     * instead of calling the listener directly.
     */
    public final boolean notifyOnDismiss;


    //用于对齐
    public View bindView;

    /**
     * Compared by reference identity in bindAndShowKey and attachView, never with equals.
     */
    public K bindKey;

    //解绑 view：仅当传入的 view 与当前绑定的 view 和 key 一致时才隐藏浮层
    @Override
    public void attachView(View v) {
        // The mask is removed before the isShowing check so a dim overlay is cleared even when the
        // popup was already hidden. On a match, the hide animation starts with a null callback and
        // dismissPopup follows at once, without waiting for it.
        if (popupWindow == null) {
            return;
        }
        //反绑第一时间移除遮罩
        removeMask();
        if (!popupWindow.isShowing()) {
            return;
        }
        if (v == bindView && v == bindKey) {
            if (hideListener != null) {
                hideListener.start(null, containerView, containerId);
            }
            dismissPopup();
        } else {
            logDebug("Don't hide it because of different bindViews.");
        }
    }


    //绑定 view 并显示，alwaysShow 为 true 或浮层尚未创建时重新创建浮层
    public void bindAndShow(boolean alwaysShow, int duration, View view) {
        // The view is stored first because createPopup and updateArrowPosition both read bindView.
        bindView = view;
        // alwaysShow forces a rebuild, so content and arrow placement are recomputed for the
        // current bindView. Otherwise the existing popup is reused and only repositioned.
        if (alwaysShow || containerView == null || popupWindow == null) {
            createPopup();
        }
        updateArrowPosition(duration);
    }

    /**
     * Copies every Builder setting, then calls checkCallbacks, which only raises debug toasts for
     * unsupported listener combinations and never rejects them. The bindKey cast is unchecked
     * because the Builder getter returns Object.
     */
    public TipPopup(Builder<K> builder) {
        chainType = Builder.getChainType(builder);
        anchor = Builder.getAnchor(builder);
        bindKey = (K) Builder.getBindKey(builder);
        showListener = Builder.getShowListener(builder);
        hideListener = Builder.getHideListener(builder);
        chainKey = Builder.getChainKey(builder);
        textValue = Builder.getTextValue(builder);
        defaultText = Builder.getDefaultText(builder);
        customLayoutId = Builder.getCustomLayoutId(builder);
        chainListener = Builder.getChainListener(builder);
        clickListener = Builder.getClickListener(builder);
        touchListener = Builder.getTouchListener(builder);
        notifyOnDismiss = Builder.getNotifyOnDismiss(builder);
        offsetY = Builder.getOffsetY(builder);
        alignMode = Builder.getAlignMode(builder);
        chainMode = Builder.getChainMode(builder);
        forever = Builder.getForever(builder);
        customView = Builder.getCustomView(builder);
        backgroundColor = Builder.getBackgroundColor(builder);
        cornerRadius = Builder.getCornerRadius(builder);
        textColor = Builder.getTextColor(builder);
        textColorValue = Builder.getTextColorValue(builder);
        outlineEnabled = Builder.getOutlineEnabled(builder);
        outsideTouchable = Builder.getOutsideTouchable(builder);
        debug = Builder.getDebug(builder);
        dismissOnClick = Builder.getDismissOnClick(builder);
        dismissOnTouch = Builder.getDismissOnTouch(builder);
        durationMode = Builder.getDurationMode(builder);
        arrowHeight = Builder.getArrowHeight(builder);
        dimEnabled = Builder.getDimEnabled(builder);
        maskDimmed = Builder.getMaskDimmed(builder);
        maskAlpha = Builder.getMaskAlpha(builder);
        checkCallbacks();
    }

    /**
     * When true, shouldShow skips the ShowTimesHelper count check entirely.
     */
    public final boolean forever;
    /**
     * Selects the delay before positioning in getShowDelay: 2 gives 250, 3 gives 0, and anything
     * else gives 500 (milliseconds, as used by postDelayed).
     */
    public final int durationMode;
    /**
     * Pixel height applied to the arrow spacer view by setArrowHeight. Zero or negative (default
     * -1) keeps the layout's own height.
     */
    public final int arrowHeight;
    public final boolean dimEnabled;
    /**
     * maskDimmed and maskAlpha are passed unchanged to the MaskView constructor when the mask is
     * first created.
     */
    public boolean maskDimmed = false;
    public float maskAlpha = -1f;
    public final boolean dismissOnClick;
    public final boolean dismissOnTouch;
    //chain type value: 0-8,default 0
    public final int chainType;
    public final boolean chainMode;
    public final int defaultText;
    public int customLayoutId;
    public IndexListener chainListener;
    public ClickListener clickListener;
    public EventCallback touchListener;
    public final CharSequence textValue;
    public Animation2 showListener, hideListener;
    //显示/隐藏动画作用的view id
    public int containerId;
    /**
     * 浮层显示时长模式：Integer.MAX_VALUE 为常驻，0 为限时
     */
    public int showCountdown = Integer.MAX_VALUE;
    /**
     * Holds the pending HideRunnable so setDismissTimer and destroy can cancel it. Both clear and
     * null it after cancelling.
     */
    public WeakReference<Runnable> dismissTask;
    /**
     * Created once on the first dimmed show and reused afterwards. showAtOffset removes it from
     * the decor view before adding it again.
     */
    public MaskView maskView;

    /**
     * Lazily created by the get*CallbackInstance methods and reused for every later animation
     * start.
     */
    public AnimCallback hideCallback;
    public AnimCallback clickCallback;
    public AnimCallback touchCallback;



    //创建容器view
    public final View inflateAnchorLayout(int anchor, LayoutInflater inflater) {
        // Only anchors 1-6 have a layout here, and any other value throws. The dynamic anchors 7
        // and 8 therefore go through createDynamicTip, which resolves them to 1-6 first.
        switch (anchor) {
            case 1:
                return inflater.inflate(
                    R.layout.widgets_tip_middle_top_layout, null);
            case 2:
                return inflater.inflate(
                    R.layout.widgets_tip_right_top_layout, null);
            case 3:
                return inflater.inflate(
                    R.layout.widgets_tip_left_top_layout, null);
            case 4:
                return inflater.inflate(
                    R.layout.widgets_tip_middle_bottom_layout, null);
            case 5:
                return inflater.inflate(
                    R.layout.widgets_tip_right_bottom_layout, null);
            case 6:
                return inflater.inflate(
                    R.layout.widgets_tip_left_bottom_layout, null);
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
    }

    /**
     * Used when the tip is pushed against the right edge. The arrow is 10dp square, right-aligned,
     * with a right margin of arrowOffset + 24dp; for example, at density 3 with arrowOffset 30 the
     * margin is 30 + 72 = 102px. An up arrow goes at index 0, above the content, and a down arrow
     * is appended after the last child.
     */
    public final View addArrowToView(LayoutInflater inflater, View rootView, boolean upArrow) {
        int layout;
        if (upArrow) {
            layout = R.layout.widgets_view_up_arrow;
        } else {
            layout = R.layout.widgets_view_down_arrow;
        }
        View arrowView = inflater.inflate(layout, null);
        LinearLayout linear = (LinearLayout) rootView.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        lp.setMargins(ScreenUtils.dpToPx(5), 0, arrowOffset + ScreenUtils.dpToPx(24), 0);
        lp.gravity = Gravity.RIGHT;
        int pos = 0;
        if (!upArrow) {
            pos = linear.getChildCount();
        }
        linear.addView(arrowView, pos, lp);
        return rootView;
    }

    /**
     * Mirror of addArrowToView for the left edge. The arrow is left-aligned, and arrowOffset +
     * 24dp becomes the left margin, with 5dp on the right.
     */
    public final View addArrowToGroup(LayoutInflater inflater, ViewGroup rootView, boolean upArrow) {
        int layout;
        if (upArrow) {
            layout = R.layout.widgets_view_up_arrow;
        } else {
            layout = R.layout.widgets_view_down_arrow;
        }
        View arrowView = inflater.inflate(layout, null);
        LinearLayout linear = (LinearLayout) rootView.findViewById(R.id.ll_tipview);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        lp.setMargins(arrowOffset + ScreenUtils.dpToPx(24), 0, ScreenUtils.dpToPx(5), 0);
        lp.gravity = Gravity.LEFT;
        int pos = 0;
        if (!upArrow) {
            pos = linear.getChildCount();
        }
        linear.addView(arrowView, pos, lp);
        return rootView;
    }

    //根据绑定view中心点在屏幕中的位置选择箭头方向与偏移
    public final View createDynamicTip(LayoutInflater inflater, boolean upArrow) {
        // Window coordinates of bindView; only the x value is used, as the horizontal center the
        // arrow must point at.
        int[] location = new int[2];
        bindView.getLocationInWindow(location);
        int width = measureBindWidth();
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.widgets_tip_dynamic_base_layout, null);

        // Content is first laid into the dynamic base layout so its padded width can be measured
        // before a layout is chosen.
        View text = setupContent(rootView);
        int textWidth = PositionCalculator.paddedWidth(text);
        int screenWidth = ScreenUtils.getScreenWidth();
        // Capped at screen width, so a very long text is treated as one screen wide in the edge
        // tests below.
        int contentWidth = Math.min(textWidth, screenWidth);
        int self = location[0] + width / 2;
        // 5dp + 24dp is the arrow's side margin plus its offset. from is the right edge if the
        // bubble extends rightward from the arrow, and start is the left edge if it extends
        // leftward.
        int from = self + contentWidth - ScreenUtils.dpToPx(5) - ScreenUtils.dpToPx(24);
        int start = self - contentWidth + ScreenUtils.dpToPx(5) + ScreenUtils.dpToPx(24);
        View tipView;
        // Left half, room to center: at screen 1080, content 400 and center 300, we have 300 >=
        // 200, so the centered layout (1 or 4) is used. At center 100, 100 < 200 but from = 100 +
        // 400 - 87 = 413 <= 1080 at density 3, so the left layout (3 or 6) is used. Only when from
        // passes the screen edge does the arrow go into the base layout.
        if (self <= screenWidth / 2 && self >= contentWidth / 2) {
            arrowPosition = upArrow ? 1 : 4;
            arrowOffset = 0;
            tipView = inflateAnchorLayout(arrowPosition, inflater);
        } else if (self <= screenWidth / 2 && from <= screenWidth) {
            arrowPosition = upArrow ? 3 : 6;
            arrowOffset = ScreenUtils.dpToPx(24);
            tipView = inflateAnchorLayout(arrowPosition, inflater);
        } else if (self <= screenWidth / 2) {
            arrowPosition = upArrow ? 3 : 6;
            // The overflow past the right edge becomes the margin. For example, from = 1093 on a
            // 1080 screen gives arrowOffset 13.
            arrowOffset = from - ScreenUtils.getScreenWidth();
            addArrowToGroup(inflater, rootView, upArrow);
            // Early return skips the spacer height and the second setupContent; the content was
            // already filled at the start and createPopup applies setArrowHeight again.
            return rootView;
        } else if (screenWidth - self >= contentWidth / 2) {
            arrowPosition = upArrow ? 1 : 4;
            arrowOffset = 0;
            tipView = inflateAnchorLayout(arrowPosition, inflater);
        } else if (start < 0) {
            arrowPosition = upArrow ? 2 : 5;
            arrowOffset = -start;
            addArrowToView(inflater, rootView, upArrow);
            return rootView;
        } else {
            arrowPosition = upArrow ? 2 : 5;
            arrowOffset = -ScreenUtils.dpToPx(24);
            tipView = inflateAnchorLayout(arrowPosition, inflater);
        }
        // Up arrows size the bottom spacer and down arrows the top one, matching the spacer that
        // createPopup picks for anchors 1-3 and 4-6.
        if (upArrow) {
            setArrowHeight(rootView, R.id.space_bottom);
        } else {
            setArrowHeight(rootView, R.id.space_top);
        }
        // The chosen anchor layout is a fresh inflation, so content is filled again here.
        // createPopup skips setupContent for anchors 7 and 8 for this reason.
        setupContent(tipView);
        return tipView;
    }

    public final int getMaxTipWidth(View child) {
        // Caps the tip at screen width minus 10dp, for example 1080 - 30 = 1050px at density 3.
        // Below that it returns WRAP_CONTENT (negative), which setupContent's text branch skips
        // via its w > 0 check.
        if (PositionCalculator.measuredWidth(child) >= ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10)) {
            return ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10);
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }

    }

    //通知链路类型：可显示时为0，否则为2
    public final void notifyChainType() {
        // The debug branch repeats the same canShow check only to log which index would be sent.
        if (debug) {
            if (ShowTimesHelper.canShow(chainKey, chainType, chainMode)) {
                logDebug("ChainType:0in Normal");
            } else {
                logDebug("ChainType:2in Normal");
            }
        }
        // The listener gets index 0 when the tip may still be shown and 2 when its show count is
        // used up.
        if (chainListener == null) {
            return;
        }
        if (ShowTimesHelper.canShow(chainKey, chainType, chainMode)) {
            chainListener.setIndex(0);
            return;
        }
        chainListener.setIndex(2);
    }

    public void showAtOffset(int duration, int offsetX, int offsetY) {
        // The local copy is null-checked; the later reads use the field, which nothing in this
        // method reassigns.
        View bindView = this.bindView;
        if (bindView != null && containerView != null) {
            if (!TabViewHelper.isContextAlive((Context) bindView.getContext())) {
                logDebug("Don't show it, because the activity's life cycle is end");
                return;
            }
            // A repeated show on an already visible tip only restarts or clears the dismiss timer.
            if (isShowing()) {
                setDismissTimer(duration);
                return;
            }
            int showTimes = ShowTimesHelper.getShowTimes(chainKey);
            logDebug("ShowTimes-" + chainKey + ":" + showTimes);
            Activity activity = findActivity(this.bindView);
            //添加遮罩
            if (dimEnabled && this.bindView != null && activity != null) {
                // The mask is attached to the activity's decor view, above the whole window
                // content, and a mask click closes the tip through TipCloseListener.
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                if (maskView == null) {
                    maskView = new MaskView(this.bindView, maskDimmed, maskAlpha);
                    maskView.setOnMaskViewClick(new TipCloseListener(this));
                } else {
                    // A reused mask is removed first because ViewGroup.addView throws when the
                    // child already has a parent.
                    decorView.removeView(maskView);
                }
                decorView.addView(maskView);
            }
            // The offsets come from updateArrowPosition and are relative to bindView's bottom-left
            // corner, per showAsDropDown.
            popupWindow.showAsDropDown(this.bindView, offsetX, offsetY);
            if (showListener != null) {
                showListener.start(null, containerView, containerId);
            } else {
                // With no show animation, the content view is made visible and fully opaque
                // directly.
                View view = containerView.findViewById(containerId);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    view.setAlpha(1.0F);
                }
            }
            setDismissTimer(duration);
            return;
        }
        // Reported to the chain listener as index 5 with code 3.
        logChain(5, "BindView/ContainerView is null", 3);
    }

    /**
     * Static accessors over instance fields, each taking the popup as an explicit parameter.
     */
    public static void log(TipPopup popup,String info){
        popup.logDebug(info);
    }

    public static boolean isDismissOnClick(TipPopup popup){
        return popup.dismissOnClick;
    }
    public static ClickListener getClickListener(TipPopup popup){
        return popup.clickListener;
    }
    public static View getBindView(TipPopup popup){
        return popup.bindView;
    }
    public static String getChainKey(TipPopup popup){
        return popup.chainKey;
    }
    public static boolean isNotifyOnDismiss(TipPopup tip){
        return tip.notifyOnDismiss;
    }
    public static Animation2 getShowListener(TipPopup tip){
        return tip.hideListener;
    }
    public static AnimCallback getClickCallback(TipPopup tip){
        return tip.getClickCallbackInstance();
    }
    public static View getContainerView(TipPopup tip){
        return tip.containerView;
    }
    public static int getContainerId(TipPopup tip){
        return tip.containerId;
    }

    // 10dp箭头-上下箭头的高度一致
    public final void updateArrowPosition(int duration) {
        // viewPoint is the bound view's center. contentPoint, picked per arrowPosition, is the
        // point on the content that the arrow should line up with, taken from content_container
        // for custom content or from the tipViewId text view otherwise.
        XYPoint viewPoint = PositionCalculator.positionCenter(bindView);
        XYPoint contentPoint;
        switch (arrowPosition) {
            case 1:
                if (customView != null || customLayoutId > 0) {
                    contentPoint = PositionCalculator
                        .positionCenterEnd(containerView.findViewById(R.id.content_container));
                } else {
                    contentPoint = PositionCalculator
                        .positionCenterEnd(containerView.findViewById(tipViewId));
                }
                break;
            case 2:
                if (customView != null || customLayoutId > 0) {
                    contentPoint = PositionCalculator
                        .positionCenterEndOffset(containerView.findViewById(R.id.content_container), arrowOffset);
                } else {
                    contentPoint = PositionCalculator
                        .positionCenterEndOffset(containerView.findViewById(tipViewId), arrowOffset);
                }
                break;
            case 3:
                // Position 3 uses only arrowOffset, with no content view measured.
                contentPoint = PositionCalculator
                    .positionFromOffset(arrowOffset);
                break;
            case 4:
                if (customView != null || customLayoutId > 0) {
                    contentPoint = PositionCalculator
                        .positionBottomCenter(containerView.findViewById(R.id.content_container));
                } else {
                    contentPoint = PositionCalculator
                        .positionBottomCenter(containerView.findViewById(tipViewId));
                }
                break;
            case 5:
                if (customView != null || customLayoutId > 0) {
                    contentPoint = PositionCalculator
                        .positionBottomCenterOffset(containerView.findViewById(R.id.content_container), arrowOffset);
                } else {
                    contentPoint = PositionCalculator
                        .positionBottomCenterOffset(containerView.findViewById(tipViewId), arrowOffset);
                }
                break;
            case 6:
                if (customView != null || customLayoutId > 0) {
                    contentPoint = PositionCalculator
                        .positionTopStartOffset(containerView.findViewById(R.id.content_container), arrowOffset);
                } else {
                    contentPoint = PositionCalculator
                        .positionTopStartOffset(containerView.findViewById(tipViewId), arrowOffset);
                }
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
        // This local half-arrow height is always 10dp / 2, independent of the arrowHeight field;
        // at density 3 it is 15px.
        int arrowHeight = ScreenUtils.dpToPx(10) / 2;
        int contentHeight;
        if (customView != null || customLayoutId > 0) {
            contentHeight = PositionCalculator
                .measuredHeight(containerView.findViewById(R.id.content_container));
        } else {
            contentHeight = PositionCalculator
                .measuredHeight(containerView.findViewById(tipViewId));
        }
        // Horizontal shift that moves the content anchor under the view's center.
        int offsetX = viewPoint.getX() - contentPoint.getX();
        int offsetY;
        // alignMode 3 lifts the bubble above the view. At density 3 with content height 90 and
        // offsetY 6: -6 - (90 + 15) - 15 = -126.
        if (alignMode == 3) {
            offsetY = -this.offsetY - (contentHeight + arrowHeight) - arrowHeight;
        } else if (alignMode == 2) {
            offsetY = this.offsetY - bindView.getMeasuredHeight() - arrowHeight;
        } else {
            // For top-arrow positions 1-3 the bubble hangs below the view, so the configured
            // offset is used as is. Bottom-arrow positions subtract both y values to place it
            // above.
            if (arrowPosition == 1 || arrowPosition == 2 || arrowPosition == 3) {
                offsetY = this.offsetY;
            } else {
                offsetY = this.offsetY - viewPoint.getY() - contentPoint.getY();
            }

        }
        // The popup is sized to the container's measured size, so sizing depends on the container
        // having been measured.
        popupWindow.setWidth(PositionCalculator.measuredWidth(containerView));
        popupWindow.setHeight(PositionCalculator.measuredHeight(containerView));
        bindView.requestLayout();
        //等待大小位置计算完成后再显示
        bindView.postDelayed(new PositionRunnable(this, duration, offsetX, offsetY), getShowDelay());

    }

    /**
     * Collects tip settings with defaults and creates a TipPopup on build. chainKey and bindKey
     * are fixed in the constructor, and the static getters are what the TipPopup constructor
     * reads.
     */
    public static class Builder<T> {

        public int chainType = 0;
        public boolean chainMode = false;
        public int alignMode = 1;
        public int anchor = 1;
        public final T bindKey;
        public Animation2 showListener;
        public Animation2 hideListener;
        public final String chainKey;
        public IndexListener chainListener;
        public CharSequence textValue = null;
        public int defaultText = -1;
        public int customLayoutId = -1;
        public int offsetY;
        public int textColor = android.R.color.white;
        public int textColorValue = -1;
        /**
         * Default corner radius for the bubble background, passed to
         * DrawableFactory.createRoundBackground.
         */
        public float cornerRadius = 250.0F;
        /**
         * Default bubble color, which also tints the arrow drawable in createPopup.
         */
        public int backgroundColor = Color.parseColor("#ffFF5468");
        public boolean outlineEnabled = true;
        public boolean dismissOnClick = true;
        public boolean dismissOnTouch = true;
        public boolean notifyOnDismiss;
        public boolean debug = false;
        public EventCallback touchListener;
        public ClickListener clickListener;
        public View customView;
        public boolean outsideTouchable = false;
        public boolean forever = false;
        public int durationMode = 1;
        public int arrowHeight = -1;
        public boolean dimEnabled = false;
        public boolean maskDimmed = false;
        public float maskAlpha = -1f;

        /**
         * @param key      绑定的key
         * @param chainKey 分配到全局的用于统计弹出次数的key
         */
        public Builder(T key, String chainKey) {
            bindKey = key;
            this.chainKey = chainKey;
        }

        public Builder<T> setClickListener(ClickListener clickListener) {
            // The one-argument form always enables dismissal on click.
            setClickListener(clickListener, true);
            return this;
        }

        public Builder<T> setClickListener(ClickListener clickListener, boolean dismissOnClick) {
            this.clickListener = clickListener;
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder<T> setNotifyOnDismiss() {
            this.notifyOnDismiss = true;
            return this;
        }

        public Builder<T> setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder<T> setAnchor(int anchor) {
            this.anchor = anchor;
            return this;
        }

        /**
         * Sets both the vertical offset and the alignMode that updateArrowPosition uses to
         * interpret it.
         */
        public Builder<T> setOffset(int offsetY, int alignMode) {
            this.offsetY = offsetY;
            this.alignMode = alignMode;
            return this;
        }


        public Builder<T> setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder<T> setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder<T> setBackgroundColor(String color) {
            backgroundColor = Color.parseColor(color);
            return this;
        }

        public Builder<T> setAnimations(AbstractAnimator showAnim, AbstractAnimator hideAnim) {
            setShowListener(showAnim);
            setHideListener(hideAnim);
            return this;
        }

        public final Builder<T> setShowListener(Animation2 listener) {
            showListener = listener;
            return this;
        }

        public final Builder<T> setHideListener(Animation2 listener) {
            hideListener = listener;
            return this;
        }


        public Builder<T> setOutlineEnabled(boolean outlineEnabled) {
            this.outlineEnabled = outlineEnabled;
            return this;
        }

        public Builder<T> setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Turns the mask on. The int alpha is widened into the float maskAlpha field.
         */
        public Builder<T> setDim(boolean maskDimmed, int maskAlpha) {
            this.dimEnabled = true;
            this.maskDimmed = maskDimmed;
            this.maskAlpha = maskAlpha;
            return this;
        }

        //箭头在上方（1-3）及动态上方（7）用缩放动画，其余用滑动动画
        public Builder<T> setDefaultAnimations() {
            // Reads anchor when called, so setAnchor must come first. Anchor 8 falls into the else
            // branch with the bottom anchors.
            if (anchor == 3
                || anchor == 2
                || anchor == 1 || anchor == 7) {
                setShowListener(new ShiftUpAnimator());
                setHideListener(new RiseAnimator());
            } else {
                setShowListener(new ShiftDownAnimator());
                setHideListener(new DropAnimator());
            }
            return this;
        }

        public Builder<T> setDefaultText(int text) {
            this.defaultText = text;
            return this;
        }

        public Builder<T> setForever() {
            this.forever = true;
            return this;
        }

        public Builder<T> setCustomLayoutId(int customLayoutId) {
            this.customLayoutId = customLayoutId;
            return this;
        }

        public Builder<T> setChainMode() {
            this.chainMode = true;
            return this;
        }

        /**
         * Always resets alignMode to 1, undoing any mode set earlier by setOffset.
         */
        public Builder<T> setOffsetY(int offset) {
            this.offsetY = offset;
            this.alignMode = 1;
            return this;
        }

        public Builder<T> setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public IndexedView<T> build() {
            // The result is typed as the IndexedView interface, so callers drive the tip only
            // through that interface's methods.
            return new TipPopup<>(this);
        }

        public Builder<T> setDurationMode(int durationMode) {
            this.durationMode = durationMode;
            return this;
        }

        public Builder<T> setArrowHeight(int arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }


        public Builder<T> setChainType(int chainType) {
            // Out-of-range values are clamped, not rejected: -3 becomes 0 and 12 becomes 8.
            if (chainType < 0) {
                chainType = 0;
            } else if (chainType > 8) {
                chainType = 8;
            }
            this.chainType = chainType;
            return this;
        }


        public static int getChainType(Builder builder) {
            return builder.chainType;
        }

        public static boolean getChainMode(Builder builder) {
            return builder.chainMode;
        }

        public static int getAlignMode(Builder builder) {
            return builder.alignMode;
        }

        public static int getAnchor(Builder builder) {
            return builder.anchor;
        }

        public static Object getBindKey(Builder builder) {
            return builder.bindKey;
        }

        public static Animation2 getShowListener(Builder builder) {
            return builder.showListener;
        }

        public static Animation2 getHideListener(Builder builder) {
            return builder.hideListener;
        }

        public static String getChainKey(Builder builder) {
            return builder.chainKey;
        }

        public static CharSequence getTextValue(Builder builder) {
            return builder.textValue;
        }

        public static int getDefaultText(Builder builder) {
            return builder.defaultText;
        }

        public static int getCustomLayoutId(Builder builder) {
            return builder.customLayoutId;
        }

        public static int getOffsetY(Builder builder) {
            return builder.offsetY;
        }

        public static int getTextColor(Builder builder) {
            return builder.textColor;
        }

        public static int getTextColorValue(Builder builder) {
            return builder.textColorValue;
        }

        public static float getCornerRadius(Builder builder) {
            return builder.cornerRadius;
        }

        public static int getBackgroundColor(Builder builder) {
            return builder.backgroundColor;
        }

        public static boolean getOutlineEnabled(Builder builder) {
            return builder.outlineEnabled;
        }

        public static boolean getDismissOnClick(Builder builder) {
            return builder.dismissOnClick;
        }

        public static boolean getDismissOnTouch(Builder builder) {
            return builder.dismissOnTouch;
        }

        public static boolean getNotifyOnDismiss(Builder builder) {
            return builder.notifyOnDismiss;
        }

        public static boolean getDebug(Builder builder) {
            return builder.debug;
        }

        public static IndexListener getChainListener(Builder builder) {
            return builder.chainListener;
        }

        public static ClickListener getClickListener(Builder builder) {
            return builder.clickListener;
        }

        public static EventCallback getTouchListener(Builder builder) {
            return builder.touchListener;
        }

        public static View getCustomView(Builder builder) {
            return builder.customView;
        }

        public static boolean getOutsideTouchable(Builder builder) {
            return builder.outsideTouchable;
        }

        public static boolean getForever(Builder builder) {
            return builder.forever;
        }

        public static int getDurationMode(Builder builder) {
            return builder.durationMode;
        }

        public static int getArrowHeight(Builder builder) {
            return builder.arrowHeight;
        }

        public static boolean getDimEnabled(Builder builder) {
            return builder.dimEnabled;
        }

        public static boolean getMaskDimmed(Builder builder) {
            return builder.maskDimmed;
        }

        public static float getMaskAlpha(Builder builder) {
            return builder.maskAlpha;
        }
    }

    // anchor: 1 中上, 2 右上, 3 左上, 4 中下, 5 右下, 6 左下, 7 动态上, 8 动态下
    public final void createPopup() {
        // Needs bindView set, since its context drives inflation and theming. Fixed anchors 2/3
        // and 5/6 set arrowOffset to -24dp and +24dp; anchors 1 and 4 leave arrowOffset unchanged.
        LayoutInflater inflater = LayoutInflater.from(bindView.getContext());

        switch (anchor) {
            case 1:
                arrowPosition = 1;
                containerView = inflateAnchorLayout(1, inflater);
                setArrowHeight(containerView, R.id.space_bottom);
                break;
            case 2:
                arrowPosition = 2;
                arrowOffset = -ScreenUtils.dpToPx(24);
                containerView = inflateAnchorLayout(2, inflater);
                setArrowHeight(containerView, R.id.space_bottom);
                break;
            case 3:
                arrowPosition = 3;
                arrowOffset = ScreenUtils.dpToPx(24);
                containerView = inflateAnchorLayout(3, inflater);
                setArrowHeight(containerView, R.id.space_bottom);
                break;
            case 4:
                arrowPosition = 4;
                containerView = inflateAnchorLayout(4, inflater);
                setArrowHeight(containerView, R.id.space_top);
                break;
            case 5:
                arrowPosition = 5;
                arrowOffset = -ScreenUtils.dpToPx(24);
                containerView = inflateAnchorLayout(5, inflater);
                setArrowHeight(containerView, R.id.space_top);
                break;
            case 6:
                arrowPosition = 6;
                arrowOffset = ScreenUtils.dpToPx(24);
                containerView = inflateAnchorLayout(6, inflater);
                setArrowHeight(containerView, R.id.space_top);
                break;
            case 7:
                containerView = createDynamicTip(inflater, true);
                setArrowHeight(containerView, R.id.space_bottom);
                break;
            case 8:
                containerView = createDynamicTip(inflater, false);
                setArrowHeight(containerView, R.id.space_top);
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
        Drawable arrowDrawable;

        // Positions 1-3 get the up triangle and 4-6 the down triangle, both tinted with
        // backgroundColor so the arrow matches the bubble.
        switch (arrowPosition) {
            case 1:
            case 2:
            case 3:
                arrowDrawable = DrawableFactory.getTipUpTriangle(bindView.getContext(), backgroundColor, bindView.getContext().getTheme());
                break;
            case 4:
            case 5:
            case 6:
                arrowDrawable = DrawableFactory.getTipDownTriangle(bindView.getContext(), backgroundColor, bindView.getContext().getTheme());
                break;
            default:
                throw new IllegalArgumentException("Error anchor:" + anchor);
        }
        containerView.findViewById(R.id.view_arrow).setBackground(arrowDrawable);
        // The listener goes on the whole container, so any tap on the bubble or arrow counts.
        setupArrowListener();
        // containerId is the view that the show and hide animations act on.
        containerId = R.id.ll_tipview;
        // Anchors 7 and 8 already had content filled inside createDynamicTip.
        if (anchor != 8 && anchor != 7) {
            setupContent(containerView);
        }
        // Debug mode tints the container and custom view so their bounds are visible.
        if (debug) {
            containerView.setBackgroundColor(0x80FFFF00);
        }
        if (debug) {
            if (customView != null) {
                customView.setBackgroundColor(0x80FF0000);
            }
        }
        // The window wraps its content; updateArrowPosition later sets an explicit measured width
        // and height. Not focusable, so key input stays with the activity.
        popupWindow = new PopupWindow(containerView,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dismissals from any path, including outside touches, reach PopupDismissForwarder.
        popupWindow.setOnDismissListener(new PopupDismissForwarder(this));
    }

    public Activity findActivity(View v) {
        // Unwraps ContextWrapper layers until an Activity is found. Returns null when the chain
        // ends at a non-wrapper context with no Activity on the way.
        Context context = v.getContext();
        while ((context instanceof ContextWrapper)) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public final void removeMask() {
        // No-op unless dimming is enabled and an Activity can be found through bindView.
        Activity activity = bindView != null ? findActivity(bindView) : null;
        //获取当前的decorView
        if (dimEnabled && bindView != null && activity != null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.removeView(maskView);
        }
    }


    /**
     * ACT的状态为finish时，即将销毁，所有的操作一般需要避免
     */
    public final boolean isActivityAlive() {
        // A missing view or context counts as alive, and only a context that is itself an Activity
        // is checked for finishing or destroyed.
        View v = containerView;
        if (v == null) {
            return true;
        }
        Context context = v.getContext();
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            if (act.isFinishing() || act.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    public final void dismissPopup() {
        // Dismissal is skipped when the popup was never created, is already hidden, or its
        // activity is ending.
        if (popupWindow == null) {
            return;
        }
        if (!popupWindow.isShowing()) {
            return;
        }
        if (!isActivityAlive()) {
            logDebug("Ignored: the activity life is end, and do nothing.");
            return;
        }
        popupWindow.dismiss();
    }

    public final boolean shouldShow() {
        // forever bypasses the show-count limit; otherwise ShowTimesHelper decides from chainKey,
        // chainType and chainMode.
        if (forever) {
            return true;
        } else {
            return ShowTimesHelper.canShow(chainKey, chainType, chainMode);
        }
    }

    public final void setupArrowListener() {
        // Only one handler is installed: a click listener wins, and the touch handler is used only
        // without one, matching checkCallbacks' one-event note.
        if (clickListener != null) {
            containerView.setOnClickListener(new PopupClickListener(this));
        } else {
            containerView.setOnTouchListener(new PopupTouchListener(this));
        }
    }


    public final void logDebug(String info) {
        FloatLayerLog.logInfo(TAG, info);
    }

    public final void logWarning(String info) {
        FloatLayerLog.logWarning(TAG, info);
    }

    public final void logChain(int chainType, String message, int code) {
        // The index reaches the chain listener whether or not debug is on; only the toast, such as
        // "ChainType:3, Time enough or be clicked/touched, Code:1", is debug-only.
        if (chainListener != null) {
            chainListener.setIndex(chainType);
        }
        if (debug) {
            StringBuilder builder = new StringBuilder();
            builder.append("ChainType:")
                .append(chainType)
                .append(", ")
                .append(message)
                .append(", Code:")
                .append(code);
            ToastUtils.show(builder.toString());
        }
    }


    public final void checkCallbacks() {
        // Both checks only toast in debug mode; the configuration is still accepted.
        if (clickListener != null) {
            if (touchListener != null) {
                if (debug) {
                    ToastUtils.show("Note: Only support one FloatLayer event");
                }
            }
        }
        if (dimEnabled && touchListener != null) {
            if (debug) {
                ToastUtils.show("Note: Don't support FloatLayer touch event under dim type");
            }
        }
    }

    @Override
    public void select(int type) {
        // The selected type is passed as the duration, so zero or negative values are rejected by
        // showWithDuration.
        showWithDuration(bindKey, type);
    }

    public final void setDismissTimer(int duration) {
        // Integer.MAX_VALUE means no timeout. When both the request and the current mode are
        // infinite, no earlier timer is pending, so the method returns early.
        if (duration == Integer.MAX_VALUE && showCountdown == Integer.MAX_VALUE) {
            return;
        }
        // Any pending dismissal is cancelled before a new one is scheduled, so only one timer is
        // ever pending.
        Runnable runnable = dismissTask != null ? dismissTask.get() : null;
        if (runnable != null) {
            MainHandler.cancel(runnable);
        }
        if (dismissTask != null) {
            dismissTask.clear();
            dismissTask = null;
        }
        if (duration != Integer.MAX_VALUE) {
            HideRunnable r = new HideRunnable(this);
            dismissTask = new WeakReference<>((Runnable) r);
            // For example, duration 3000 posts a HideRunnable 3000 ms later and switches
            // showCountdown from infinite to 0 (limited).
            MainHandler.postDelayed(r, duration);
            StringBuilder builder = new StringBuilder();
            builder.append("Reset float layer show duration:")
                .append(duration)
                .append(" seconds");
            logDebug(builder.toString());
        }
        if (duration != Integer.MAX_VALUE && showCountdown == Integer.MAX_VALUE) {
            showCountdown = 0;
            logWarning("Show Mode Change: from INFINITE to LIMITED");
        } else if (duration == Integer.MAX_VALUE && showCountdown == 0) {
            showCountdown = Integer.MAX_VALUE;
            logWarning("：Show Mode Change: from LIMITED to INFINITE");
        }
    }


    @Override
    public void show() {
        // Shows for the builder's key with no timeout.
        bindAndShowKey(bindKey, Integer.MAX_VALUE);
    }


    @Override
    public void showWithKey(K key) {
        // Same as show but for the given key, which may rebind the tip.
        bindAndShowKey(key, Integer.MAX_VALUE);
    }

    @Override
    public void showWithDuration(K key, int duration) {
        // Durations of zero or less are logged and dropped; nothing is shown or hidden.
        if(duration > 0){
            bindAndShowKey(key, duration);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("wrong duration:").append(duration);
            logWarning(builder.toString());
        }
    }


    @Override
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }


    @Override
    public boolean hide() {
        if (popupWindow == null) {
            return false;
        }
        removeMask();
        if (!popupWindow.isShowing()) {
            return false;
        }
        if (hideListener == null) {
            dismissPopup();
            return true;
        }
        hideListener.start(getHideCallbackInstance(), containerView, containerId);
        return true;
    }


    public final int getShowDelay() {
        // Delay in milliseconds before positioning: mode 2 gives 250, mode 3 gives 0, and any
        // other mode, including the default 1, gives 500.
        switch (durationMode) {
            case 2:
                return 250;
            case 3:
                return 0;
            default:
                return 500;
        }
    }

    public final void bindAndShowKey(K k, int duration) {
        // A null key acts as a hide request.
        if (k == null) {
            hide();
            return;
        }
        // The same key object keeps the current bindView. A new key hides the tip and clears
        // bindView, so showDelayed subscribes by key and the popup is rebuilt with always=true.
        if (k == bindKey) {
            showAfterDelay(duration);
        } else {
            hide();
            bindKey = k;
            bindView = null;
            showIfNeeded(duration);
        }
    }

    public final void showAfterDelay(int duration) {
        // A visible tip only refreshes its timer; a hidden one is shown without forcing a rebuild,
        // if its show count allows.
        if (isShowing()) {
            setDismissTimer(duration);
        } else {
            if (shouldShow()) {
                showDelayed(false, duration);
                if (forever) {
                    logDebug("Show Reason: Forever.");
                } else {
                    logDebug("Show Reason: Show times is not enough.");
                }
            } else {
                logChain(3, "Time enough or be clicked/touched", 1);
            }
        }
    }

    public void onClick(View v) {
        // Without dismissOnClick the click is just forwarded: nothing is marked shown and the
        // popup stays.
        if (!dismissOnClick) {
            if (clickListener != null) {
                clickListener.onClick();
            } else {
                bindView.performClick();
            }
            return;
        }
        // Marking as shown counts toward the chainKey limit. With notifyOnDismiss and a hide
        // animation, the click is handled by the animation callback; otherwise it is forwarded at
        // once.
        ShowTimesHelper.markShown(chainKey);
        logDebug("Close by user click");
        if (notifyOnDismiss && hideListener != null) {
            hideListener.start(getClickCallbackInstance(), containerView, containerId);
        } else {
            if (clickListener != null) {
                clickListener.onClick();
            } else {
                bindView.performClick();
            }
        }

    }

    public boolean onTouchEvent(View v, MotionEvent event) {
        // Every event is consumed. Without dismissOnTouch, each event is forwarded to the listener
        // or to bindView.
        if (!dismissOnTouch) {
            if (touchListener != null) {
                touchListener.onEvent();
            } else {
                bindView.onTouchEvent(event);
            }
            return true;
        }
        // Only ACTION_DOWN closes the tip, so one gesture is counted once; later events of the
        // same gesture are swallowed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ShowTimesHelper.markShown(chainKey);
            logDebug("Close by user touch");
            if (notifyOnDismiss && hideListener != null) {
                hideListener.start(getTouchCallbackInstance(), containerView, containerId);
            } else {
                if (touchListener != null) {
                    touchListener.onEvent();
                } else {
                    bindView.performClick();
                }
            }
        }


        return true;
    }

    public void onClickEvent() {
        // Dismisses first and then forwards; with no bound view only a log entry is made.
        dismissPopup();
        if (bindView != null) {
            if (clickListener != null) {
                clickListener.onClick();
            } else {
                bindView.performClick();
            }
        } else {
            logDebug("Don't response to ClickEvent, because the bindView is null.");
        }

    }

    public void onTouchEvent() {
        // Touch counterpart of onClickEvent: dismiss, then the touch listener or a plain
        // performClick on bindView.
        dismissPopup();
        if (bindView != null) {
            if (touchListener != null) {
                touchListener.onEvent();
            } else {
                bindView.performClick();
            }
        } else {
            logDebug("Don't response to TouchEvent, because the bindView is null.");
        }
    }

    public final AnimCallback getClickCallbackInstance() {

        // Each of the three callbacks is created once per popup and cached.
        if (clickCallback == null) {
            clickCallback = new PopupJumpCallback(this);
        }
        return clickCallback;
    }

    public final AnimCallback getHideCallbackInstance() {
        if (hideCallback == null) {
            hideCallback = new PopupCloseCallback(this);
        }
        return hideCallback;
    }

    public final AnimCallback getTouchCallbackInstance() {
        if (touchCallback == null) {
            touchCallback = new PopupKickCallback(this);
        }
        return touchCallback;
    }


    public final void showIfNeeded(int duration) {
        // Called after a key change, so the popup is rebuilt (always=true). A used-up count is
        // reported as index 3 with code 2.
        if (shouldShow()) {
            showDelayed(true, duration);
            String code = "";
            if (forever) {
                code = "Show Reason: Forever.";
            } else {
                code = "Show Reason: Show times is not enough.";
            }
            logDebug(code);
        } else {
            logChain(3, "Time enough or be clicked/touched", 2);
        }
    }

    public final void showDelayed(boolean always, int duration) {
        // Subscribes on the bound view when one is known, otherwise on the key; the AppConfig
        // carries the rebuild flag and the duration.
        TabViewHelper
            .subscribeDetach(bindView == null ? bindKey : bindView,
                new AppConfig(this, always, duration));

    }

    public final int measureBindWidth() {
        // An unmeasured view (width 0) is measured with spec 0 in both axes, which is
        // MeasureSpec.UNSPECIFIED, giving its natural width.
        int width = bindView.getMeasuredWidth();
        if (width > 0) {
            return width;
        } else {
            bindView.measure(0, 0);
            bindView.invalidate();
            return bindView.getMeasuredWidth();
        }
    }

    @Override
    public void destroy() {
        // Animations are destroyed and the popup dismissed before the references are cleared,
        // since dismissPopup needs popupWindow and containerView.
        if (showListener != null) {
            showListener.destroy();
        }
        if (hideListener != null) {
            hideListener.destroy();
        }
        dismissPopup();
        popupWindow = null;
        bindKey = null;
        bindView = null;
        containerView = null;
        chainListener = null;

        showListener = null;
        hideListener = null;
        touchListener = null;
        clickListener = null;
        // A pending timed dismissal is cancelled so it cannot run after teardown.
        Runnable runnable = dismissTask != null ? dismissTask.get() : null;
        if (runnable != null) {
            MainHandler.cancel(runnable);
        }
        if (dismissTask != null) {
            dismissTask.clear();
            dismissTask = null;
        }
    }

    public final void setArrowHeight(View root, int arrowSpace) {
        // A zero or negative height leaves the spacer at its layout size. The spacer's parent must
        // be a LinearLayout, as the cast requires.
        if (arrowHeight <= 0) {
            return;
        }
        View bottom = root.findViewById(arrowSpace);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) bottom.getLayoutParams();
        param.height = arrowHeight;
        bottom.setLayoutParams(param);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final View setupContent(View rootLayout) {
        final FrameLayout frame = (FrameLayout) rootLayout.findViewById(
            R.id.content_container);
        final TextView tipText = (TextView) rootLayout.findViewById(
            R.id.tv_tipview);
        //外阴影
        if (outlineEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frame.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            tipText.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        } else {
            frame.setOutlineProvider(null);
            tipText.setOutlineProvider(null);
        }
        if (customView == null && customLayoutId <= 0) {
            frame.setVisibility(View.GONE);
            tipViewId = R.id.tv_tipview;
            if (textValue != null) {
                tipText.setText(textValue);
            } else {
                tipText.setText(defaultText);
            }
            tipText.setTextColor(textColorValue == -1 ? ResourcesCompat.getColor(bindView.getResources(), textColor, bindView.getContext().getTheme()) : textColorValue);
            tipText.setVisibility(View.VISIBLE);
            tipText.setBackground(DrawableFactory.createRoundBackground(cornerRadius, backgroundColor));

            int w = getMaxTipWidth(tipText);
            if (w > 0) {
                tipText.setWidth(w);
            }
            return tipText;
        } else {
            tipViewId = -1;
            tipText.setVisibility(View.GONE);
            View childLoc = customView;
            if (childLoc == null) {
                childLoc = LayoutInflater.from(bindView.getContext()).inflate(customLayoutId, null);
            }
            int w = getMaxTipWidth(childLoc);
            // A view that is already attached is detached from its old parent first, since addView
            // rejects a child that has a parent.
            if (childLoc != null && childLoc.getParent() != null && childLoc.getParent() instanceof ViewGroup) {
                ((ViewGroup) (childLoc.getParent())).removeView(customView);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT);
            frame.setVisibility(View.VISIBLE);
            // Old children are cleared so repeated calls leave exactly one content view in the
            // frame.
            frame.removeAllViews();
            frame.setBackground(DrawableFactory.createRoundBackground(cornerRadius, backgroundColor));
            frame.addView(childLoc, params);
            return frame;
        }
    }


}
