/*
 * Drives the profile note tip overlay, which has three parts: a Lottie post-note tip, a profile
 * note tip view and an image bubble. bindTip picks one part. With a non-empty image URL it shows
 * the bubble through showTip; otherwise setTipVisible plays the Lottie tip. Both paths mark
 * ProfileNoteTipManager as showing, while clearTip hides every part and resets that flag. tipData
 * remembers the last bubble shown, so the same image is not reloaded.
 */
package app.index.builders.content.profiletip;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.v2.content.profiletip.ProfileTipView;

import app.entities.ProfileNoteGuidePopupInfo;
import app.arch.BasePresenter;
import app.image.util.ImageLoader;
import app.matrix.profile.ProfileNoteTipManager;
import app.profile.guide.ProfileGuideTracker;
import l.f0.w1.skin.ThemeUtils;
import app.ui.ObservableExtKt;
import app.ui.ViewExtKt;
import app.util.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

public final class ProfileTipPresenter extends BasePresenter<ProfileTipView> {

    /**
     * Last tip shown in the bubble. showTip compares its image URL with a new tip's URL to skip
     * redrawing a bubble that is already visible.
     */
    public ProfileNoteGuidePopupInfo tipData;

    /**
     * Each click stream uses clicksDebounced$default with mask 1, so the 0L passed in is replaced
     * by that function's default debounce interval.
     */
    public final Observable<Unit> getPostNoteTipClicks() {
        return ObservableExtKt.clicksDebounced$default((LottieAnimationView) getView().getCachedView(R.id.postNoteTipViewLAV), 0L, 1, null);
    }

    public final Observable<Unit> getProfileNoteTipClicks() {
        return ObservableExtKt.clicksDebounced$default(getView().getCachedView(R.id.profileNoteTip), 0L, 1, null);
    }

    public final Observable<Unit> getBubbleClicks() {
        return ObservableExtKt.clicksDebounced$default((LinearLayout) getView().getCachedView(R.id.bubbleLayout), 0L, 1, null);
    }


    public ProfileTipPresenter(ProfileTipView view) {
        super(view);
    }

    /**
     * Hides all three parts without touching ProfileNoteTipManager; clearTip adds the flag reset.
     */
    public final void hideAll() {
        ProfileTipView view = getView();
        LottieAnimationView postNoteTipViewLAV = (LottieAnimationView) view.getCachedView(R.id.postNoteTipViewLAV);
        ViewExtKt.setGone(postNoteTipViewLAV);

        View profileNoteTip = view.getCachedView(R.id.profileNoteTip);
        ViewExtKt.setGone(profileNoteTip);

        LinearLayout bubbleLayout = (LinearLayout) view.getCachedView(R.id.bubbleLayout);
        ViewExtKt.setGone(bubbleLayout);
    }

    public final void clearTip() {
        hideAll();
        ProfileNoteTipManager.INSTANCE.setTipShowing(false);
    }

    /**
     * Returns Unit.INSTANCE when the Lottie view was found and handled, and null when
     * getCachedView gave null. Showing first hides the other two parts, so only the Lottie tip is
     * on screen.
     */
    public final Unit setTipVisible(boolean isShow) {
        final ProfileTipView view = getView();
        if (isShow) {
            hideProfileNoteTip();
            hideBubble();
            LottieAnimationView postNoteTipViewLAV = (LottieAnimationView) view.getCachedView(R.id.postNoteTipViewLAV);
            if (postNoteTipViewLAV != null) {
                // Lottie resolves the animation's image assets relative to this assets folder, so
                // it is set before playAnimation.
                postNoteTipViewLAV.setImageAssetsFolder("anim/images");
                ViewExtKt.setVisible(postNoteTipViewLAV);
                postNoteTipViewLAV.playAnimation();
                // Mask 1 replaces the null argument with trackImpression's default.
                ProfileGuideTracker.trackImpression$default(ProfileGuideTracker.INSTANCE, null, 1, null);
                return Unit.INSTANCE;
            }
        } else {
            LottieAnimationView postNoteTipViewLAV = (LottieAnimationView) view.getCachedView(R.id.postNoteTipViewLAV);
            if (postNoteTipViewLAV != null) {
                ViewExtKt.setGone(postNoteTipViewLAV);
            }
            LottieAnimationView lottieAnimationView = (LottieAnimationView) view.getCachedView(R.id.postNoteTipViewLAV);
            if (lottieAnimationView != null) {
                // Stops playback as well as hiding the view.
                lottieAnimationView.cancelAnimation();
                return Unit.INSTANCE;
            }
        }
        return null;
    }

    public final void bindTip(ProfileNoteGuidePopupInfo tip) {
        // hasNightGUI is true only for a non-null tip whose image URL has nonzero length. A tip
        // with a null or zero-length image takes the Lottie path.
        final boolean hasNightGUI = tip != null && tip.getImage() != null && tip.getImage().length() > 0;

        setTipVisible(!hasNightGUI);
        // Set on both paths, so the manager reports a tip as showing even when only the Lottie
        // animation is visible.
        ProfileNoteTipManager.INSTANCE.setTipShowing(true);

        if (hasNightGUI) {
            showTip(tip);
        } else {
            hideBubble();
        }
    }

    public AnimatorSet animatorSet;

    /**
     * Returns null when animatorSet is null and Unit.INSTANCE after cancelling it.
     */
    public final Unit hideProfileNoteTip() {
        View profileNoteTip = getView().getCachedView(R.id.profileNoteTip);
        if (profileNoteTip != null) {
            ViewExtKt.setGone(profileNoteTip);
        }

        AnimatorSet animator = animatorSet;
        if (animator != null) {
            animator.cancel();
            return Unit.INSTANCE;
        }
        return null;
    }

    public final void showTip(final ProfileNoteGuidePopupInfo tip) {
        final ProfileTipView view = getView();
        if (tip == null) {
            return;
        }

        LinearLayout bubbleLayout = (LinearLayout) view.getCachedView(R.id.bubbleLayout);
        String newImageUrl = tip != null?tip.getImage() : null;
        // the same tip is already showing
        if (ViewExtKt.isVisible(bubbleLayout) && Intrinsics.areEqual(tipData != null?tipData.getImage() : null, newImageUrl)) {
            return;
        }

        tipData = tip;

        LinearLayout bubbleLayout2 = (LinearLayout) view.getCachedView(R.id.bubbleLayout);
        ViewExtKt.setVisible(bubbleLayout2);

        // An impression is tracked only when the bubble is actually shown again, because the early
        // return above skips duplicates.
        ProfileGuideTracker.trackImpression$default(ProfileGuideTracker.INSTANCE, null, 1, null);

        LinearLayout bubbleLayout3 = (LinearLayout) view.getCachedView(R.id.bubbleLayout);
        Intrinsics.checkExpressionValueIsNotNull(bubbleLayout3, "bubbleLayout");

        ViewGroup.LayoutParams layoutParams = bubbleLayout3.getLayoutParams();
        // Template 1 gets a 196 by 194 dp bubble; any other template value gets 180 by 223 dp.
        layoutParams.width = ScreenUtils.dpToPx(tip.getTemplate() == 1 ? 196.0f : 180.0f);
        layoutParams.height = ScreenUtils.dpToPx(tip.getTemplate() == 1 ? 194.0f : 223.0f);

        TextView subTitleTextView = (TextView) view.getCachedView(R.id.subTitleTextView);
        boolean z = tip.getTemplate() == 1;
        // Visibility follows z, so only template 1 shows the subtitle view, and the lambda fills
        // in the tip's subtitle text.
        ViewExtKt.setVisibilityWith(subTitleTextView, z, new Function1<TextView, Unit>() {
            @Override
            public Unit invoke(TextView textView) {
                textView.setText(tip.getSubtitle());
                return Unit.INSTANCE;
            }
        });

        // Gift image size is 172 by 113 dp for template 1 and 156 by 156 dp otherwise.
        int currentGiftImageDefaultWidth = tip.getTemplate() == 1 ? ScreenUtils.dpToPx(172.0f)
                : ScreenUtils.dpToPx(156.0f);
        int currentGiftImageDefaultHeight = tip.getTemplate() == 1 ? ScreenUtils.dpToPx(113.0f) : ScreenUtils.dpToPx(156.0f);
        XYImageView currGiftImage = (XYImageView) view.getCachedView(R.id.currGiftImage);
        Intrinsics.checkExpressionValueIsNotNull(currGiftImage, "currGiftImage");
        GenericDraweeHierarchy hierarchy = (GenericDraweeHierarchy) currGiftImage.getHierarchy();
        Intrinsics.checkExpressionValueIsNotNull(hierarchy, "currGiftImage.hierarchy");
        // The existing rounding params get a themed gray border and are set back on the hierarchy
        // so the new border takes effect; null params are passed back unchanged.
        RoundingParams roundingParams = hierarchy.getRoundingParams();
        if (roundingParams != null) {
            roundingParams.setBorderColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorGray_100));
        }
        XYImageView currGiftImage2 = (XYImageView) view.getCachedView(R.id.currGiftImage);
        GenericDraweeHierarchy giftHierarchy = (GenericDraweeHierarchy) currGiftImage2.getHierarchy();
        Intrinsics.checkExpressionValueIsNotNull(giftHierarchy, "hierarchy");
        giftHierarchy.setRoundingParams(roundingParams);

        ViewGroup.LayoutParams giftImageParams = currGiftImage2.getLayoutParams();
        giftImageParams.width = currentGiftImageDefaultWidth;
        giftImageParams.height = currentGiftImageDefaultHeight;

        XYImageView xyImageView = currGiftImage2;
        int i = currentGiftImageDefaultWidth;
        int i2 = currentGiftImageDefaultHeight;
        // Aspect ratio of the pixel sizes, for example about 1.52 for template 1 (172/113) and 1.0
        // for the square image.
        float f_i_targetHeight =  i/(float)  i2;
        // The listener makes the image view visible only once the final image arrives.
        ImageLoader.load(xyImageView, tip.getImage(), i, i2, f_i_targetHeight, new CurrentGiftImageListener(xyImageView));

        TextView titleTextView = (TextView) view.getCachedView(R.id.titleTextView);
        Intrinsics.checkExpressionValueIsNotNull(titleTextView, "titleTextView");
        titleTextView.setText(tip.getTitle());

        ProfileGuideTracker.INSTANCE.trackGuideType(tip.getParams().getSource().getExtraInfo().getGuideType());
    }

    /**
     * Hides only the bubble and keeps tipData. Because the bubble is no longer visible, showing
     * the same image later still reloads it.
     */
    public final void hideBubble() {
        LinearLayout bubbleLayout = (LinearLayout) getView().getCachedView(R.id.bubbleLayout);
        ViewExtKt.setGone(bubbleLayout);
    }
}
