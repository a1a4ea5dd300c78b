/*
 * Shows a top-of-screen tip holding an icon, a title and text, drawn as its own window through
 * WindowManager. Builder gathers options, and createView passes them to build(), which inflates
 * the layout into this view, fills it, and prepares window params. show() attaches the window and
 * schedules dismiss() after the duration. dismiss() removes the window and nulls the shared
 * references, so later calls that check contentView return early. onTouchEvent turns an upward
 * swipe into a dismissal and a short tap into a click callback plus a dismissal.
 */
package com.lorvodex.widgets.tips;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.widgets.R;
import com.lorvodex.widgets.XYImageView;

import skin.settings.SkinManager;
import lib.base.skin.utils.TextStyleUtils;
import app.util.ScreenUtils;
import app.widgets.ImageParams;
import app.widgets.ImageStyle;
import app.notification2.ViewClickListener;
import app.notification2.ViewDragListener;

public class XYNotificationTipsView extends FrameLayout {

    public Context context;
    public int iconRes;
    public String iconUrl;
    public String title;
    public String content;
    public boolean swipeToDismiss;

    public ViewClickListener clickListener;
    public ViewDragListener dismissListener;

    public int duration;
    /**
     * All three are captured together on ACTION_DOWN in screen coordinates, so the window's own
     * position does not affect the swipe or tap distances.
     */
    public float swipeStartY;  //按下时的原始y坐标，用于判断上滑
    public float downX;  //按下时的原始x坐标
    public float downY;  //按下时的原始y坐标，用于判断点击
    /**
     * Set by dismiss() and the dismissAfter task, and cleared by show() and hide(). onTouchEvent
     * checks it so that one swipe fires the drag listener and dismiss() once, not on every move
     * event.
     */
    public boolean dismissed;

    public WindowManager.LayoutParams windowParams;
    public WindowManager windowManager;
    public Handler handler;
    public View contentView;
    /**
     * Upward travel needed before a move counts as a swipe, 5 dp converted to pixels once when the
     * class loads.
     */
    public static final int SWIPE_THRESHOLD = ScreenUtils.dpToPx(5);


    public XYNotificationTipsView(@NonNull Context context) {
        this(context, null);
    }

    public XYNotificationTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XYNotificationTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before show() or setPosition(), because it creates windowManager, contentView,
     * windowParams and handler. With attachToRoot true, inflate returns this view, so contentView
     * is the tip itself and the window gets its touch events. A non-empty iconUrl wins over
     * iconRes and loads a 40 dp circular image that falls back to the default message drawable.
     * The window is translucent, not focusable, typed as an attached dialog and anchored at the
     * top. The handler binds to the calling thread's looper.
     */
    public final void build(Builder builder) {
        this.context = builder.context;
        this.iconRes = builder.iconRes;
        this.iconUrl = builder.iconUrl;
        this.title = builder.title;
        this.content = builder.content;
        this.swipeToDismiss = builder.swipeToDismiss;
        this.duration = builder.duration;
        this.clickListener = builder.clickListener;
        this.dismissListener = builder.dismissListener;

        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.contentView = LayoutInflater.from(context).inflate(R.layout.widgets_notification_layout, this, true);
        TextView textTitle = this.contentView.findViewById(R.id.xy_notification_title);
        TextView textContent = this.contentView.findViewById(R.id.xy_notification_content);

        XYImageView ivIcon = this.contentView.findViewById(R.id.xy_notification_icon);
        textTitle.setText(this.title);
        textContent.setText(this.content);

        TextStyleUtils.apply(textTitle);
        TextStyleUtils.apply(textContent);

        if (TextUtils.isEmpty(iconUrl)) {
            ivIcon.setImageResource(iconRes);
        } else {
            ivIcon.setImageInfo(new ImageParams(iconUrl, ScreenUtils.dpToPx(40), ScreenUtils.dpToPx(40),
                    ImageStyle.CIRCLE, 0, R.drawable.widgets_message_icon, null, 0, 0));
        }

        this.windowParams = new WindowManager.LayoutParams();
        this.windowParams.height = LayoutParams.WRAP_CONTENT;
        this.windowParams.width = LayoutParams.MATCH_PARENT;
        this.windowParams.format = PixelFormat.TRANSLUCENT;
        this.windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.windowParams.windowAnimations = R.style.Widgets_tips_animation;
        this.windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        setPosition(Gravity.TOP, 0, 0);

        this.handler = new Handler();

        if (SkinManager.getInstance() != null) {
            SkinManager.getInstance().attachView(this);
        }
    }

    public void setPosition(int gravity, int x, int y) {
        // Relative gravities such as START and END are resolved into LEFT or RIGHT for the current
        // layout direction. A fill gravity on either axis also gets a weight of 1 on that axis.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, this.contentView.getContext().getResources().getConfiguration().getLayoutDirection());
        this.windowParams.gravity = absoluteGravity;
        if ((absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            this.windowParams.horizontalWeight = 1.0f;
        }
        if ((absoluteGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            this.windowParams.verticalWeight = 1.0f;
        }
        this.windowParams.x = x;
        this.windowParams.y = y;
    }

    /**
     * If the tip is already attached, it is removed first so that addView is not called on a view
     * that has a parent. Each call posts a fresh dismiss after duration milliseconds. Exceptions
     * from the window manager are printed, not thrown.
     */
    public void show() {
        try {
            this.dismissed = false;
            if (this.contentView.getParent() != null) {
                this.windowManager.removeView(this.contentView);
            }
            this.windowManager.addView(this.contentView, this.windowParams);
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, this.duration);
        } catch (Exception e_) {
            e_.printStackTrace();
        }

    }

    /**
     * Removes the window synchronously and then drops the window, view, handler and context
     * references. A second call, or any later show or hide, therefore hits the null guards or the
     * catch block.
     */
    public void dismiss() {
        try {
            this.dismissed = true;
            if (this.contentView == null) {
                return;
            }
            this.windowManager.removeViewImmediate(this.contentView);
            this.windowParams = null;
            this.windowManager = null;
            this.contentView = null;
            this.handler = null;
            this.context = null;
        } catch (Exception e_) {
            e_.printStackTrace();
        }
    }

    /**
     * Does nothing once dismiss() has nulled the handler. Otherwise, after the delay, it shrinks
     * the window through hide() and then removes it, clearing the same references as dismiss()
     * except the context.
     */
    public void dismissAfter(int milliSecond) {
        if (this.handler != null) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        XYNotificationTipsView.this.hide();
                        XYNotificationTipsView.this.dismissed = true;
                        if (XYNotificationTipsView.this.contentView == null) {
                            return;
                        }
                        XYNotificationTipsView.this.windowManager.removeView(XYNotificationTipsView.this.contentView);
                        XYNotificationTipsView.this.windowParams = null;
                        XYNotificationTipsView.this.windowManager = null;
                        XYNotificationTipsView.this.contentView = null;
                        XYNotificationTipsView.this.handler = null;
                    } catch (Exception e_) {
                        e_.printStackTrace();
                    }

                }
            }, milliSecond);

        }

    }

    /**
     * Keeps the view attached but collapses its window to zero size with no animation, so it
     * vanishes at once without a remove. It returns early after dismiss() has cleared the
     * references.
     */
    public void hide() {
        try {
            this.dismissed = false;
            if (this.contentView == null || this.windowParams == null) {
                return;
            }
            this.windowParams.width = 0;
            this.windowParams.height = 0;
            this.windowParams.windowAnimations = -1;
            this.windowManager.updateViewLayout(this.contentView, this.windowParams);
        } catch (Exception e_) {
            e_.printStackTrace();
        }
    }

    /**
     * 处理上滑关闭和点击
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                swipeStartY = event.getRawY();
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: //移动
                float currentY = event.getRawY();
                //上移关闭
                if (swipeToDismiss && swipeStartY - currentY > SWIPE_THRESHOLD && !dismissed) {
                    if (dismissListener != null) {
                        dismissListener.onDrag(contentView);
                    }
                    dismiss();
                }
                break;
            case MotionEvent.ACTION_UP://抬起
            case MotionEvent.ACTION_CANCEL: //取消
                // After a swipe dismissal the references are usually already null, so this call
                // returns at its guard.
                if (dismissed) {
                    hide();
                }

                // 移动距离小于5像素时视为点击
                float distanceX = Math.abs(event.getRawX() - downX);
                float distanceY = Math.abs(event.getRawY() - downY);
                if (clickListener != null) {
                    // Taps are judged by a raw 5-pixel box on each axis, unlike the dp-based swipe
                    // threshold, so a tap travelling 3 px horizontally and 4 px vertically counts
                    // as a click. Each click also dismisses the tip.
                    if (distanceX < 5 && distanceY < 5) {
                        clickListener.onClick(contentView);
                        dismiss();
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Plain option holder whose setters return the builder for chaining. Unset options keep the
     * defaults below, such as a 2800 ms display time and swipe-to-dismiss on.
     */
    public static class Builder {

        public final Context context;
        public int iconRes = R.drawable.widgets_message_icon;
        public String iconUrl;
        public String title = "示例客服:";
        public String content = "示例客服:";
        public boolean swipeToDismiss = true;
        public int duration = 2800;
        public ViewClickListener clickListener = null;
        public ViewDragListener dismissListener = null;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setIconUrl(@NonNull String url) {
            this.iconUrl = url;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setClickListener(ViewClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setDismissListener(ViewDragListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setSwipeToDismiss(boolean swipeToDismiss) {
            this.swipeToDismiss = swipeToDismiss;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public XYNotificationTipsView build() {
            return XYNotificationTipsView.createView(this);
        }

    }

    public static XYNotificationTipsView createView(Builder builder) {
        XYNotificationTipsView view = new XYNotificationTipsView(builder.context);
        view.build(builder);
        return view;
    }
}
