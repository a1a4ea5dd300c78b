/*
 * Draws a board's note list: an action bar, a pull-to-refresh list, and an edit bar with a
 * selection count and two action buttons. User input is exposed as Observables. The page, state,
 * click and retry events come from action bar taps and the two edit buttons, while refresh and
 * scroll events come from the refresh layout and the list. updateEditMode switches the bar between
 * browsing, managing and ready-to-delete looks and calls updateDeleteButtons to label the edit
 * buttons; setSelectItemText then shows the count and, in the new style, marks the buttons
 * selected. The new album style experiment is read on each call, and child views are found by id
 * through a map filled on first use.
 */
package com.lorvodex.xhs.v2.album;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding3.view.RxView;
import app.util.ResourceUtils;
import app.ui.ViewExtKt;
import app.experiment.ExperimentSwitch;
import app.core.common.text.span.HighlightTextBuilder;
import l.f0.w1.skin.ThemeUtils;

public final class AlbumView extends LinearLayout {
    /**
     * 16dp in pixels for the device display, fixed at construction; applyRightIcon sizes the right
     * drawable to this square.
     */
    public final int iconSize;
    public HashMap _$_findViewCache;

    /**
     * Built on first use; a missing id stores null and is searched again the next time.
     */
    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * These four read click streams straight from the action bar, and the event methods below
     * combine them.
     */
    public final Observable<Unit> getLeftIconClicks2() {
        return ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).getLeftIconClicks();
    }

    public final Observable<Unit> getLeftTextClicks2() {
        return ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).getLeftTextClicks();
    }

    public final Observable<Unit> getRightIconClicks2() {
        return ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).getRightIconClicks();
    }

    public final Observable<Unit> getRightTextClicks2() {
        return ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).getRightTextClicks();
    }

    /**
     * Leaving the page: the close icon on the left of the action bar.
     */
    public final Observable<Unit> pageEvents() {
        return getLeftIconClicks2();
    }

    /**
     * Switching between browsing and managing: the right label or icon, or the done label that
     * the new style puts on the left.
     */
    public final Observable<Unit> stateEvents() {
        // Emits on a tap of any of the three and passes on the first error from any of them.
        return Observable.merge(getRightTextClicks2(), getRightIconClicks2(), getLeftTextClicks2());
    }

    /**
     * Removing the selected notes from this board.
     */
    public final Observable<Unit> clickEvents() {
        return getDeleteOkClicks();
    }

    /**
     * Moving the selected notes to another board.
     */
    public final Observable<Unit> retryEvents() {
        return getDeleteToOtherClicks();
    }

    /**
     * A pull on the note list.
     */
    public final Observable<Unit> refreshEvents() {
        // Emits each time the user pulls to refresh, through a refresh listener that RxBinding
        // installs on the layout for the subscription.
        return RxSwipeRefreshLayout.refreshes(getSwipeRefreshLayout());
    }

    /**
     * A scroll of the note list.
     */
    public final Observable<Unit> scrollEvents() {
        // The list is fetched when this method is called, not when a subscriber arrives.
        final RecyclerView list = getAlbumRecyclerView();
        return Observable.create(emitter -> {
            // Emits for every onScrolled call and carries no direction or distance, so calls
            // RecyclerView makes after a layout with dx and dy of 0 count too.
            final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    emitter.onNext(Unit.INSTANCE);
                }
            };
            list.addOnScrollListener(listener);
            // Disposing the subscription removes the listener, so each subscriber keeps exactly
            // one listener for as long as it lasts.
            emitter.setCancellable(() -> list.removeOnScrollListener(listener));
        });
    }

    public final Observable<Unit> getDeleteOkClicks() {
        TextView deleteOkView = (TextView) this.findCachedViewById(R.id.btn_delete_ok);
        Intrinsics.checkExpressionValueIsNotNull(deleteOkView, "btn_delete_ok");
        return RxView.clicks((View) deleteOkView);
    }

    public final Observable<Unit> getDeleteToOtherClicks() {
        TextView deleteToOtherView = (TextView) this.findCachedViewById(R.id.btn_delete_to_other);
        Intrinsics.checkExpressionValueIsNotNull(deleteToOtherView, "btn_delete_to_other");
        return RxView.clicks((View) deleteToOtherView);
    }

    /**
     * Puts the drawable at the start of the right label, gives the label a skinned background
     * padded 8dp left, 5dp top and bottom and 10dp right, and sets its end margin in pixels.
     */
    public final void applyRightIcon(Drawable rightDrawable, int rightTextMarginEnd) {
        // Compound drawables need bounds before they are drawn; on a display with density 3 this
        // is a 48 by 48 pixel square.
        rightDrawable.setBounds(0, 0, this.iconSize, this.iconSize);
        ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightTextDrawables(rightDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
        ActionBarCommon actionBar = (ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc);
        Drawable background = ThemeUtils.getSkinDrawable(R.drawable.note_list_manage_text_bg);
        Intrinsics.checkExpressionValueIsNotNull(background, "SkinResourcesUtils.getDr…note_list_manage_text_bg)");
        // Type 1 is TypedValue.COMPLEX_UNIT_DIP and the cast truncates; at density 2.75, 8dp gives
        // 22 pixels and 10dp gives 27, from 27.5.
        int paddingLeft = (int) TypedValue.applyDimension(1, 8.0F, Resources.getSystem().getDisplayMetrics());
        int paddingTop = (int) TypedValue.applyDimension(1, 5.0F, Resources.getSystem().getDisplayMetrics());
        int paddingRight = (int) TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics());
        int paddingBottom = (int) TypedValue.applyDimension(1, 5.0F, Resources.getSystem().getDisplayMetrics());
        actionBar.setRightTextBackground(background, paddingLeft, paddingTop, paddingRight, paddingBottom);
        ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightTextMarginEnd(rightTextMarginEnd);
    }

    /**
     * Three looks. When not editing, the right label is cleared and the edit bar hidden. When
     * editing and ready to delete, a done label and the edit bar are shown. When editing but not
     * ready, the manage label is shown and the edit bar stays hidden.
     */
    public final void updateEditMode(boolean isEdit, boolean isReadyToDelete) {
        TextView deleteOkView = (TextView) this.findCachedViewById(R.id.btn_delete_ok);
        Intrinsics.checkExpressionValueIsNotNull(deleteOkView, "btn_delete_ok");
        // Both buttons start selected on every call; in the new style setSelectItemText then sets
        // them from the count.
        deleteOkView.setSelected(true);
        TextView deleteToOtherView = (TextView) this.findCachedViewById(R.id.btn_delete_to_other);
        Intrinsics.checkExpressionValueIsNotNull(deleteToOtherView, "btn_delete_to_other");
        deleteToOtherView.setSelected(true);
        if (!isEdit) {
            ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightText("");
            // Only the right label and the edit bar are reset here; the left side keeps whatever
            // an earlier call set.
            ViewExtKt.setGone((LinearLayout) this.findCachedViewById(R.id.edit_layout));
        } else {
            ActionBarCommon actionBar;
            String rightText;
            if (isReadyToDelete) {
                // New style: the done label moves to the left in red with no left icon, and the
                // right side becomes an add-note label with a plus drawable and a 15dp end margin.
                if (ExperimentSwitch.INSTANCE.isNewAlbumStyle()) {
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setLeftText("完成");
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setLeftIcon(0);
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setLeftTextColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorRed));
                    actionBar = (ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc);
                    rightText = this.getContext().getString(R.string.album_add_note);
                    Intrinsics.checkExpressionValueIsNotNull(rightText, "context.getString(R.string.album_add_note)");
                    actionBar.setRightText(rightText);
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightTextColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorWhitePatch1));
                    Drawable rightDrawable = ThemeUtils.getSkinDrawable(R.drawable.albumv2_ic_plus);
                    Intrinsics.checkExpressionValueIsNotNull(rightDrawable, "rightDrawable");
                    this.applyRightIcon(rightDrawable, (int) TypedValue.applyDimension(1, 15.0F, Resources.getSystem().getDisplayMetrics()));
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightIcon(0);
                } else {
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightText("完成");
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightTextColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorRed));
                }
                ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightIcon(0);

                // Relabels the buttons for the current style before the edit bar is shown.
                this.updateDeleteButtons();
                ViewExtKt.setVisible((LinearLayout) this.findCachedViewById(R.id.edit_layout));
            } else {
                // New style: the close icon returns on the left with its label blanked, and the
                // right side shows the manage label with a delete drawable and no margin, plus a
                // red delete icon.
                if (ExperimentSwitch.INSTANCE.isNewAlbumStyle()) {
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setLeftText("");
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setLeftIcon(R.drawable.ic_album_close);
                    actionBar = (ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc);
                    rightText = this.getContext().getString(R.string.btn_manage);
                    Intrinsics.checkExpressionValueIsNotNull(rightText, "context.getString(R.string.btn_manage)");
                    actionBar.setRightText(rightText);
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightTextColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorWhitePatch1));
                    Drawable rightDrawable = ThemeUtils.getSkinDrawable(R.drawable.albumv2_icon_delete_note);
                    Intrinsics.checkExpressionValueIsNotNull(rightDrawable, "rightDrawable");
                    // A value of 0dp converts to 0 pixels, so the right label gets no end margin.
                    this.applyRightIcon(rightDrawable, (int) TypedValue.applyDimension(1, 0.0F, Resources.getSystem().getDisplayMetrics()));
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightIcon(R.drawable.ic_delete_note_red);
                } else {
                    // Old style: the manage label with the manage icon, and the left side is left
                    // untouched.
                    actionBar = (ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc);
                    rightText = this.getContext().getString(R.string.btn_manage);
                    Intrinsics.checkExpressionValueIsNotNull(rightText, "context.getString(R.string.btn_manage)");
                    actionBar.setRightText(rightText);
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightTextColor(ThemeUtils.getSkinColor(R.color.xhsTheme_colorWhitePatch1));
                    ((ActionBarCommon) this.findCachedViewById(R.id.matrix_album_abc)).setRightIcon(R.drawable.note_list_manage_icon);
                }

                ViewExtKt.setGone((LinearLayout) this.findCachedViewById(R.id.edit_layout));
            }
        }
    }

    /**
     * In the new style both buttons get a fixed 100dp width, the move button no end margin and the
     * delete-only button 15dp on each side. The old style uses other labels and lets both buttons
     * wrap their text.
     */
    public final void updateDeleteButtons() {
        TextView button;
        if (ExperimentSwitch.INSTANCE.isNewAlbumStyle()) {
            button = (TextView) this.findCachedViewById(R.id.btn_delete_to_other);
            button.setText(button.getContext().getString(R.string.delete_and_move));
            ViewGroup.LayoutParams moveLayoutParams = button.getLayoutParams();
            // The layout params are changed in place; at density 2, 100dp is 200 pixels.
            moveLayoutParams.width = (int) TypedValue.applyDimension(1, 100.0F, Resources.getSystem().getDisplayMetrics());
            ViewExtKt.setMarginEnd2(button, 0);
            button = (TextView) this.findCachedViewById(R.id.btn_delete_ok);
            button.setText(button.getContext().getString(R.string.delete_only));
            ViewGroup.LayoutParams okLayoutParams = button.getLayoutParams();
            okLayoutParams.width = (int) TypedValue.applyDimension(1, 100.0F, Resources.getSystem().getDisplayMetrics());
            ViewExtKt.setMarginEnd2(button, (int) TypedValue.applyDimension(1, 15.0F, Resources.getSystem().getDisplayMetrics()));
            ViewExtKt.setMarginStart2(button, (int) TypedValue.applyDimension(1, 15.0F, Resources.getSystem().getDisplayMetrics()));
        } else {
            button = (TextView) this.findCachedViewById(R.id.btn_delete_to_other);
            button.setText(button.getContext().getString(R.string.move_to_other));
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            button.getLayoutParams().width = -2;
            button = (TextView) this.findCachedViewById(R.id.btn_delete_ok);
            button.setText(button.getContext().getString(R.string.delete_only_ok));
            button.getLayoutParams().width = -2;
        }

    }

    public final RecyclerView getAlbumRecyclerView() {
        // Throws with the view's name if the id is not in the layout, instead of returning null.
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.albumRecycleView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "albumRecycleView");
        return recyclerView;
    }

    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findCachedViewById(R.id.albumRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "albumRefreshLayout");
        return refreshLayout;
    }

    /**
     * Turning this off stops the pull gesture from starting a refresh.
     */
    public final void setRefreshEnable(boolean refreshEnable) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findCachedViewById(R.id.albumRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "albumRefreshLayout");
        refreshLayout.setEnabled(refreshEnable);
    }

    /**
     * Builds the count line from the select_item string, then the count as highlighted text, then
     * a trailing string. With a count of 3, the text "3" gets a color span in the white-patch
     * color in the new style, or red otherwise.
     */
    public final void setSelectItemText(int selectCount) {
        HighlightTextBuilder selectText = new HighlightTextBuilder(this.getResources().getString(R.string.select_item));
        Context context = this.getContext();
        int countColor;
        if (ExperimentSwitch.INSTANCE.isNewAlbumStyle()) {
            countColor = R.color.xhsTheme_colorWhitePatch1;
        } else {
            countColor = R.color.xhsTheme_colorRed;
        }

        selectText.highlight(String.valueOf(selectCount), new ForegroundColorSpan(ResourceUtils.getColor(context, countColor)));
        selectText.append(this.getResources().getString(R.string.copy_id_tip_bottom));
        TextView selectItemView = (TextView) this.findCachedViewById(R.id.select_item);
        Intrinsics.checkExpressionValueIsNotNull(selectItemView, "select_item");
        selectItemView.setText(selectText);
        // Only the new style ties selection to the count: 0 leaves both buttons unselected and any
        // positive count selects them. The old style keeps the selected state that updateEditMode
        // set.
        if (ExperimentSwitch.INSTANCE.isNewAlbumStyle()) {
            TextView button = (TextView) this.findCachedViewById(R.id.btn_delete_to_other);
            Intrinsics.checkExpressionValueIsNotNull(button, "btn_delete_to_other");
            button.setSelected(selectCount > 0);
            button = (TextView) this.findCachedViewById(R.id.btn_delete_ok);
            Intrinsics.checkExpressionValueIsNotNull(button, "btn_delete_ok");
            button.setSelected(selectCount > 0);
        }

    }

    public AlbumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Uses the system display metrics, so it follows the device's density rather than any
        // density the context overrides.
        this.iconSize = (int) TypedValue.applyDimension(1, 16.0F, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
     */
    public AlbumView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AlbumView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets the style attribute to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public AlbumView(Context context) {
        // Mask 6 is 2 plus 4, so this becomes (context, null, 0).
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }
}
