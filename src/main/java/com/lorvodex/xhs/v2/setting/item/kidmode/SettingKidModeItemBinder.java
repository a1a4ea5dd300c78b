/*
 * Binds a SettingDualTextItem into a row with left and right texts and marks the left text with a
 * skin drawable at its end. Debounced clicks on the left text go into clickSubject as empty
 * strings. Outside code subscribes through getClickSubject to react to taps. The subject is
 * created once per binder and shared by every row it binds.
 */
package com.lorvodex.xhs.v2.setting.item.kidmode;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhs.R;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import app.setting.main.item.SettingDualTextItem;
import lib.common.framework.binder.BaseRecyclerBinder;
import l.f0.w1.skin.ThemeUtils;
import app.ui.ObservableExtKt;

public final class SettingKidModeItemBinder extends BaseRecyclerBinder<SettingDualTextItem, SettingKidModeItemBinder.ViewHolder> {

    /**
     * Each emitted value is an empty string, so subscribers learn only that a tap happened, not
     * which row was tapped.
     */
    public final PublishSubject<String> clickSubject;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView leftTextView;
        public final TextView rightTextView;

        public ViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.leftTextView);
            this.leftTextView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.rightTextView);
            this.rightTextView = (TextView) findViewById2;
        }

        public final TextView getLeftTextView() {
            return this.leftTextView;
        }

        public final TextView getRightTextView() {
            return this.rightTextView;
        }
    }

    public SettingKidModeItemBinder() {
        PublishSubject<String> subject = PublishSubject.create();
        this.clickSubject = subject;
    }

    public final PublishSubject<String> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, SettingDualTextItem settingDualTextItem) {
        viewHolder.getLeftTextView().setText(settingDualTextItem.getLeftText());
        viewHolder.getRightTextView().setText(settingDualTextItem.getRightText());
        Drawable skinDrawable = ThemeUtils.getSkinDrawable(2131232039);
        // Bounds must be set before setCompoundDrawables, which draws nothing without them; the
        // drawable's minimum size is used as is.
        skinDrawable.setBounds(0, 0, skinDrawable.getMinimumWidth(), skinDrawable.getMinimumHeight());
        // Placed in the right-hand slot, so the icon sits after the left text.
        viewHolder.getLeftTextView().setCompoundDrawables(null, null, skinDrawable, null);
        // The debounce call uses its default interval, and each click becomes an empty string
        // before it reaches the subject.
        ObservableExtKt.clicksDebounced$default(viewHolder.getLeftTextView(), 0L, 1, null).map(EmptyTextMapper.INSTANCE).subscribe((Observer) this.clickSubject);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131494076, viewGroup, false);
        return new ViewHolder(inflate);
    }
}
