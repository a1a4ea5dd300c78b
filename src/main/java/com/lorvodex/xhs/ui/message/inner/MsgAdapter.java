/*
 * Adapter over a mixed list: NotificationBean rows use their own type code, IconInfo is the
 * empty-state tip, the string "end" is the footer, and anything else falls to the entry row. Every
 * mutator edits getData() and calls notifyDataSetChanged, rebinding the whole list.
 */
package com.lorvodex.xhs.ui.message.inner;

import android.content.Context;

import app.message.service.MessageTag;
import app.message.notify.holder.NotifyCardHolder;
import app.message.notify.holder.NotifyEntryHolder;
import app.message.notify.holder.NotifyFooterHolder;
import app.message.notify.holder.NotifyTipHolder;
import app.message.notify.holder.UserFollowItem;
import app.report.tag.NotificationBean;
import app.note.share.IconInfo;
import app.widgets.adapter.AdapterItem;

import com.lorvodex.widgets.adapter.CommonRvAdapter;

import java.util.List;

public class MsgAdapter extends CommonRvAdapter<Object> {
    /**
     * Handed to each NotifyEntryHolder made after it is set.
     */
    public NotifyEntryHolder.EntryAction messageType;

    public MsgAdapter(List<Object> dataList, Context context, MessageTag messageType2) {
        super(dataList);
        setData(dataList);
    }

    public void addItems(List<?> list) {
        getData().addAll(list);
        notifyDataSetChanged();
    }

    public void addItem2(Object object) {
        getData().add(object);
        notifyDataSetChanged();
    }

    public void setMessageType(NotifyEntryHolder.EntryAction messageType2) {
        this.messageType = messageType2;
    }

    @Override
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    public void remove(Object object) {
        getData().remove(object);
        notifyDataSetChanged();
    }

    @Override
    public AdapterItem createItem(int type) {
        // Types 8, 9 and 11 get dedicated holders; other bean types and the 1000 default get an
        // entry holder.
        switch (type) {
            case 2000:
                return new NotifyFooterHolder();
            case 8:
                return new UserFollowItem();
            case 9:
                return new NotifyCardHolder();
            case 11:
                return new NotifyTipHolder();
            default:
                return new NotifyEntryHolder(messageType);
        }
    }

    @Override
    public int getItemType(Object object) {
        if (object instanceof NotificationBean) {
            return ((NotificationBean) object).getType();
        }
        if (object instanceof IconInfo) {
            return 11;
        }
        // Reference comparison: the footer matches when the "end" literal itself is added, as
        // MsgActivity does, since Java interns string literals.
        return object == "end" ? 2000 : 1000;
    }
}
