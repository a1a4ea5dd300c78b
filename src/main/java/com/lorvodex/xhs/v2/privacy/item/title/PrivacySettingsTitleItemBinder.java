/*
 * Binds a plain String into a RecyclerView row that shows it as a title. onCreateViewHolder
 * inflates the row layout and wraps it in a ViewHolder, which looks up its text view once;
 * onBindViewHolder then writes each item string into that view.
 */
package com.lorvodex.xhs.v2.privacy.item.title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhs.R;

import lib.common.framework.binder.BaseRecyclerBinder;

public final class PrivacySettingsTitleItemBinder extends BaseRecyclerBinder<String, PrivacySettingsTitleItemBinder.ViewHolder> {

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleTextView;

        public ViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.mTitleTextView);
            this.titleTextView = (TextView) findViewById;
        }

        public final TextView getTitleTextView() {
            return this.titleTextView;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, String item) {
        viewHolder.getTitleTextView().setText(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false keeps the row unattached, since the RecyclerView adds it to the parent
        // itself, while the parent still supplies its layout params.
        View inflate = layoutInflater.inflate(2131494079, viewGroup, false);
        return new ViewHolder(inflate);
    }
}
