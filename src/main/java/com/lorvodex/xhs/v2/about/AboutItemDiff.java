/*
 * Tells DiffUtil how two lists of about items differ, using equals both for item identity and for
 * content. Because the two checks are the same, an edited item never matches its old self and
 * shows up as a removal plus an insertion rather than a change. Both lists are held by reference,
 * not copied.
 */
package com.lorvodex.xhs.v2.about;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AboutItemDiff extends DiffUtil.Callback {
    public final List<Object> oldItems;
    public final List<Object> newItems;

    public int getOldListSize() {
        return this.oldItems.size();
    }

    public int getNewListSize() {
        return this.newItems.size();
    }

    public boolean areItemsTheSame(int pos1, int pos2) {
        return Intrinsics.areEqual(this.oldItems.get(pos1), this.newItems.get(pos2));
    }

    public boolean areContentsTheSame(int pos1, int pos2) {
        return this.areItemsTheSame(pos1, pos2);
    }

    public AboutItemDiff(List<? extends Object> oldList, List<? extends Object> newList) {
        super();
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldItems = (List) oldList;
        this.newItems = (List) newList;
    }
}
