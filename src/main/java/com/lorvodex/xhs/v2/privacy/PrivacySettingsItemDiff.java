/*
 * Compares an old and a new list of privacy settings rows for DiffUtil. DiffUtil calls the size
 * getters and then the comparison methods by index to work out the updates for the RecyclerView.
 */
package com.lorvodex.xhs.v2.privacy;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.privacy.settings.PrivacySettingsArrowBean;
import app.privacy.settings.PrivacySwitchItem;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsItemDiff extends DiffUtil.Callback {
    public final List<Object> mNewList;
    public final List<Object> mOldList;

    public PrivacySettingsItemDiff(List<? extends Object> oldList, List<? extends Object> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "mOldList");
        Intrinsics.checkParameterIsNotNull(newList, "mNewList");
        // The lists are stored by reference, not copied, so they must stay unchanged while
        // DiffUtil reads them.
        this.mOldList = (List<Object>) oldList;
        this.mNewList = (List<Object>) newList;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents count as equal exactly when items do, so a changed row is never matched as the
        // same item. It shows up as a removal plus an insertion rather than as a change.
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean result;
        Object oldItem = this.mOldList.get(oldItemPosition);
        Object newItem = this.mNewList.get(newItemPosition);
        // Arrow rows match on text alone; for example, two beans both with text "A" match,
        // whatever else differs.
        if ((oldItem instanceof PrivacySettingsArrowBean) && (newItem instanceof PrivacySettingsArrowBean)) {
            return Intrinsics.areEqual((Object) ((PrivacySettingsArrowBean) oldItem).getText(), (Object) ((PrivacySettingsArrowBean) newItem).getText());
        }
        // Switch rows must match in both text and checked state, so toggling a switch makes the
        // old and new rows different items.
        if ((oldItem instanceof PrivacySwitchItem) && (newItem instanceof PrivacySwitchItem)) {
            result = Intrinsics.areEqual((Object) ((PrivacySwitchItem) oldItem).getText(), (Object) ((PrivacySwitchItem) newItem).getText())
                    && ((PrivacySwitchItem) oldItem).isChecked() == ((PrivacySwitchItem) newItem).isChecked();
        } else {
            // Two strings match by equals. Any other pairing, including rows of different kinds,
            // never matches.
            result = ((oldItem instanceof String) && (newItem instanceof String)) ? Intrinsics.areEqual(oldItem, newItem) : false;
        }
        return result;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.mNewList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.mOldList.size();
    }
}
