/*
 * Binds SettingTitleItem entries to clickable text rows and republishes each click as that item's
 * title on clickSubject. onCreateViewHolder inflates a row layout and the holder looks up its
 * title TextView once. onBindViewHolder sets the text, picks a themed trailing icon, dims one
 * particular title for some accounts, and routes clicks through TitleTextMapper into the shared
 * subject. Callers subscribe via getClickSubject to learn which title was tapped.
 */
package com.lorvodex.xhs.v2.setting.item.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhs.app.XhsApplication;

import app.core.account.AppConfig;
import app.setting.main.item.SettingTitleItem;
import lib.common.framework.binder.BaseRecyclerBinder;
import l.f0.w1.skin.ThemeUtils;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import tv.danmaku.ijk.media.player.R;

public final class SettingTextItemBinder extends BaseRecyclerBinder<SettingTitleItem, SettingTextItemBinder.ViewHolder> {
    /**
     * One subject shared by all rows; a PublishSubject only delivers titles emitted after a
     * subscriber joins, so listeners must subscribe before clicks happen.
     */
    @NotNull
    public final PublishSubject<String> clickSubject;

    public SettingTextItemBinder() {
        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<String>()");
        clickSubject = subject;
    }

    @NotNull
    public final PublishSubject<String> getClickSubject() {
        return clickSubject;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, @NotNull SettingTitleItem item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        holder.getTitle().setText(item.getTitle());
        TextView title = holder.getTitle();
        String curString = item.getTitle();
        Context appContext = XhsApplication.Companion.getAppContext();
        // Default icon, replaced only when the title equals one specific string resource; if the
        // app context is null the title is compared with null, so a non-null title keeps the
        // default.
        int iconRes = 2131232039;
        if (Intrinsics.areEqual((Object) curString, (Object) (appContext != null ? appContext.getString(2131824539) : null))) {
            iconRes = 2131234290;
        }
        Drawable drawable = ThemeUtils.getSkinDrawable(iconRes);
        Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
        // width and height before being placed at the end of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        title.setCompoundDrawables(null, null, drawable, null);
        // Dims that same matched title to 30% opacity when the current user's info reports
        // isRecommendIllegal; alpha is not otherwise set here.
        if (AppConfig.AccountManager2.getUserInfo().isRecommendIllegal()) {
            String curString2 = item.getTitle();
            Context appContext2 = XhsApplication.Companion.getAppContext();
            if (Intrinsics.areEqual((Object) curString2, (Object) (appContext2 != null ? appContext2.getString(2131824539) : null))) {
                holder.getTitle().setAlpha(0.3f);
            }
        }
        // Each click emits Unit, TitleTextMapper turns it into this item's title, and the title is
        // pushed into clickSubject.
        RxView.clicks(holder.getTitle()).map(new TitleTextMapper(item)).subscribe((Observer) clickSubject);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View rootView = inflater.inflate(2131494075, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "inflater.inflate(R.layou…ing_arrow, parent, false)");
        return new ViewHolder(rootView);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView title;

        public ViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View findViewById = view.findViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.title)");
            this.title = (TextView) findViewById;
        }

        @NotNull
        public final TextView getTitle() {
            return this.title;
        }
    }
}
