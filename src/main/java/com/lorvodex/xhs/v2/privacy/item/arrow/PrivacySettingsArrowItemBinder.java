/*
 * Binds privacy settings rows that show text with an arrow, and reports taps on them.
 * onCreateViewHolder inflates the row. onBindViewHolder sets the text, adds the arrow drawable to
 * the right of the title, and turns title clicks into the bound bean pushed into clickSubject.
 * Code outside subscribes through getClickSubject to learn which row was tapped, and this one
 * subject is shared by all rows of this binder.
 */
package com.lorvodex.xhs.v2.privacy.item.arrow;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.privacy.settings.PrivacySettingsArrowBean;
import lib.common.framework.binder.BaseRecyclerBinder;
import l.f0.w1.skin.ThemeUtils;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import tv.danmaku.ijk.media.player.R;

public final class PrivacySettingsArrowItemBinder extends BaseRecyclerBinder<PrivacySettingsArrowBean, PrivacySettingsArrowItemBinder.ViewHolder> {
    /**
     * A PublishSubject delivers only to observers subscribed at the moment of a click, so a
     * listener must subscribe before the user can tap.
     */
    public final PublishSubject<PrivacySettingsArrowBean> clickSubject;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View titleTextView = view.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull((Object) titleTextView, "view.findViewById(R.id.title)");
            this.titleView = (TextView) titleTextView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    public PrivacySettingsArrowItemBinder() {
        PublishSubject<PrivacySettingsArrowBean> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object) subject, "PublishSubject.create<PrivacySettingsArrowBean>()");
        this.clickSubject = subject;
    }

    public final PublishSubject<PrivacySettingsArrowBean> getClickSubject() {
        return this.clickSubject;
    }

    @Override // lib.common.framework.binder.BaseRecyclerBinder
    public void onBindViewHolder(ViewHolder viewHolder, PrivacySettingsArrowBean privacySettingsArrowBean) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(privacySettingsArrowBean, "item");
        viewHolder.getTitleView().setText(privacySettingsArrowBean.getText());
        // The drawable is looked up through ThemeUtils on every bind rather than once, so it comes
        // from the skin current at bind time.
        Drawable skinDrawable = ThemeUtils.getSkinDrawable(2131232039);
        Intrinsics.checkExpressionValueIsNotNull((Object) skinDrawable, "drawable");
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are
        // set to its minimum size first.
        skinDrawable.setBounds(0, 0, skinDrawable.getMinimumWidth(), skinDrawable.getMinimumHeight());
        // Null for left, top and bottom leaves only the right-hand arrow.
        viewHolder.getTitleView().setCompoundDrawables(null, null, skinDrawable, null);
        // Each click on the title emits the bound item
        RxView.clicks(viewHolder.getTitleView()).map(new ArrowItemMapper(privacySettingsArrowBean)).subscribe((Observer) this.clickSubject);
    }

    @Override // lib.common.framework.binder.BaseRecyclerBinder
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View itemView = layoutInflater.inflate(2131494075, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "inflater.inflate(R.layou…ing_arrow, parent, false)");
        return new ViewHolder(itemView);
    }
}
