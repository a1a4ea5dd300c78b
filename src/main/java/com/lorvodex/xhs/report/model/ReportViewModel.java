/*
 * Supplies the list of report reasons for a target type and sends a finished report.
 * loadReportData picks the source: the danmaku type fetches its reasons through DanmakuRepo, and
 * every other type parses the ReportConfig.json asset and takes one section by type.
 * findReportByName maps that same list to its first entry with a matching name. submitReport
 * passes its arguments to the common service's report call, and the data source is reached through
 * the static Companion instance.
 */
package com.lorvodex.xhs.report.model;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.net.service.ServiceLocator;

import com.lorvodex.xhs.report.bean.ReportType;
import com.lorvodex.skynet.gson.GsonHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.modules.feed.video.danmaku.repo.DanmakuRepo;
import app.modules.feed.video.danmaku.repo.model.DanmakuReportResult;
import lib.core.model.ApiResult;
import app.modules.entities.ReportConfig;
import app.core.model.ReportItem;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;

/**
 * 数据加载的工具类
 */
public final class ReportViewModel extends ViewModel {

    public static final class ReportDataSource {

        /**
         * 加载举报配置的数据源
         *
         * @param activity 需要使用的上下文
         * @param type     类型
         * @return 举报配置项
         */
        public final Observable<ArrayList<ReportItem>> loadReportData(Context activity,
                final String type) {
            // Raw type, so the repo branch and the config branch can share one variable; both emit
            // ArrayList<ReportItem>.
            Observable result;
            // Objects.equals tolerates a null type, which then goes to the config branch and fails
            // there.
            if (Objects.equals(type, ReportType.INSTANCE.getTYPE_DANMAKU())) {
                // 弹幕的举报类型是请求接口
                result = new DanmakuRepo().getDanmakuReport().map(DanmakuReportMapper.INSTANCE);
            } else {
                // 其他使用本地配置
                result = Observable.just(activity).map(new ReportConfigLoader(type));
            }
            return result;
        }


        /**
         * 根据名称匹配ReportItem
         * @param activity 上下文
         * @param type 举报源
         * @param name 举报名称
         */
        public final Observable<Object> findReportByName(Context activity, String type, String name) {
            // Example: if the list holds an entry named "spam", that ReportItem is emitted; if no
            // name matches, Unit.INSTANCE is emitted instead, hence the Object type.
            return loadReportData(activity, type).map(new ReportNameFilter(name));
        }

        /**
         * 读取本地配置文件的转换
         */
        private static final class ReportConfigLoader implements Function<Context, ArrayList<ReportItem>> {

            ReportConfigLoader(String type) {
                this.type = type;
            }

            @Override
            public final ArrayList<ReportItem> apply(Context it) throws Exception {
                try {
                    InputStream open = it.getAssets().open("ReportConfig.json");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(open));
                    final ReportConfig reportConfig = GsonHelper.getGson().fromJson(reader, ReportConfig.class);
                    // group_chat reuses the user section and group_chat_message reuses the message
                    // section; danmaku never gets here, and a null type throws before any case is
                    // matched.
                    switch (type) {
                        case ReportType.TYPE_COMMENT: return reportConfig.getCommentReport();
                        case ReportType.TYPE_NOTE: return reportConfig.getNoteReport();
                        case ReportType.TYPE_USER: return reportConfig.getUserReport();
                        case ReportType.TYPE_BOARD: return reportConfig.getBoardReport();
                        case ReportType.TYPE_MESSAGE: return reportConfig.getMessageReport();
                        case ReportType.TYPE_GROUP_CHAT_MESSAGE: return reportConfig.getMessageReport();
                        case ReportType.TYPE_GROUP_CHAT : return reportConfig.getUserReport();
                        default : throw new Exception("type not in config") ;
                    }
                } catch (Exception e) {
                    throw new Exception("read ReportConfig error",e);
                }
            }

            private final String type;
        }

        private static final class DanmakuReportMapper implements Function<DanmakuReportResult, ArrayList<ReportItem>> {

            /**
             * Stateless, so one shared instance serves every danmaku load.
             */
            public static final DanmakuReportMapper INSTANCE = new DanmakuReportMapper();

            @Override
            public final ArrayList<ReportItem> apply(DanmakuReportResult it) {
                return it.getReportDanmaku();
            }
        }

        private static final class ReportNameFilter implements Function<ArrayList<ReportItem>, Object> {
            public ReportNameFilter(String reportName) {
                this.name = reportName;
            }

            @Override
            public final Object apply(ArrayList<ReportItem> it) {
                // Linear scan where the first equal name wins, so later duplicates are never
                // returned; Objects.equals also lets a null name match an entry whose name is
                // null.
                Iterator iterator = it.iterator();
                Object result;
                do {
                    if (!iterator.hasNext()) {
                        // Unit.INSTANCE marks no match because RxJava 2 does not allow map to emit
                        // null.
                        result = Unit.INSTANCE;
                        break;
                    }
                    Object elementKey = iterator.next();
                    ReportItem item = (ReportItem)elementKey;
                    if (Objects.equals(item.getName(), this.name)) {
                        result = elementKey;
                        break;
                    }
                } while(true);

                return result;
            }

            private final String name;
        }
    }


    /**
     * The data source holds no fields, so one shared instance serves all loads.
     */
    public static final ReportDataSource Companion = new ReportDataSource();

    /**
     * Arguments are passed through in the same order, with no checks made here.
     */
    public final Observable<ApiResult> submitReport(String oid, String reportType, String reportReason, String reasonDesc, String images, String targetContent, String source) {
        return ServiceLocator.commonService().report(oid, reportType, reportReason, reasonDesc, images, targetContent, source);
    }
}
