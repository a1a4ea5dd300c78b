/*
 * Background task that uploads every tombstone TombstoneManager returns. Absolute paths are the
 * upload sources and bare names are the file ids, kept at matching indexes. Each tombstone is
 * optionally deleted after it uploads. deleteAfterUpload is fixed at construction and read inside
 * the listener callback.
 */
package app.crash;

import app.task.priority.PriorityTask;
import app.core.main.logging.LogUtils;

import com.lorvodex.uploader.api.RobusterClient;
import com.lorvodex.uploader.api.SimpleFileUploader;
import com.lorvodex.uploader.api.SimpleUploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import xcrash.TombstoneManager;

public final class TombstoneUploadTask extends PriorityTask {
    /**
     * When true, a tombstone is deleted once its own upload succeeds. Failures never delete.
     */
    private final boolean deleteAfterUpload;

    public TombstoneUploadTask(boolean deleteAfterUpload, String name) {
        super(name, null, 2, null);
        this.deleteAfterUpload = deleteAfterUpload;
    }

    @Override
    public void execute() {
        File[] tombstones = TombstoneManager.getAllTombstones();
        ArrayList filePathList = new ArrayList();
        ArrayList fileIdList = new ArrayList();
        Iterator iterator = ArrayIteratorKt.iterator(tombstones);
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(file, "it");
            filePathList.add(file.getAbsolutePath());
            fileIdList.add(file.getName());
        }
        // Both lists are filled in the same loop, so their sizes always match. In practice this
        // returns when there are no tombstones, logging both sizes.
        if (filePathList.isEmpty() || fileIdList.isEmpty() || fileIdList.size() != filePathList.size()) {
            LogUtils.logDebug("TombstonesHandler", "fileIdList.size is:" + fileIdList.size() + "  filePathList.size is: " + filePathList.size());
            return;
        }
        SimpleFileUploader simpleFileUploader = new SimpleFileUploader(new RobusterClient(3, "other"));

        // The anonymous listener captures filePathList and deleteAfterUpload, so the index in
        // onSuccess maps back to the path at the same position.
        SimpleUploadListener uploadListener = new SimpleUploadListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(String url, String id, int index) {

                try {
                    if (!deleteAfterUpload) {
                        return;
                    }
                    // Deletion goes through TombstoneManager by absolute path. Any exception is
                    // printed and swallowed, so a failed delete does not escape the callback.
                    TombstoneManager.deleteTombstone((String) filePathList.get(index));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                // A null errCode throws here. Otherwise the failure is ignored and the tombstone
                // stays.
                Intrinsics.checkParameterIsNotNull(errCode, "errCode");
            }

            @Override
            public void onProgress(double progress) {
            }
        };
        simpleFileUploader.simpleUpload(filePathList, fileIdList, uploadListener);
    }
}
