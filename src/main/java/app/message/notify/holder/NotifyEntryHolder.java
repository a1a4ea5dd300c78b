/*
 * A header entry row that inflates a fixed layout and binds no data. A click posts the holder's
 * EntryAction on RxBus, and subscribers tell entries apart by the enum value each holder was built
 * with.
 */
package app.message.notify.holder;

import com.lorvodex.xhs.R;
import app.message.notify.holder.NotifyEntryHolder.EntryAction;

import android.view.View;

import app.eventbus.RxBus;
import app.widgets.adapter.SimpleAdapterItem;
import app.widgets.adapter.ViewHolder;

public class NotifyEntryHolder extends SimpleAdapterItem<Object> {

    public EntryAction action;

    public NotifyEntryHolder(EntryAction action) {
        this.action = action;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_header_entry_new;
    }

    @Override
    public void onBindDataView(ViewHolder viewHolder, Object data, int position) {

    }

    @Override
    public void onClick(View v) {
        RxBus.post(action);
    }

    /**
     * The values are posted as bus events on click, so each constant identifies one entry row to
     * subscribers.
     */
    public static enum EntryAction {
        LIKE,
        METION,
        FOLLOW,
        NOTIFICATION
    }
}
