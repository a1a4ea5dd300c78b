/*
 * Packs the HTTP request logs and WebView errors held by BugReporter into one JSON document and
 * exposes it as an attachment named network_log. generateAdditionInfo emits the collector, moves
 * to the IO scheduler and then maps it through createNetworkLogInfo, so the logs are read at
 * subscription time on that scheduler.
 */
package com.lorvodex.xhs.develop.bugreport.reporter.additions.log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorvodex.xhs.develop.bugreport.BugReporter;
import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;

import java.io.ByteArrayInputStream;
import java.util.List;

import net.mivetra.RequestInfo;
import app.webview.bridge2.WebErrorInfo;

import io.reactivex.Observable;

import app.push.dispatch.ThreadManager;

/**
 * 收集http和webview请求日志。
 * 收集后被序列化成json字符串
 */
public class NetworkLogCollector implements AdditionInfo.Collector {
    /**
     * Takes the collector as a parameter so it fits the map step as a method reference; the
     * declared Exception lets RxJava turn failures into onError.
     */
    public static LogInfo createNetworkLogInfo(NetworkLogCollector thiz) throws Exception {
        NetLog expConfig = new NetLog(BugReporter.INSTANCE.getHttpLogs(), BugReporter.INSTANCE.getWebViewErrors());
        Gson gson = new Gson();
        String json = gson.toJson(expConfig);

        OneCopyLogBuffer buffer = new OneCopyLogBuffer(json.length());
        buffer.append(json);

        // Shares the buffer's array rather than copying it; the count bounds the stream to the
        // bytes written.
        ByteArrayInputStream fileInStream = new ByteArrayInputStream(
                buffer.getBuf(), 0, buffer.getCount());
        LogInfo it = new LogInfo(fileInStream, "network_log", "网络错误日志.json");
        return it;
    }

    @Override
    public Observable<? extends AdditionInfo> generateAdditionInfo() {
        return Observable.just(this)
                .observeOn(ThreadManager.ioScheduler())
                .map(NetworkLogCollector::createNetworkLogInfo);
    }

    public static class NetLog {
        @SerializedName("httpLogs")
        public final List<RequestInfo> httpLogs;
        @SerializedName("webViewErrors")
        public final List<WebErrorInfo> webViewErrors;

        public NetLog(List<RequestInfo> httpLogs, List<WebErrorInfo> webViewErrors) {
            this.httpLogs = httpLogs;
            this.webViewErrors = webViewErrors;
        }
    }
}
