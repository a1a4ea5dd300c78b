/*
 * Message-list adapter mapping each row to a holder type: NotifyItem rows give getIntType,
 * IconInfo gives 9, a string equal to "end" the footer type and anything else the default. Types 1
 * to 8 become CommonMsgItem rows, each given a BaseMsgV2ItemPresenter built from the context, the
 * row view and the current pageName. Rows created before setPageName or setMessageType keep the
 * earlier values.
 */
package com.lorvodex.xhs.ui.message.inner.v2;

import android.content.Context;

import app.message.notify.holder.NotifyEntryHolder;
import app.message.notify.holder.NotifyFooterHolder;
import app.message.notify.holder.NotifyTipHolder;
import message.list.refresh.CommonMsgItem;
import app.core.main.message.notify.inner.v2.item.MsgV2ItemView;
import message.item.presenter.BaseMsgV2ItemPresenter;
import app.report.tag.NotifyItem;
import app.note.share.IconInfo;
import app.widgets.adapter.AdapterItem;
import app.widgets.adapter.SimpleAdapterItem;

import com.lorvodex.widgets.adapter.CommonRvAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MsgV2Adapter extends CommonRvAdapter<Object> {
    /**
     * The same 1000 and 2000 codes MsgAdapter uses for entry and footer rows.
     */
    public final int defaultType = 1000;
    public final Context context;
    public final int endType = 2000;
    public NotifyEntryHolder.EntryAction messageType;
    /**
     * Defaults to the like-and-collect page name until setPageName replaces it.
     */
    public String pageName;

    public MsgV2Adapter(List<? extends Object> dataList, Context context) {
        super((List<Object>) dataList);
        Intrinsics.checkParameterIsNotNull(dataList, "dataList");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.pageName = "chat_like_collect_page";
    }

    /**
     * Same as addItems for a single row; null is rejected.
     */
    public final void addItem3(Object itemData) {
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        getData().add(itemData);
        notifyDataSetChanged();
    }

    public final void setPageName(String pageName) {
        Intrinsics.checkParameterIsNotNull(pageName, "<set-?>");
        this.pageName = pageName;
    }

    public final void addItems(List<?> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        getData().addAll(list);
        notifyDataSetChanged();
    }

    public final void setMessageType(NotifyEntryHolder.EntryAction entryAction) {
        this.messageType = entryAction;
    }

    @Override
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    public void remove(Object itemData) {
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        getData().remove(itemData);
        notifyDataSetChanged();
    }

    @Override
    public AdapterItem<?> createItem(int i) {
        SimpleAdapterItem commonMsgItem;
        // Every type from 1 to 8 builds the same CommonMsgItem; the NotifyItem type only selects
        // this branch.
        if (i == 1) {
            commonMsgItem = new CommonMsgItem();
        } else if (i == 2) {
            commonMsgItem = new CommonMsgItem();
        } else if (i == 3) {
            commonMsgItem = new CommonMsgItem();
        } else if (i == 4) {
            commonMsgItem = new CommonMsgItem();
        } else if (i == 5) {
            commonMsgItem = new CommonMsgItem();
        } else if (i == 6) {
            commonMsgItem = new CommonMsgItem();
        } else if (i == 7) {
            commonMsgItem = new CommonMsgItem();
        } else if (i == 8) {
            commonMsgItem = new CommonMsgItem();
        } else if (i == 9) {
            // Type 9, which getItemType gives IconInfo, shows the tip holder.
            commonMsgItem = new NotifyTipHolder();
        } else if (i == this.defaultType) {
            commonMsgItem = new NotifyEntryHolder(this.messageType);
        } else if (i == this.endType) {
            commonMsgItem = new NotifyFooterHolder();
        } else {
            // Unknown types fall back to the same entry holder as the default type.
            commonMsgItem = new NotifyEntryHolder(this.messageType);
        }
        // Only CommonMsgItem rows get a presenter; the row is passed as its MsgV2ItemView.
        if (commonMsgItem instanceof CommonMsgItem) {
            ((CommonMsgItem) commonMsgItem).setPresenter(new BaseMsgV2ItemPresenter(this.context, (MsgV2ItemView) commonMsgItem, this.pageName));
        }
        return commonMsgItem;
    }

    @Override
    public int getItemType(Object item) {
        if (item instanceof NotifyItem) {
            return ((NotifyItem) item).getIntType();
        }
        if (item instanceof IconInfo) {
            return 9;
        }
        // Uses equals, so any string with content "end" becomes the footer.
        return Intrinsics.areEqual(item, (Object) "end") ? this.endType : this.defaultType;
    }
}
