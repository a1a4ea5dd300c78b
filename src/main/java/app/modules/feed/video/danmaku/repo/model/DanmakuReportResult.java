/*
 * Gson model holding one list of reasons under "report_danmaku".
 */
package app.modules.feed.video.danmaku.repo.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.core.model.ReportItem;

/**
 * The server's report reasons for a danmaku (a comment shown over a video). Missing reasons read
 * as an empty list.
 */
public class DanmakuReportResult {
    @SerializedName("report_danmaku")
    public ArrayList<ReportItem> reportDanmaku;

    public final ArrayList<ReportItem> getReportDanmaku() {
        // When the field is null, a fresh empty list is returned on each call, so additions to it
        // are lost.
        return reportDanmaku != null ? reportDanmaku : new ArrayList<>();
    }
}
