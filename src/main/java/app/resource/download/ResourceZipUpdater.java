/*
 * Starts a download of the zip that a ResourceZipItem describes and, when the task reports DONE,
 * hands the same item to WebResourceCache to unpack. The shared INSTANCE is created in the static
 * block. updateZip returns without doing anything when the item or any of its url prefix, zip or
 * md5 is null. Otherwise it logs the request, builds a task whose file is named after the md5,
 * attaches a listener and starts the task.
 */
package app.resource.download;

import java.util.Arrays;

import app.common.util.WebLogger;
import app.webresource.download.DownloadListener;
import app.webresource.download.DownloadState;
import app.webresource.download.DownloadTask;
import app.webresource.download.DownloadProgress;
import app.webresource.model.ResourceZipItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ResourceZipUpdater {

    public static final ResourceZipUpdater INSTANCE;

    public final void updateZip(final ResourceZipItem zipItem) {
        // All four values must be present; urlPrefix is only logged in this method, yet a null one
        // still skips the download.
        if (zipItem == null || zipItem.getUrlPrefix() == null || zipItem.getZip() == null || zipItem.getMd5() == null) {
            return;
        }
        StringBuilder append = new StringBuilder().append("update resourceZip, url is: ");
        String urlPrefix = zipItem.getUrlPrefix();
        append.append(urlPrefix).append(", zip is: ").append(zipItem.getZip());
        WebLogger.logTagged("WebResourceDownload", append.toString());
        try {
            DownloadTask.DownloadTaskBuilder taskBuilder = new DownloadTask.DownloadTaskBuilder();
            taskBuilder.setUrl(zipItem.getZip());
            // The file name comes from the md5 alone, so two items with the same md5 get the same
            // file name.
            taskBuilder.setName(zipItem.getMd5() + ".zip");
            taskBuilder.setMd5(zipItem.getMd5());
            taskBuilder.setListener(new DownloadListener() {

                @Override
                public void onStateChanged(DownloadTask downloadTask, DownloadState state) {
                    Intrinsics.checkParameterIsNotNull(downloadTask, "downloadTask");
                    Intrinsics.checkParameterIsNotNull(state, "state");
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    DownloadTask.DownloadTaskData taskData = downloadTask.getTaskData();
                    // With no task data the id is null, and %d then prints "null" rather than
                    // failing.
                    Integer taskId = taskData != null ? taskData.getTaskId() : null;
                    String format = String.format("taskid:%d,state:%s", Arrays.copyOf(new Object[]{taskId, state.toString()}, 2));
                    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                    WebLogger.logTagged("WebResourceDownload", format);
                    // a finished download gets unpacked into the resource cache
                    if (state == DownloadState.DONE) {
                        // The listener captures the zipItem passed to updateZip, so unpacking uses
                        // that item and not data read back from the task.
                        WebResourceCache.instance.unzipResource(zipItem);
                    }
                }

                @Override
                public void onProgressChanged(DownloadTask downloadTask, DownloadProgress progressInfo) {
                    Intrinsics.checkParameterIsNotNull(downloadTask, "downloadTask");
                    Intrinsics.checkParameterIsNotNull(progressInfo, "progressInfo");
                }
            });
            taskBuilder.build().start();
        } catch (IllegalArgumentException e) {
            WebLogger.instance.logThrowable(e);
        }
    }

    static {
        ResourceZipUpdater resourceZipUpdater = new ResourceZipUpdater();
        INSTANCE = resourceZipUpdater;
    }
}
