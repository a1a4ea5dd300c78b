/*
 * Wraps the board form as a LinearLayout and gives callers typed access to its child views.
 * Getters turn the action bar's left icon, its right text and the delete button into click
 * Observables, and read the title, description and privacy switch. Setters fill those fields,
 * toggle the delete button and set the title's input filters. Every child is reached through
 * findCachedViewById, so an id is searched in the hierarchy only until it is found and is then
 * served from a HashMap.
 */
package com.lorvodex.xhs.v2.board;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.DeviceUtils2;
import app.ui.ObservableExtKt;
import app.ui.ViewExtKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 留影板创建编辑View
 */
public final class EditBoardView extends LinearLayout {

    /**
     * Null until the first lookup; keys are view ids boxed as Integer.
     */
    public HashMap cachedViews;

    public View findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        // A stored null cannot be told from a missing key, so a lookup that found nothing is
        // retried on the next call rather than cached as absent.
        if (view == null) {
            view = findViewById(i);
            this.cachedViews.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @NotNull
    public final Observable<Unit> getLeftIconClicks() {
        return ((ActionBarCommon) findCachedViewById(R.id.actionbarCommon)).getLeftIconClicks();
    }

    @NotNull
    public final Observable<Unit> getRightTextClicks() {
        return ((ActionBarCommon) findCachedViewById(R.id.actionbarCommon)).getRightTextClicks();
    }


    @NotNull
    public final Observable<Unit> getDeleteClicks() {
        // The 200 is the debounce window passed to clicksDebounced, so rapid taps on delete
        // collapse into fewer emissions.
        return ObservableExtKt.clicksDebounced((TextView) findCachedViewById(R.id.tv_delete), 200);
    }

    public final boolean isPrivacyChecked() {
        // The checked state is read from the switch on each call, not kept in a field.
        SwitchCompat switchCompat = (SwitchCompat) findCachedViewById(R.id.rl_privacy);
        Intrinsics.checkExpressionValueIsNotNull(switchCompat, "rl_privacy");
        return switchCompat.isChecked();
    }

    public final void showKeyboard() {
        DeviceUtils2.showKeyboard((EditText) findCachedViewById(R.id.et_title), getContext());
    }

    public final void hideKeyboard() {
        DeviceUtils2.hideKeyboard((EditText) findCachedViewById(R.id.et_title), getContext());
    }

    /**
     * Returns the field's live Editable, so later typing changes the returned object; call
     * toString for a snapshot.
     */
    @NotNull
    public final Editable getDescInView() {
        EditText editText = (EditText) findCachedViewById(R.id.et_desc);
        Intrinsics.checkExpressionValueIsNotNull(editText, "et_desc");
        Editable text = editText.getText();
        Intrinsics.checkExpressionValueIsNotNull(text, "et_desc.text");
        return text;
    }

    @NotNull
    public final Editable getTitleInView() {
        EditText editText = (EditText) findCachedViewById(R.id.et_title);
        Intrinsics.checkExpressionValueIsNotNull(editText, "et_title");
        Editable text = editText.getText();
        Intrinsics.checkExpressionValueIsNotNull(text, "et_title.text");
        return text;
    }

    public final void setActionBarRightTextBtn(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "actionBarRightText");
        ((ActionBarCommon) findCachedViewById(R.id.actionbarCommon)).setRightText(str);
    }

    public final void setActionBarTitle(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "actionBarTitle");
        ((ActionBarCommon) findCachedViewById(R.id.actionbarCommon)).setTitleText(str);
    }

    public final void setDeleteBtnVisible(boolean z) {
        ViewExtKt.setVisibilityWith((TextView) findCachedViewById(R.id.tv_delete), z, null);
    }

    public final void setDesc(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "desc");
        ((EditText) findCachedViewById(R.id.et_desc)).setText(str);
    }

    /**
     * setFilters replaces every filter on et_title rather than adding to them, so any filter
     * missing from the array is dropped.
     */
    public final void setNameLengthFilters(@NotNull InputFilter[] inputFilterArr) {
        Intrinsics.checkParameterIsNotNull(inputFilterArr, "array");
        EditText editText = (EditText) findCachedViewById(R.id.et_title);
        Intrinsics.checkExpressionValueIsNotNull(editText, "et_title");
        editText.setFilters(inputFilterArr);
    }

    public final void setPrivacyChecked(boolean z) {
        SwitchCompat switchCompat = (SwitchCompat) findCachedViewById(R.id.rl_privacy);
        Intrinsics.checkExpressionValueIsNotNull(switchCompat, "rl_privacy");
        switchCompat.setChecked(z);
    }

    /**
     * setText accepts null and leaves the field empty.
     */
    public final void setTitle(@Nullable String str) {
        ((EditText) findCachedViewById(R.id.et_title)).setText(str);
        // i ends as 1 for a null or empty title and 0 otherwise. Only a non-empty title moves the
        // cursor to its end: "Trip" puts the selection at 4. The check also keeps str.length()
        // from running on null.
        int i = 1;
        if (str != null && str.length() != 0) {
            i = 0;
        }
        if (i == 0) {
            ((EditText) findCachedViewById(R.id.et_title)).setSelection(str.length());
        }
    }

    /**
     * Disabling et_title stops editing of the name while its text stays visible.
     */
    public final void setTitleTvEnable(boolean z) {
        EditText editText = (EditText) findCachedViewById(R.id.et_title);
        Intrinsics.checkExpressionValueIsNotNull(editText, "et_title");
        editText.setEnabled(z);
    }

    /**
     * Only this constructor calls the LinearLayout constructor; the other three route through it.
     */
    public EditBoardView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public EditBoardView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so attributeSet becomes null and the style argument becomes 0.
        this(context, null, 0, 6, null);
    }

    public EditBoardView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so the given attributeSet is kept and the style argument becomes
        // 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Bits of i2 select which of attributeSet and i fall back to their defaults
    public EditBoardView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
