/*
 * DiffUtil receives the old and new item lists and only reads them. It first pairs items with
 * areItemsTheSame, then asks areContentsTheSame for each pair. For pairs whose contents differ, it
 * asks getChangePayload what to rebind.
 */
package com.lorvodex.xhs.ui.message.notificationV2.repo;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.notification.model.FooterState;
import app.notification.model.NotificationBean;

/**
 * The difference between two pages of the notification list (notices and a trailing footer).
 * Notices are the same item when their ids match, and unchanged when equal; the footer is one
 * item, and a footer that turned into THE_END changes with the END payload, so only its text is
 * rebound.
 */
public final class MsgNotificationDiffCalculate extends DiffUtil.Callback {

    public enum ChangePayload {
        END
    }

    private final List<Object> oldList;
    private final List<Object> newList;

    public MsgNotificationDiffCalculate(List<Object> oldList, List<Object> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        if (oldItem instanceof NotificationBean && newItem instanceof NotificationBean) {
            return ((NotificationBean) oldItem).getId().equals(((NotificationBean) newItem).getId());
        }
        // A notice never pairs with a footer, and any two footers always pair, whatever their
        // states.
        return oldItem instanceof FooterState && newItem instanceof FooterState;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // This relies on the items' own equals. A notice whose equals ignores a field will not be
        // redrawn when only that field changes.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object newItem = newList.get(newItemPosition);
        // Example: if the old footer is in any state other than THE_END and the new one is
        // THE_END, the result is END. A footer that stays THE_END, or any notice, gives null,
        // which asks for a full rebind.
        if (newItem == FooterState.THE_END && oldList.get(oldItemPosition) != FooterState.THE_END) {
            return ChangePayload.END;
        }
        return null;
    }
}
