/*
 * Shows the empty state of a RecyclerView list. onCreateViewHolder inflates the v2_blacklist_empty
 * layout, and the ViewHolder finds its image and text views once. onBindViewHolder then copies the
 * IconInfo's icon and emptyStr into those views, so a holder must be created before it is bound.
 */
package com.lorvodex.xhs.v2.blacklist.item.empty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhs.R;

import kotlin.jvm.internal.Intrinsics;
import lib.common.framework.binder.BaseRecyclerBinder;
import app.note.share.IconInfo;

import org.jetbrains.annotations.NotNull;

public final class BlackEmptyItemBinder extends BaseRecyclerBinder<IconInfo, BlackEmptyItemBinder.ViewHolder> {

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, @NotNull IconInfo item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");

        // item.icon is used as a drawable resource id, not as a bitmap or URL.
        holder.getIcon().setImageResource(item.icon);
        holder.getEmptyTips().setText(item.emptyStr);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Passing false for attachToRoot leaves attaching to the RecyclerView, while the parent
        // still lets the layout's params resolve against it.
        View view = inflater.inflate(R.layout.v2_blacklist_empty, parent, false);
        // This check throws if inflate returned null, so a holder is never built around a missing
        // view.
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…ist_empty, parent, false)");
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView emptyTips;

        public final TextView getEmptyTips() {
            return this.emptyTips;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        /**
         * Finding the views once here means rebinding a recycled row only sets data. The casts
         * assume emptyImageView is an ImageView and emptyBlackListTips a TextView; otherwise
         * construction throws ClassCastException.
         */
        public ViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            View findViewById = view.findViewById(R.id.emptyImageView);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.emptyImageView)");
            this.icon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.emptyBlackListTips);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.emptyBlackListTips)");
            this.emptyTips = (TextView) findViewById2;
        }

    }
}
