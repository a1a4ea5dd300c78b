/*
 * Links native crash tombstones from xCrash's TombstoneManager to crash reporting. Each
 * tombstone's name is mapped to an upload URL made of a fixed prefix plus that name. The mapping
 * is either returned as a map, while a TombstoneUploadTask is started, or attached as extras to a
 * crashed Sentry event. The URL uses the same bare file name that TombstoneUploadTask sends as the
 * file id.
 */
package app.crash;

import android.annotation.SuppressLint;
import android.content.Context;

import app.push.dispatch.ThreadManager;
import app.util.DeviceUtil;
import app.core.main.logging.LogUtils;

import io.sentry.core.SentryEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import xcrash.TombstoneManager;

@SuppressLint("CodeCommentClass")
public final class TombstoneHandler {
    public static final TombstoneHandler INSTANCE = new TombstoneHandler();

    private TombstoneHandler() {
    }

    // 收集墓碑文件的上传地址，并触发上传
    public final Map<String, String> collectTombstones(boolean isAutoDeleted) {
        // Keys are file names, so a repeated name overwrites its earlier entry.
        Map tombstonesFiles = new HashMap();
        // The tombstone list is read here and read again inside the upload task. If files change
        // in between, the map and the upload can cover different sets.
        Iterator iterator = ArrayIteratorKt.iterator(TombstoneManager.getAllTombstones());
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(file, "it");
            String str = file.getName();
            tombstonesFiles.put(str, "http://uploads.example/" + file.getName());
        }
        // The upload is started before the map is returned and runs in the background.
        // isAutoDeleted decides whether uploaded tombstones are deleted.
        ThreadManager.execute(new TombstoneUploadTask(isAutoDeleted, "tombstone"));
        LogUtils.logDebug("TombstonesHandler", "the tombstone files is:" + tombstonesFiles);
        return tombstonesFiles;
    }

    // 崩溃时把墓碑文件的上传地址附加到事件中
    public final void handleCrashTombstones(SentryEvent event, Context context) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Only crashed events get tombstone extras.
        if (event.isCrashed()) {
            File[] files = TombstoneManager.getAllTombstones();
            Intrinsics.checkExpressionValueIsNotNull(files, "TombstoneManager.getAllTombstones()");
            boolean isEmpty;
            if (files.length == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            // This returns when files is empty, since the double negation reduces to isEmpty.
            if ((!isEmpty ? 1 : 0) == 0) {
                return;
            }
            DeviceUtil.getDeviceId(context);
            Iterator iterator = ArrayIteratorKt.iterator(TombstoneManager.getAllTombstones());
            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(file, "it");
                // Each tombstone becomes its own extra, keyed by file name and pointing at the
                // prefix plus that name.
                event.setExtra(file.getName(), "http://uploads.example/" + file.getName());
                LogUtils.logDebug("TombstonesHandler", "the tombstonesFiles upload address is:" + "http://uploads.example/" + file.getName());
            }
        }
    }



}
