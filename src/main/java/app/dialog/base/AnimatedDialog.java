/*
 * Adds show and dismiss animations to BaseDialog in two layers: an optional view Animation on the
 * root layout and a DialogAnimator on the middle content view. While either root animation runs,
 * touches and the back key are swallowed through the inDismissAnim and inShowAnim flags.
 * dismissWithAnimation delays the real dismissal until the root dismiss animation ends, or
 * dismisses at once when none is set. Subclasses supply the content animators through the two
 * create methods.
 */
package app.dialog.base;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import app.core.widgets.dialog.animator.DialogAnimator;

/**
 * 动画的基础对话框
 */
@SuppressWarnings("unchecked")
public abstract class AnimatedDialog<T extends AnimatedDialog<T>> extends BaseDialog<T> {

    //显示/关闭动画时间
    public long animDuration = 500;
    /**
     * True only between the start and end callbacks of the root dismiss animation.
     */
    public boolean inDismissAnim;
    public boolean inShowAnim;
    //中间的内容
    public View contentView;

    public Animation showAnimation;
    public Animation dismissAnimation;

    public DialogAnimator defaultShowAnimator;
    public DialogAnimator defaultDismissAnimator;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;


    public AnimatedDialog(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (inDismissAnim || inShowAnim) {
            // Consumed so taps during an animation cannot trigger clicks or a second dismiss.
            return true;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    public abstract DialogAnimator createShowAnimator();

    public abstract DialogAnimator createDismissAnimator();

    /**
     * 携带动画关闭弹窗
     */
    public void dismissWithAnimation() {
        if (dismissAnimation != null) {
            dismissAnimation.setDuration(animDuration);
            dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    inDismissAnim = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    inDismissAnim = false;
                    dismissImmediately();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The window closes only in onAnimationEnd, so the slide-out stays visible until
            // dismissImmediately runs.
            rootLayout.startAnimation(dismissAnimation);
        } else {
            dismissImmediately();
        }

        // This content animation starts together with the root one, not after it.
        if (contentView != null) {
            // A null from the factory keeps whatever defaultDismissAnimator already holds.
            if (createDismissAnimator() != null) {
                defaultDismissAnimator = createDismissAnimator();
            }
            DialogAnimator dialogAnimator = defaultDismissAnimator;
            if (dialogAnimator != null) {
                dialogAnimator.setDuration(animDuration);
                dialogAnimator.start(contentView);
            }
        }

    }

    /**
     * 携带动画显示弹窗
     */
    public void showWithAnimation() {
        if (showAnimation != null) {
            showAnimation.setDuration(animDuration);
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    inShowAnim = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    inShowAnim = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rootLayout.startAnimation(showAnimation);
        }

        if (contentView != null) {
            // A null from the factory keeps whatever defaultShowAnimator already holds.
            if (createShowAnimator() != null) {
                defaultShowAnimator = createShowAnimator();
            }
            DialogAnimator dialogAnimator = defaultShowAnimator;
            if (dialogAnimator != null) {
                dialogAnimator.setDuration(animDuration);
                dialogAnimator.start(contentView);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back is ignored during either root animation so the dialog cannot close halfway.
        if (inDismissAnim || inShowAnim) {
            return;
        } else {
            super.onBackPressed();
        }
    }

}
