/*
 * Takes a snapshot of memory and thread state for a bug report. It gathers the count and formatted
 * byte size of Fresco's bitmap memory cache, the video player counts, and several ThreadMonitor
 * statistics, then packs them into one MemThreadInfo. Task.collectStaticInfo stores the result in
 * the report.
 */
package com.lorvodex.xhs.develop.bugreport;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.util.Map;

import app.image.util.ByteSizeFormatter;
import thread.monitor.ThreadMonitor;
import base.infra.video.player.VideoPlayerCounter;

public final class U {
    public static final U INSTANCE = new U();

    public final MemThreadInfo getMemThreadInfo() {
        ImagePipelineFactory imagePipelineFactory = Fresco.getImagePipelineFactory();
        CountingMemoryCache countingMemoryCache = imagePipelineFactory.getBitmapCountingMemoryCache();
        // Every ThreadMonitor call here gets false, except the static getTaskActivityCounts, which
        // takes no argument.
        Map totalThreadInfos = ThreadMonitor.INSTANCE.getThreadCountStats(false);
        Map processStatus = ThreadMonitor.INSTANCE.getProcessStatus(false);
        StringBuilder sb = new StringBuilder();
        // Produces text such as "VideoCount:2, VideoTotal:5". The image string has the same
        // "Name:value, Name:value" shape, with the byte size run through ByteSizeFormatter.
        sb.append("VideoCount:");
        sb.append(VideoPlayerCounter.INSTANCE.getVideoCount());
        sb.append(", VideoTotal:");
        sb.append(VideoPlayerCounter.INSTANCE.getVideoTotal());
        String sb2 = sb.toString();
        StringBuilder sb3 = new StringBuilder();
        sb3.append("ImageCount:");
        sb3.append(countingMemoryCache.getCount());
        sb3.append(", ImageBytes:");
        sb3.append(ByteSizeFormatter.formatBytes(countingMemoryCache.getSizeInBytes()));
        // Arguments are positional: thread counts, process status, video text and image text, then
        // the remaining ThreadMonitor results. Reordering them would swap fields in MemThreadInfo.
        return new MemThreadInfo(totalThreadInfos, processStatus, sb2, sb3.toString(), ThreadMonitor.INSTANCE.getDalvikDetails(false), ThreadMonitor.INSTANCE.getSummaryOutline(false), ThreadMonitor.INSTANCE.getDalvikOutline(false), ThreadMonitor.INSTANCE.getNativeHeapSizes(false), ThreadMonitor.getTaskActivityCounts(), ThreadMonitor.INSTANCE.dumpThreadInfos(false));
    }
}
