/*
 * Tells DiffUtil how settings-list entries match between an old and a new list. Items match only
 * when both sides are the same kind and their texts agree: dual-text items by left and right text,
 * unsupported and title items by title, and strings only when both are empty. Content equality
 * reuses that same test.
 */
package com.lorvodex.xhs.v2.setting;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.setting.main.item.SettingDualTextItem;
import app.setting.main.item.SettingTitleItem;
import app.setting.main.item.SettingUnsupportedItem;

public final class SettingItemDiff extends DiffUtil.Callback {

    public final List<Object> oldList;
    public final List<Object> newList;

    public SettingItemDiff(List<? extends Object> mOldList, List<? extends Object> mNewList) {
        this.oldList = (List<Object>) mOldList;
        this.newList = (List<Object>) mNewList;
    }

    public int getNewListSize() {
        return this.newList.size();
    }

    public int getOldListSize() {
        return this.oldList.size();
    }

    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        Object oldItem = this.oldList.get(oldPosition);
        Object newItem = this.newList.get(newPosition);
        // Example: old ("A","B") against new ("A","C") differs in right text, so this returns
        // false and DiffUtil treats the row as removed and reinserted rather than changed.
        if ((oldItem instanceof SettingDualTextItem) && (newItem instanceof SettingDualTextItem)) {
            SettingDualTextItem settingDualTextItem = (SettingDualTextItem) oldItem;
            String leftText = settingDualTextItem.getLeftText();
            SettingDualTextItem settingDualTextItem2 = (SettingDualTextItem) newItem;
            if (!TextUtils.equals(leftText, settingDualTextItem2.getLeftText()) || !TextUtils.equals(settingDualTextItem.getRightText(), settingDualTextItem2.getRightText())) {
                return false;
            }
        } else if ((oldItem instanceof SettingUnsupportedItem) && (newItem instanceof SettingUnsupportedItem)) {
            return TextUtils.equals(((SettingUnsupportedItem) oldItem).getTitle(), ((SettingUnsupportedItem) newItem).getTitle());
        } else {
            if ((oldItem instanceof SettingTitleItem) && (newItem instanceof SettingTitleItem)) {
                return TextUtils.equals(((SettingTitleItem) oldItem).getTitle(), ((SettingTitleItem) newItem).getTitle());
            }
            // Two empty-string entries count as the same item
            if (!(oldItem instanceof String) || !(newItem instanceof String) || !"".equals(oldItem) || !"".equals(newItem)) {
                // Any other pairing, such as two non-empty strings or two items of different
                // kinds, ends here as false.
                return false;
            }
        }
        return true;
    }

    /**
     * Since contents use the same test, a matched pair never gets a change callback, because any
     * text difference already counts as a different item.
     */
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return areItemsTheSame(oldPosition, newPosition);
    }
}
