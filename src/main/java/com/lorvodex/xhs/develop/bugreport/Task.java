/*
 * Builds and submits one bug report. create fills the reporter, business and description fields,
 * and seeds the collector list with network, config and bundle collectors ahead of any supplied by
 * the caller. send runs every collector, tolerating errors and timeouts, and merges their
 * non-empty outputs into a ReportInfo enriched with static app and device data. On a background
 * scheduler it then posts the issue and, if the server returns error 0, uploads each addition as
 * an attachment. Network calls block the scheduler thread, and failures end as Issue.EMPTY instead
 * of stream errors.
 */
package com.lorvodex.xhs.develop.bugreport;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.xhs.develop.bugreport.entity.Attachment;
import com.lorvodex.xhs.develop.bugreport.entity.Issue;
import com.lorvodex.xhs.develop.bugreport.reporter.AdditionInfo;
import com.lorvodex.xhs.develop.bugreport.reporter.ReportInfo;
import com.lorvodex.xhs.develop.bugreport.reporter.additions.log.ConfigInfoCollector;
import com.lorvodex.xhs.develop.bugreport.reporter.additions.log.NetworkLogCollector;
import com.lorvodex.xhs.develop.bugreport.reporter.additions.log.ReactBundlesCollector;

import io.sentry.android.xingin.XYSentry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.account.AppConfig;
import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;
import app.utils.log.LogUploader;
import base.infra.pages.track.PageTracker;
import app.util.IoUtils;
import app.push.dispatch.ThreadManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Task {
    public String buzi;
    public String desc;
    public String reporter;
    public static final String tag = "BugReport-Task";
    public final List<AdditionInfo.Collector> mAdditionInfoCollectors = new LinkedList();

    public Observable<Issue> send() {
        logDebug("start send");
        List<Observable<AdditionInfo>> additionList = new LinkedList<>();
        for (AdditionInfo.Collector collector : this.mAdditionInfoCollectors) {
            // Each collector gets one retry, then a 60-second limit. Any remaining error also
            // becomes AdditionInfo.EMPTY, so one failing collector does not fail the zip. The map
            // is an identity step.
            additionList.add(collector.generateAdditionInfo().map((AdditionInfo info) -> info).retry(1L).timeout(60L, TimeUnit.SECONDS, observer -> {
                // A collector that times out contributes an empty addition.
                observer.onNext(AdditionInfo.EMPTY);
                observer.onComplete();
            }).onErrorReturn(throwable -> AdditionInfo.EMPTY));
        }
        logDebug("send: addition count: " + additionList.size());
        // zip pairs the first item from every collector stream. EMPTY placeholders are then
        // filtered out, so with three collectors where one timed out, the list holds two entries.
        // Source order is kept.
        Observable<List<AdditionInfo>> zip = Observable.zip(additionList, objects -> {
            List<AdditionInfo> infos = new LinkedList<>();
            for (Object obj : objects) {
                if (obj instanceof AdditionInfo && obj != AdditionInfo.EMPTY) {
                    infos.add((AdditionInfo) obj);
                }
            }
            return infos;
        });
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.desc = this.desc;
        reportInfo.buzi = this.buzi;
        reportInfo.reporter = this.reporter;
        // collectStaticInfo runs after the first observeOn, off the subscriber's thread. The
        // merged report then moves to another scheduler thread for the blocking network calls. Any
        // error in the chain is turned into Issue.EMPTY.
        return Observable.just(reportInfo).observeOn(ThreadManager.createScheduler()).doOnNext(info -> collectStaticInfo(info)).zipWith(zip, (info, additions) -> {
            logDebug("send: all addition returned");
            if (additions != null) {
                info.additions.addAll(additions);
            }
            return info;
        }).observeOn(ThreadManager.createScheduler()).map(this::sendReport).onErrorReturn(throwable -> Issue.EMPTY);
    }

    /**
     * A null from the server step is mapped to Issue.EMPTY because RxJava's map rejects null
     * results.
     */
    public Issue sendReport(ReportInfo reportInfo) throws Exception {
        Issue sendReportInfoToServer = sendReportInfoToServer(reportInfo);
        return sendReportInfoToServer != null ? sendReportInfoToServer : Issue.EMPTY;
    }

    /**
     * Waits for the call (the API's calls run on their own executor); returns null if it fails.
     * The caller treats null as failure.
     */
    private final Issue sendInfo(ReportInfo reportData) {
        // Holds the issue delivered by the subscription.
        final Issue[] issues = {null};
        ((Api) XhsApi.INSTANCE.createApi(Api.class)).issue(reportData).blockingSubscribe(issue -> issues[0] = issue, throwable -> {
        });
        logDebug("sendInfo: returned: " + issues[0]);
        return issues[0];
    }

    /**
     * Returns null when issue creation failed. It returns the server's Issue unchanged when the
     * error field is nonzero, and in that case nothing is uploaded.
     */
    private final Issue sendReportInfoToServer(ReportInfo reportInfo) {
        logDebug("sendReportInfoToServer");
        Issue sendInfo = sendInfo(reportInfo);
        if (sendInfo == null) {
            logError("creating issue failed");
            return null;
        }
        // Attachments are indexed by list position. For example, the third addition without a
        // filename is named attachment-2. Each addition is cleaned up after its upload attempt,
        // whether or not the upload succeeded.
        if (sendInfo.error == 0) {
            List<AdditionInfo> list = reportInfo.additions;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    AdditionInfo additionInfo = list.get(i);
                    uploadFile(additionInfo, sendInfo, i);
                    additionInfo.cleanup();
                }
            }
        }
        return sendInfo;
    }

    /**
     * Returns null when there is no addition or issue, no stream, no available bytes, a copy
     * failure or a failed upload. Otherwise it returns the server's Attachment.
     */
    private final Attachment uploadFile(AdditionInfo additionInfo, Issue issue, int i) {
        int i2;
        if (additionInfo != null && issue != null) {
            logDebug("uploadFile: additionInfo: " + additionInfo.getName());
            InputStream inputStream = additionInfo.getInputStream();
            if (inputStream == null) {
                return null;
            }
            try {
                i2 = inputStream.available();
            } catch (IOException unused) {
                i2 = 0;
            }
            // A stream that reports zero available bytes, or throws from available, is skipped
            // without being read.
            if (i2 <= 0) {
                return null;
            }
            // available only sizes the initial buffer. copyStream reads the whole stream, and the
            // buffer grows as needed.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(i2);
            try {
                IoUtils.copyStream(inputStream, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // The upload sends the issue id as form field "issue" and the bytes as form field
                // "file" with a generic binary media type. blockingSubscribe holds this thread
                // until the call ends.
                String filename = additionInfo.getFilename();
                String attachmentName = filename != null ? filename : "attachment-" + i;
                // Holds the attachment delivered by the subscription.
                final Attachment[] attachmentArr = {null};
                ((Api) XhsApi.INSTANCE.createUploadApi(Api.class)).uploadFile(MultipartBody.Part.createFormData("issue", issue.id), MultipartBody.Part.createFormData("file", attachmentName, RequestBody.create(MediaType.get("application/octet-stream"), byteArray))).blockingSubscribe(attachment -> {
                    attachmentArr[0] = attachment;
                    logDebug("uploadFile: succeed: " + attachment);
                }, Task::logUploadFailure, () -> logUploadComplete(attachmentName));
                // Stays null when the upload failed.
                return attachmentArr[0];
            } catch (IOException unused2) {
            }
        }
        return null;
    }

    /**
     * These are the upload's error and completion callbacks, referenced as methods. The throws
     * clauses match the RxJava Consumer and Action signatures.
     */
    public static void logUploadFailure(Throwable th) throws Exception {
        logError("uploadFile: failed: " + th);
    }

    public static void logUploadComplete(String str) throws Exception {
        logDebug("uploadFile: onComplete: " + str);
    }

    /**
     * setUploadFlag(true) marks each entry for upload. logError differs only in its level.
     */
    public static void logDebug(String str) {
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.APP_LOG);
        logBuilder.setTag(tag);
        logBuilder.appendMessage(str);
        logBuilder.setLevel(LogLevel.DEBUG);
        logBuilder.setUploadFlag(true);
        logBuilder.send();
    }

    public static void logError(String str) {
        LogBuilder logBuilder = new LogBuilder(LogBusinessType.APP_LOG);
        logBuilder.setTag(tag);
        logBuilder.appendMessage(str);
        logBuilder.setLevel(LogLevel.ERROR);
        logBuilder.setUploadFlag(true);
        logBuilder.send();
    }

    /**
     * Fills the fields the caller does not supply. version is fixed at 2, time is epoch
     * milliseconds at collection, and the link returned by LogUploader is stored as logUrl.
     */
    private final void collectStaticInfo(ReportInfo reportData) {
        reportData.version = 2;
        reportData.userId = AppConfig.accountManager.getUserInfo().getUserid();
        reportData.time = System.currentTimeMillis();
        reportData.appData = XYSentry.getClient().getAppData().getAppData();
        reportData.deviceData = XYSentry.getClient().getDeviceData().getDeviceData();
        reportData.pages = ReportInfo.Page.toPages(PageTracker.getPages());
        reportData.logUrl = LogUploader.uploadAndGetLink("bug_report", false);
        reportData.memThreadInfo = U.INSTANCE.getMemThreadInfo();
    }

    /**
     * Built-in collectors come first, so their results precede the caller's additions in the
     * report and get lower attachment indexes. A null additions list adds nothing.
     */
    public static Task create(String reporter, String buzi, String desc, List<AdditionInfo.Collector> additions) {
        logDebug("create: " + buzi + ", additions: " + additions);
        Task task = new Task();
        task.reporter = reporter;
        task.desc = desc;
        task.buzi = buzi;
        task.mAdditionInfoCollectors.add(new NetworkLogCollector());
        task.mAdditionInfoCollectors.add(new ConfigInfoCollector());
        task.mAdditionInfoCollectors.add(new ReactBundlesCollector());
        if (additions != null) {
            task.mAdditionInfoCollectors.addAll(additions);
        }
        return task;
    }
}
