/*
 * Tells DiffUtil how the blacklist screen's mixed list of icon rows, users and loading rows
 * changed between two snapshots. Items match only when both are of the same kind: icons by their
 * emptyStr value, users by user id, loading rows by their loading flag; any other pair counts as
 * different.
 */
package com.lorvodex.xhs.v2.blacklist;

import androidx.recyclerview.widget.DiffUtil;

import app.note.share.IconInfo;

import app.loading.model.LoadingItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BlackListItemDiff extends DiffUtil.Callback {

    public final List<Object> oldList;
    public final List<Object> newList;

    /**
     * Contents are judged by the same key as identity, so a user with an unchanged id counts as
     * unchanged even if its other fields differ.
     */
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.areItemsTheSame(oldItemPosition, newItemPosition);
    }

    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (oldItem instanceof IconInfo && newItem instanceof IconInfo) {
            // Intrinsics.areEqual treats two nulls as equal, so two icons whose emptyStr are both
            // null match.
            return Intrinsics.areEqual((Object) ((IconInfo) oldItem).emptyStr, (Object) ((IconInfo) newItem).emptyStr);
        } else if (oldItem instanceof BlackListUser && newItem instanceof BlackListUser) {
            return Intrinsics.areEqual((Object) ((BlackListUser) oldItem).getUserid(), (Object) ((BlackListUser) newItem).getUserid());
        } else {
            // A loading row paired with any non-loading item falls through to false.
            if (oldItem instanceof LoadingItem) {
                if (newItem instanceof LoadingItem) {
                    return (((LoadingItem) oldItem).getLoading() == ((LoadingItem) newItem).getLoading());
                }
            }
            return false;
        }
    }

    public int getOldListSize() {
        return this.oldList.size();
    }

    public int getNewListSize() {
        return this.newList.size();
    }

    public BlackListItemDiff(List<? extends Object> oldList, List<? extends Object> newList) {
        super();
        Intrinsics.checkParameterIsNotNull(oldList, "mOldList");
        Intrinsics.checkParameterIsNotNull(newList, "mNewList");
        this.oldList = (List) oldList;
        this.newList = (List) newList;
    }

}
