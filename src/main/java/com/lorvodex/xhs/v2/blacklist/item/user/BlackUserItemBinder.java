/*
 * Shows one user row per BlackListUser and reports taps on it. The ViewHolder caches the avatar,
 * nickname and container views. onBindViewHolder draws the user's images as a circular avatar,
 * sets the nickname, and pipes the container's debounced clicks into pairSubject. Every bound row
 * feeds that same subject, so one subscriber to getClickSubject receives (userid, nickname) pairs
 * from all rows in tap order.
 */
package com.lorvodex.xhs.v2.blacklist.item.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.AvatarView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.blacklist.BlackListUser;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import lib.common.framework.binder.BaseRecyclerBinder;
import app.ui.ObservableExtKt;
import app.widgets.ImageParams;
import app.widgets.ImageStyle;

import org.jetbrains.annotations.NotNull;

public final class BlackUserItemBinder extends BaseRecyclerBinder<BlackListUser, BlackUserItemBinder.ViewHolder> {

    /**
     * A PublishSubject replays nothing, so only subscribers already attached when a row is tapped
     * receive its pair.
     */
    public final PublishSubject<Pair<String, String>> pairSubject;

    /**
     * Returns the subject itself rather than a read-only Observable, so holders of it can emit as
     * well as observe.
     */
    @NotNull
    public final PublishSubject<Pair<String, String>> getClickSubject() {
        return this.pairSubject;
    }

    public BlackUserItemBinder() {
        PublishSubject<Pair<String, String>> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create<Pair<String, String>>()");
        this.pairSubject = create;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, @NotNull final BlackListUser item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");

        // ImageStyle.CIRCLE crops the avatar to a circle, and item.getImages() supplies the
        // picture.
        ImageParams imageParams = new ImageParams(item.getImages(), 0, 0, ImageStyle.CIRCLE, 0, 0, null, 0, 0f, 502, null);
        AvatarView.setAvatar(holder.getAvatar(), imageParams, null, null, null, 14, null);
        holder.getNickName().setText(item.getNickname());

        // Debouncing keeps a burst of taps on the row from emitting several pairs.
        Observable<Unit> observable = ObservableExtKt.clicksDebounced$default(holder.getItemContainer(), 0L, 1, null);

        // Each click emits the user's id and nickname
        observable.map(new Function<Unit, Pair<String, String>>() {
            @Override
            public final Pair<String, String> apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                String userid = item.getUserid();
                // A null userid or nickname makes these checks throw inside map. That error is
                // passed on to pairSubject and ends it for every row.
                Intrinsics.checkExpressionValueIsNotNull(userid, "item.userid");
                String nickname = item.getNickname();
                Intrinsics.checkExpressionValueIsNotNull(nickname, "item.nickname");
                return new Pair<>(userid, nickname);
            }
        }).subscribe(pairSubject);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The row is inflated without attaching it to parent, because the RecyclerView attaches it
        // itself.
        View view = inflater.inflate(2131494069, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…t_view_v2, parent, false)");
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final AvatarView avatar;
        public final TextView nickName;
        public final View itemContainer;

        @NotNull
        public final View getItemContainer() {
            return this.itemContainer;
        }

        @NotNull
        public final AvatarView getAvatar() {
            return this.avatar;
        }

        @NotNull
        public final TextView getNickName() {
            return this.nickName;
        }

        /**
         * The casts assume userAvatarView is an AvatarView and userNickName a TextView.
         * blackListItemView is kept as a plain View because it is only used as the click target.
         */
        public ViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View findViewById = view.findViewById(R.id.userAvatarView);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.userAvatarView)");
            this.avatar = (AvatarView) findViewById;
            View findViewById2 = view.findViewById(R.id.userNickName);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.userNickName)");
            this.nickName = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.blackListItemView);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.blackListItemView)");
            this.itemContainer = findViewById3;
        }

    }
}
