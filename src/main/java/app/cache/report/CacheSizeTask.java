/*
 * Measures the app's storage use and reports it as a custom APM trace named cache_size_trace. It
 * sizes each entry in the parent of the internal cache directory. Only when READ_EXTERNAL_STORAGE
 * is granted does it also size the old external storage directory, each entry in the external
 * files directory and the external cache directory. Per-path sizes go into a map keyed by absolute
 * path, serialized to JSON as "extra" beside the summed "total". On success it stores the report
 * time that CacheSizeReporter checks; any failure is swallowed and leaves that time unchanged.
 */
package app.cache.report;

import android.app.Application;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import app.apm.ApmEventBuilder.TraceParamsBuilder;
import app.permission.PermissionUtils2;
import app.storage.FileUtils;
import app.storage.StorageConstants;
import app.core.main.storage.KeyValueStore;
import app.task.priority.PriorityTask;
import app.util.FileUtils2;

import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.skynet.gson.GsonHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

/**
 * 上报cache size
 */
public final class CacheSizeTask extends PriorityTask {

    public CacheSizeTask(String str) {
        super(str, null, 2, null);
    }

    @Override
    public void execute() {
        boolean z2;
        Map<String, Object> a;
        try {
            PermissionUtils2 permissionUtils2 = PermissionUtils2.INSTANCE;
            Application app2 = XYUtilsCenter.getApplication();
            // Decides whether external storage is measured; without it the map gets a -1 sentinel
            // under external_path and the total covers internal entries only.
            z2 = permissionUtils2.isPermissionGranted(app2, "android.permission.READ_EXTERNAL_STORAGE");
            HashMap hashMap = new HashMap();
            long dirSize = 0L;
            Application app3 = XYUtilsCenter.getApplication();
            File cacheDir = app3.getCacheDir();
            String parent = cacheDir.getParent();
            // The parent holds the cache directory and its siblings; a null parent becomes an
            // empty path.
            File file = new File(parent != null ? parent : "");
            File[] listFiles = file.listFiles();
            // listFiles returns null when the path is not a readable directory; the empty array
            // keeps the loop from running and the total at zero.
            if (listFiles == null) {
                listFiles = new File[0];
            }
            for (File file2 : listFiles) {
                long dirSize2 = FileUtils2.getDirSize(file2);
                String absolutePath = file2.getAbsolutePath();
                hashMap.put(absolutePath, dirSize2);
                dirSize += dirSize2;
            }
            if (z2) {
                Application app4 = XYUtilsCenter.getApplication();
                long oldDirSize = FileUtils2.getDirSizeByPath(FileUtils.getStoragePath(app4, StorageConstants.EXTERNAL_XHS_DIR_OLD));
                Application app5 = XYUtilsCenter.getApplication();
                hashMap.put(FileUtils.getStoragePath(app5, StorageConstants.EXTERNAL_XHS_DIR_OLD), oldDirSize);
                // Example: internal entries of 10 and 20 bytes give 30; an old directory of 5
                // makes 35, external files of 7 make 42 and an external cache of 3 ends at 45.
                long j2 = dirSize + oldDirSize;
                File externalFilesDir = XYUtilsCenter.getApplication().getExternalFilesDir("");
                File[] listFiles2 = externalFilesDir != null ? externalFilesDir.listFiles() : null;
                if (listFiles2 == null) {
                    listFiles2 = new File[0];
                }
                int length2 = listFiles2.length;
                int i = 0;
                while (i < length2) {
                    File file3 = listFiles2[i];
                    long dirSize3 = FileUtils2.getDirSize(file3);
                    String absolutePath2 = file3.getAbsolutePath();
                    hashMap.put(absolutePath2, Long.valueOf(dirSize3));
                    j2 += dirSize3;
                    i++;
                }
                Application app6 = XYUtilsCenter.getApplication();
                long dirSize4 = FileUtils2.getDirSize(app6.getExternalCacheDir());
                Application app7 = XYUtilsCenter.getApplication();
                File externalCacheDir = app7.getExternalCacheDir();
                String absolutePath3 = externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null;
                // A null external cache directory is keyed under the empty string.
                if (absolutePath3 == null) {
                    absolutePath3 = "";
                }
                hashMap.put(absolutePath3, Long.valueOf(dirSize4));
                dirSize = j2 + dirSize4;
            } else {
                hashMap.put("external_path", -1L);
            }
            // total is sent as a decimal string, while the per-path sizes stay numbers inside the
            // JSON.
            a = MapsKt.mutableMapOf(TuplesKt.to("total", String.valueOf(dirSize)));
            String json = GsonHelper.getGson().toJson(hashMap);
            a.put("extra", json);
            ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
            traceParamsBuilder.setTraceName("cache_size_trace");
            traceParamsBuilder.setParams(a);
            apmEventBuilder.setTraceParams(traceParamsBuilder);
            apmEventBuilder.build();
            // Written only after the event is built; a throwable at any earlier step is swallowed,
            // the old time stays, and the next due check posts the task again.
            KeyValueStore.getDefault().putLong("last_cache_report_t", System.currentTimeMillis());
        } catch (Throwable unused) {
        }
    }

}
