/*
 * Builds a full-screen, transparent, dimmed dialog whose only child is a centered content layout
 * sized from screen ratios, and runs optional show and dismiss animators on that layout. Lifecycle
 * order matters: onCreate builds rootLayout and contentLayout around createContentView;
 * onAttachedToWindow calls initContent, sizes contentLayout and starts the show animation; onStart
 * stretches the window and registers with SkinManager until onStop. dismiss goes through the
 * dismiss animator when one is set and closes the window only from its end or cancel callback.
 * Setters return the self type T so calls chain on subclasses.
 */
package app.dialog.base;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import skin.settings.SkinManager;
import app.widget.dialog.DimenUtils;
import app.core.widgets.dialog.animator.DialogAnimator;

/**
 * 基础对话框
 */
@SuppressWarnings("unchecked")
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    public Context context;

    /**
     * Computed in onAttachedToWindow; -1 is also the value of MATCH_PARENT.
     */
    public int dialogWidth = -1;
    public int dialogHeight = -1;
    /**
     * Given in dp; onAttachedToWindow converts it to pixels without changing this field.
     */
    public int horizontalPadding = 0;
    public int topMargin = 0;
    /**
     * Fraction of the screen width, with 0 meaning match parent; for example, 0.8 on a 1080-pixel
     * screen gives 864.
     */
    public float widthRatio = 1;
    /**
     * Fraction of the screen height, with 0 meaning wrap content; the default 1 makes the content
     * as tall as the screen.
     */
    public float heightRatio = 1;
    public float screenWidth;
    public float screenHeight;

    public LinearLayout rootLayout;
    public LinearLayout contentLayout;

    public DialogAnimator showAnimator;
    public DialogAnimator dismissAnimator;
    public DisplayMetrics displayMetrics;

    /**
     * Mirrors the value given to setCanceledOnTouchOutside so the root layout's click listener can
     * decide whether a tap around the content dismisses.
     */
    public boolean canceledOnTouchOutside;
    public boolean animatingIn;
    public boolean animatingOut;
    /**
     * When true, all touches and the back key are ignored and the dialog closes itself
     * autoDismissDelay milliseconds after it is attached.
     */
    public boolean autoDismiss;
    public long autoDismissDelay = 1000;

    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public BaseDialog(Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background leaves only rootLayout and the dim visible.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Goes through the override below, so canceledOnTouchOutside starts true.
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.displayMetrics = this.context.getResources().getDisplayMetrics();
        this.screenHeight = this.displayMetrics.heightPixels;
        this.screenWidth = this.displayMetrics.widthPixels;
    }

    public T setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return (T) this;
    }

    public T setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        return (T) this;
    }

    public T setShowAnimator(DialogAnimator showAnimator) {
        this.showAnimator = showAnimator;
        return (T) this;
    }

    public T setDismissAnimator(DialogAnimator dismissAnimator) {
        this.dismissAnimator = dismissAnimator;
        return (T) this;
    }

    public T setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return (T) this;
    }

    public final void scheduleAutoDismiss() {
        // A zero or negative delay disables auto-dismiss even when autoDismiss is true.
        if (autoDismiss && autoDismissDelay > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Calls the overridable dismiss, so any animated dismissal still plays.
                    dismiss();
                }
            }, autoDismissDelay);
        }
    }

    /**
     * 初始化界面控件的显示数据
     */
    public abstract void initContent();

    /**
     * 创建中间的内容视图
     */
    public abstract View createContentView();

    /**
     * 立即关闭Dialog
     */
    public void dismissImmediately() {
        // Skips the animated override and closes the window directly; animation end callbacks call
        // this so they do not start the animation again.
        super.dismiss();
    }

    @Override
    public void dismiss() {
        if (dismissAnimator != null) {
            // The window closes on both end and cancel, so an interrupted animation still
            // dismisses.
            dismissAnimator.addListener(new DialogAnimator.DialogAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    animatingOut = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animatingOut = false;
                    dismissImmediately();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    animatingOut = false;
                    dismissImmediately();
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            dismissAnimator.start(contentLayout);
        } else {
            dismissImmediately();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // autoDismiss blocks every touch for the dialog's whole life, not only during animations.
        if (animatingOut || animatingIn || autoDismiss) {
            return true;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initContent();

        // For example, heightRatio 0.5 on a 2000-pixel-tall screen gives 1000.
        if (heightRatio == 0) {
            dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            dialogHeight = (int) (screenHeight * heightRatio);
        }

        if (widthRatio == 0) {
            dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            dialogWidth = (int) (screenWidth * widthRatio);
        }

        int horizontalPaddingPx = DimenUtils.dp2px(context, horizontalPadding);

        // Needs onCreate to have run, since contentLayout is created there; the cast holds because
        // contentLayout was added to a LinearLayout.
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.height = dialogHeight;
        // MATCH_PARENT (-1) is swapped for the screen width so the subtraction gives a real size;
        // for example, widthRatio 0 on a 1080-pixel screen with horizontalPaddingPx 48 gives 1080
        // - 96 = 984.
        contentLayoutParams.width = (dialogWidth == ViewGroup.LayoutParams.MATCH_PARENT ? (int) screenWidth : dialogWidth) - 2 * horizontalPaddingPx;
        contentLayoutParams.topMargin = DimenUtils.dp2px(context, topMargin);
        contentLayout.setLayoutParams(contentLayoutParams);

        // The listener keeps animatingIn true so touches and back are blocked until the show
        // animator ends or is cancelled.
        if (showAnimator != null) {
            showAnimator.addListener(new DialogAnimator.DialogAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    animatingIn = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animatingIn = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    animatingIn = false;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            // Auto-dismiss is scheduled on both paths.
            showAnimator.start(this.contentLayout);
            scheduleAutoDismiss();
        } else {
            DialogAnimator.show(contentLayout);
            scheduleAutoDismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while animating and, when autoDismiss is set, at all times.
        if (!animatingOut && !animatingIn) {
            if (!autoDismiss) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // root layout
        this.rootLayout = new LinearLayout(this.context);
        this.rootLayout.setGravity(Gravity.CENTER);

        // content layout
        this.contentLayout = new LinearLayout(this.context);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);

        View contentView = createContentView();
        this.contentLayout.addView(contentView);
        this.rootLayout.addView(this.contentLayout);

        // rootLayout gets the full screen size so its click listener covers every tap around the
        // content.
        setContentView(this.rootLayout, new ViewGroup.LayoutParams((int) screenWidth, (int) screenHeight));

        this.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canceledOnTouchOutside) {
                    dismiss();
                }
            }
        });

        // A clickable content view consumes its own taps, so they never reach rootLayout's dismiss
        // listener.
        contentView.setClickable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // matched parent
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window attributes are reset to fill the screen each time the dialog starts.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Paired with unregister in onStop, so the registration lasts only while the dialog is
        // started.
        SkinManager.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        SkinManager.getInstance().unregister(this);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        // The field is stored because the root click listener built in onCreate reads it.
        super.setCanceledOnTouchOutside(cancel);
    }
}
