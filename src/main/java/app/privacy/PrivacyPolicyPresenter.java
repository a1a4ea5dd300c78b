/*
 * Drives the privacy policy view for one of three dialog types and exposes its buttons as click
 * streams. showDialog shows the matching panel and hides the other two, then fills that panel's
 * text views. The tip panel reads its title and paragraph from the config store and falls back to
 * string resources.
 */
package app.privacy;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import app.ui.ObservableExtKt;
import app.ui.ViewExtKt;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.privacypolicy.PrivacyPolicyView;

import java.lang.reflect.Type;

import kotlin.NoWhenBranchMatchedException;

import app.arch.BasePresenter;
import app.config.ConfigStore;
import app.config.ConfigStoreProvider;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class PrivacyPolicyPresenter extends BasePresenter<PrivacyPolicyView> {
    public PrivacyPolicyPresenter(@NotNull PrivacyPolicyView view) {
        super(view);
    }

    /**
     * A constant outside the three known types hides every panel, then throws in updateContent
     * when the link view is chosen.
     */
    public final void showDialog(@NotNull DialogType dialogType) {
        updateVisibility(dialogType);
        updateContent(dialogType);
    }

    public final void updateVisibility(DialogType dialogType) {
        // Each panel is visible only when the type matches, so a known type leaves one panel shown
        // and two hidden.
        ViewExtKt.setVisibilityWith(getView().findCachedViewById(R.id.privacyFirstView), dialogType == DialogType.DIALOG_FIRST, null);
        ViewExtKt.setVisibilityWith(getView().findCachedViewById(R.id.privacySecondView), dialogType == DialogType.DIALOG_SECOND, null);
        ViewExtKt.setVisibilityWith(getView().findCachedViewById(R.id.privacyNewTipView), dialogType == DialogType.DIALOG_TIP, null);
    }

    public final void updateContent(DialogType dialogType) {

        String contentText;

        TextView goToTv;
        TextView currentPrivacyContentHtmlView;
        // DIALOG_TIP falls into the default branch here and in the next switch, so it picks up the
        // first dialog's view and text. Those two values are only used for the first and second
        // types.
        switch (dialogType) {
            case DIALOG_FIRST:
            default:
                currentPrivacyContentHtmlView = (TextView) getView().findCachedViewById(R.id.mPrivacyPolicyContentFirst);
                break;
            case DIALOG_SECOND:
                currentPrivacyContentHtmlView = (TextView) getView().findCachedViewById(R.id.mPrivacyPolicyContentSecond);
                break;

        }
        switch (dialogType) {
            case DIALOG_FIRST:
            default:
                contentText = this.getView().getContext().getString(2131824337);
                break;
            case DIALOG_SECOND:
                contentText = this.getView().getContext().getString(2131824339);
                break;

        }
        // Unlike the two switches above, this one has no fallback: the tip type gets its own link
        // view, and any other constant throws NoWhenBranchMatchedException.
        switch (dialogType) {
            case DIALOG_FIRST:
                goToTv = (TextView) getView().findCachedViewById(R.id.mGoToPrivacyPolicyContentFisrt);
                break;
            case DIALOG_SECOND:
                goToTv = (TextView)getView().findCachedViewById(R.id.mGoToPrivacyPolicyContentSecond);
                break;
            case DIALOG_TIP:
                goToTv = (TextView)getView().findCachedViewById(R.id.mGoToPrivacyPolicyContentTip);
                break;
            default:
                throw new NoWhenBranchMatchedException();

        }

        // For the first two types, the body text is bound through PrivacyTextUtils and made
        // scrollable inside its TextView.
        if(dialogType == DialogType.DIALOG_FIRST || dialogType == DialogType.DIALOG_SECOND){
            PrivacyTextUtils.bindPrivacyText(currentPrivacyContentHtmlView, contentText, dialogType);
            currentPrivacyContentHtmlView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        if(dialogType == DialogType.DIALOG_TIP){
            ConfigStore configStore = ConfigStoreProvider.getConfigStore();
            // TipTypeToken captures PrivacyContentTip as a reflected Type, which getValue receives
            // together with the key.
            Type type = ((TypeToken) new TipTypeToken()).getType();
            PrivacyContentTip tip = (PrivacyContentTip)configStore.getValue("all_privacy_update_tip",type,null);

            CharSequence privacyContentTip = null;
            // The assignment inside the condition reads the paragraph once. Both a missing tip and
            // a null paragraph fall back to the default tip string.
            if(tip==null || (privacyContentTip = tip.getPrivacyParagraph()) == null){
                privacyContentTip = this.getView().getContext().getString(R.string.privacy_policy_tip_default);
            }
            TextView mPrivacyPolicyContentTip = (TextView)getView().findCachedViewById(R.id.mPrivacyPolicyContentTip);
            // An empty configured paragraph also gets the default: "" has length 0, so it is
            // replaced and the body is never blank.
            mPrivacyPolicyContentTip.setText(privacyContentTip.length() > 0? privacyContentTip : getView().getContext().getString(R.string.privacy_policy_tip_default));
            ((TextView)getView().findCachedViewById(R.id.mPrivacyPolicyContentTip)).setMovementMethod(ScrollingMovementMethod.getInstance());

            CharSequence titleTip = null;
            // The title follows the same fallback: a missing tip, a null title or, below, an empty
            // title all show the warm-prompt string.
            if(tip==null || (titleTip = tip.getPrivacyTipTitle()) == null){
                titleTip = this.getView().getContext().getString(R.string.privacy_dialog_warm_prompt_tip);
            }
            TextView mPrivacyPolicyTitle = (TextView)getView().findCachedViewById(R.id.mPrivacyPolicyTitleTipView);
            mPrivacyPolicyTitle.setText(titleTip.length() > 0? titleTip : getView().getContext().getString(R.string.privacy_dialog_warm_prompt_tip));

        }
        // Every type, tip included, ends by binding the full-policy link text into the link view
        // chosen above.
        String currStr = this.getView().getContext().getString(R.string.whole_privacy_policy);

        PrivacyTextUtils.bindPrivacyText(goToTv, currStr, dialogType);

    }

    /**
     * Each method looks up its button when called and wraps it with the shared debounced-click
     * helper. The first pair serves the first dialog, the next pair the second, and the last pair
     * the tip.
     */
    @NotNull
    public final io.reactivex.Observable<Unit> firstDisagreeClicks() {
        return ObservableExtKt.clicksDebounced$default((TextView)getView().findCachedViewById(R.id.mDisAgreeViewFirst), 0L, 1, null);
    }

    @NotNull
    public final io.reactivex.Observable<Unit> firstAgreeClicks() {
        return ObservableExtKt.clicksDebounced$default((TextView)getView().findCachedViewById(R.id.mAgreeViewFirst), 0L, 1, null);
    }

    @NotNull
    public final io.reactivex.Observable<Unit> secondDisagreeClicks() {
        return ObservableExtKt.clicksDebounced$default((TextView)getView().findCachedViewById(R.id.mDisAgreeViewSecond), 0L, 1, null);
    }

    @NotNull
    public final io.reactivex.Observable<Unit> secondAgreeClicks() {
        return ObservableExtKt.clicksDebounced$default((TextView)getView().findCachedViewById(R.id.mAgreeViewSecond), 0L, 1, null);
    }

    @NotNull
    public final io.reactivex.Observable<Unit> tipDisagreeClicks() {
        return ObservableExtKt.clicksDebounced$default((TextView)getView().findCachedViewById(R.id.mDisAgreeViewTip), 0L, 1, null);
    }

    @NotNull
    public final io.reactivex.Observable<Unit> tipAgreeClicks() {
        return ObservableExtKt.clicksDebounced$default((TextView)getView().findCachedViewById(R.id.mAgreeViewTip), 0L, 1, null);
    }
}
