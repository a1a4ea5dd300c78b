/*
 * Shows each BaseImageBean as a named service row and turns debounced taps on the row's content
 * area into ServiceSettingEvents on a shared subject. onCreateViewHolder inflates the row, and the
 * ViewHolder finds its title and content views once. onBindViewHolder fills the title, tags the
 * content layout and links its clicks to eventSubject through a ServiceEventMapper. Callers read
 * the subject through getEventSubject to learn which item was tapped and which view was hit.
 */
package com.lorvodex.xhs.v2.setting.item.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.entities.BaseImageBean;
import com.lorvodex.xhs.R;

import java.util.Objects;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import lib.common.framework.binder.BaseRecyclerBinder;
import app.ui.ObservableExtKt;

public final class SettingServiceItemBinder extends BaseRecyclerBinder<BaseImageBean, SettingServiceItemBinder.ViewHolder> {

    public final PublishSubject<ServiceSettingEvent> eventSubject;

    /**
     * A value type whose equality covers both fields, so two events for the same item and view
     * compare equal and hash alike.
     */
    public static final class ServiceSettingEvent {
        public BaseImageBean item;
        public View view;

        public ServiceSettingEvent(BaseImageBean baseImageBean, View view) {
            this.item = baseImageBean;
            this.view = view;
        }

        public final BaseImageBean getItem() {
            return this.item;
        }

        public final View getView() {
            return this.view;
        }

        @Override
        public int hashCode() {
            BaseImageBean baseImageBean = this.item;
            int viewHash = 0;
            // Example: item hash 2 and view hash 5 give 2 * 31 + 5 = 67; a null field counts as 0.
            int hashCode = (baseImageBean != null ? baseImageBean.hashCode() : 0) * 31;
            View view = this.view;
            if (view != null) {
                viewHash = view.hashCode();
            }
            return hashCode + viewHash;
        }

        @Override
        public String toString() {
            return "ServiceSettingEvent(item=" + this.item + ", view=" + this.view + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // A null argument fails this check, so equals(null) returns false.
            if (!(obj instanceof ServiceSettingEvent)) {
                return false;
            }
            ServiceSettingEvent serviceSettingEvent = (ServiceSettingEvent) obj;
            // Objects.equals treats two null fields as equal.
            return Objects.equals(this.item, serviceSettingEvent.item) && Objects.equals(this.view, serviceSettingEvent.view);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final RelativeLayout contentLayout;

        public ViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tv_funcname);
            this.titleText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.rl_contennt);
            this.contentLayout = (RelativeLayout) findViewById2;
        }

        public final RelativeLayout getContentLayout() {
            return this.contentLayout;
        }

        public final TextView getTitleText() {
            return this.titleText;
        }
    }

    public SettingServiceItemBinder() {
        PublishSubject<ServiceSettingEvent> subject = PublishSubject.create();
        this.eventSubject = subject;
    }

    public final PublishSubject<ServiceSettingEvent> getEventSubject() {
        return this.eventSubject;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, BaseImageBean baseImageBean) {
        viewHolder.getTitleText().setText(baseImageBean.getName());
        // The tag marks the content layout as a settings cell; this binder never reads it back.
        viewHolder.getContentLayout().setTag("setting_cell");
        // A new mapper per bind captures this item, so clicks on this subscription report the item
        // bound here.
        ObservableExtKt.clicksDebounced$default(viewHolder.getContentLayout(), 0L, 1, null).map(new ServiceEventMapper(baseImageBean, viewHolder)).subscribe((Observer) this.eventSubject);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131494095, viewGroup, false);
        return new ViewHolder(inflate);
    }
}
