/*
 * Makes AnimatedDialog slide its root layout up from below on show and down on dismiss, while the
 * content view scales from 1 to 0.9 on show and from 0.9 back to 1 on dismiss. The constructor
 * builds both TranslateAnimations and shortens screenHeight by the status bar height.
 * onAttachedToWindow lets BaseDialog size the content before starting the show animations, and
 * dismiss always goes through dismissWithAnimation. The two animator factories create their
 * animator once and return that cached instance afterward.
 */
package app.dialog.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.widget.dialog.DimenUtils;
import app.core.widgets.dialog.animator.DialogAnimator;

/**
 * 弹出式对话框
 */
@SuppressWarnings("unchecked")
public abstract class PopupDialog<T extends PopupDialog<T>> extends AnimatedDialog<T> {

    public DialogAnimator cachedShowAnimator;
    public DialogAnimator cachedDismissAnimator;

    public PopupDialog(Context context) {
        this(context, null);
    }

    public PopupDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        // Y moves from one full own height (1) to 0, so the root layout slides up into place; the
        // dismiss animation reverses this.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);

        dismissAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);

        // Replaces BaseDialog's full screen height with the height below the status bar; for
        // example, 2000 pixels minus a 60-pixel status bar gives 1940.
        screenHeight = (int) this.displayMetrics.heightPixels - DimenUtils.getStatusBarHeight(context);
    }


    @Override
    public void dismiss() {
        // Overrides BaseDialog's dismiss, so dismissAnimator is not used here; the root translate
        // and the cached scale animator run instead.
        super.dismissWithAnimation();
    }

    @Override
    public DialogAnimator createShowAnimator() {
        // Caching returns the same instance for both calls AnimatedDialog makes per animation.
        if (cachedShowAnimator == null) {
            cachedShowAnimator = new ScaleOutAnimator();
        }
        return cachedShowAnimator;
    }

    @Override
    public DialogAnimator createDismissAnimator() {
        if (cachedDismissAnimator == null) {
            cachedDismissAnimator = new ScaleInAnimator();
        }
        return cachedDismissAnimator;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after BaseDialog has sized contentLayout, so the animations start on the sized
        // layout.
        super.showWithAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the screen-sized params set in onCreate with match-parent params, then applies
        // AnimatedDialog's padding fields.
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Places the content view at the bottom of contentLayout.
        contentLayout.setGravity(Gravity.BOTTOM);
    }


    /**
     * 从1倍缩小到0.9倍的动画
     */
    public class ScaleOutAnimator extends DialogAnimator {
        @Override
        public void animate(View target) {
            // Both axes scale together from full size to 90 percent on the shared animatorSet.
            ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.9f);
            ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.9f);
            animatorSet.playTogether(scaleDown1, scaleDown2);
        }
    }

    /**
     * 从0.9倍放大到1倍的动画
     */
    public class ScaleInAnimator extends DialogAnimator {
        @Override
        public void animate(View target) {
            // Both axes scale together from 90 percent back to full size.
            ObjectAnimator scaleDown1 = ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 1f);
            ObjectAnimator scaleDown2 = ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 1f);
            animatorSet.playTogether(scaleDown1, scaleDown2);
        }
    }


}
