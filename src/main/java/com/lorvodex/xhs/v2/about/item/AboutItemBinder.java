/*
 * Shows each string item as a title row in a RecyclerView and turns taps on that title into events
 * that carry the item's text. Every bind maps the title's click stream to the bound string and
 * subscribes the shared clickSubject to it. Whoever subscribes through getClickSubject therefore
 * receives the text of the tapped row. The view holder finds the title view once, when it is
 * created.
 */
package com.lorvodex.xhs.v2.about.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding3.view.RxView;
import app.log.AppLogger;
import lib.common.framework.binder.BaseRecyclerBinder;

import tv.danmaku.ijk.media.player.R;

public final class AboutItemBinder extends BaseRecyclerBinder<String, AboutItemBinder.ViewHolder> {
    public final PublishSubject<String> clickSubject;

    public final PublishSubject<String> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final String item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        holder.getTitleView().setText(item);
        // The function captures the item from this bind, so a tap reports the string the row
        // showed when it was bound.
        Observable itemClicks = RxView.clicks(holder.getTitleView()).map((Function)(new Function<Unit, String>() {
            @Override
            public String apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return item;
            }
        }));
        // The subject is used directly as the observer, so it also receives any completion or
        // error from the click stream.
        itemClicks.subscribe((Observer)this.clickSubject);
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        AppLogger.logDebug("XhsActivity", " AboutItemBinder.factory=====>" + inflater.getFactory2().toString());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.v_2_item_about, parent, false);

        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026tem_about, parent, false)");
        return new ViewHolder(view);
    }

    public AboutItemBinder() {
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<String>()");
        this.clickSubject = subject;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public final TextView getTitleView() {
            return this.titleView;
        }

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Looked up once here so that later binds reuse the same TextView; a layout without
            // this id fails construction.
            View title = view.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(title, "view.findViewById(R.id.title)");
            this.titleView = (TextView) title;
        }
    }
}
