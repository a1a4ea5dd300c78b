package com.lorvodex.xhs.report.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvodex.entities.ReportBean;
import com.lorvodex.matrix.notedetail.r10.entities.DislikeBean;

import app.report.ReportHelper;
import app.core.model.ReportItem;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles each emission from the dislike lookup that reportDislike starts. Anything that is not a
 * ReportItem is ignored. For a "note" report it sends the chosen reason through ReportHelper.
 * Whenever the item has a further level, it opens ReportDetailActivity again, built from the item
 * and the stored dislike fields. The context is cast to AppCompatActivity, which reportDislike
 * checks before subscribing.
 */
public final class ReportSearchConsumer<T> implements Consumer<Object> {
    public final int index;
    public final DislikeBean bean;
    public final String oid;
    public final Context context;
    public final String type;
    public final String uuid;

    public ReportSearchConsumer(String type, String uuid, String oid, int index, Context context, DislikeBean bean) {
        this.type = type;
        this.uuid = uuid;
        this.oid = oid;
        this.index = index;
        this.context = context;
        this.bean = bean;
    }

    @Override
    public final void accept(Object instance) {
        if (instance instanceof ReportItem) {
            // Only the literal type "note" sends the reason. Every other type goes straight to the
            // next-level check.
            if (Intrinsics.areEqual((Object) this.type, (Object) "note")) {
                ReportHelper.INSTANCE.reportCommentWithReason(((ReportItem) instance).getName(), this.uuid, this.oid, this.index);
            }

            // This check is independent of the one above, so a note item with further levels is
            // both reported and opened.
            if (((ReportItem) instance).getHasNext()) {
                // needRefresh is always false on this path. The two empty strings and the
                // dislike's title fill the rest of the new ReportBean.
                ReportDetailActivity.Companion.openReport(((AppCompatActivity) this.context), new ReportBean(this.oid,
                        ((ReportItem) instance).getType(), ((ReportItem) instance).getName(), "", "",
                        ((ReportItem) instance).getContents(), this.bean.getTitle(), this.type), this.uuid, false,
                        this.index);
            }
        }

    }
}
