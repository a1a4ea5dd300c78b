/*
 * Background task that gathers heap-dump files from both OomDumpManager directories and turns each
 * into a .zip archive. Dumps without a .hprof suffix are shrunk first. It then hands the zip paths
 * and their names to an uploader together with HprofUploadListener. The path list is wrapped in a
 * Ref.ObjectRef shared with that listener, which deletes files by the same index after the upload.
 */
package app.crash;

import app.task.priority.PriorityTask;
import app.core.base.utils.FileUtils;
import app.util.ZipUtils;
import app.core.main.util.log.AppLogger;

import com.lorvodex.uploader.api.RobusterClient;
import com.lorvodex.uploader.api.SimpleFileUploader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class HprofUploadTask extends PriorityTask {

    public HprofUploadTask(String name) {
        super(name, null, 2, null);
    }

    @Override
    public void execute() {
        Ref.ObjectRef<ArrayList<String>> ref = new Ref.ObjectRef<>();
        ref.element = new ArrayList();
        ArrayList<String> fileIdList = new ArrayList();
        List<File> hprofFiles = FileUtils.listFilesInDir(OomDumpManager.INSTANCE.getPrimaryDir(), OomDumpManager.INSTANCE.getHprofFilter());
        if (hprofFiles == null) {
            hprofFiles = new ArrayList();
        }
        // allFiles aliases the primary list, so the secondary files are appended into that same
        // list.
        List allFiles = hprofFiles;
        List<File> secondaryFiles = FileUtils.listFilesInDir(OomDumpManager.INSTANCE.getSecondaryDir(), OomDumpManager.INSTANCE.getHprofFilter());
        if (secondaryFiles == null) {
            secondaryFiles = new ArrayList();
        }
        allFiles.addAll(secondaryFiles);
        for (File file : (Iterable<? extends File>) allFiles) {
            String dstFile;
            File shrinkHProfFile;
            Intrinsics.checkExpressionValueIsNotNull(file, "file");
            String filePath = file.getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull(filePath, "dstFile");
            dstFile = filePath;
            // Files that already end in .zip skip shrinking and zipping and go straight to the
            // existence check.
            if (!StringsKt.endsWith(filePath, ".zip", false)) {
                // A name ending in .hprof is used as-is. Any other dump goes through shrinkHprof,
                // which writes to the same path plus .hprof, e.g. oom_123_4 becomes
                // oom_123_4.hprof.
                if (!StringsKt.endsWith(filePath, ".hprof", false)) {
                    shrinkHProfFile = OomDumpManager.INSTANCE.shrinkHprof(file);
                } else {
                    shrinkHProfFile = file;
                }
                // shrinkHprof deletes its output when it fails, so a missing file means the shrink
                // failed. That dump is skipped and the raw dump stays on disk.
                if (!shrinkHProfFile.exists()) {
                    continue;
                }
                // After a good shrink the raw dump is deleted. When the input was already .hprof,
                // the two are equal and nothing is deleted here.
                if (!shrinkHProfFile.equals(file)) {
                    FileUtils.deleteFile(file);
                }
                // The zip path is the original path plus .zip, e.g. oom_123_4 becomes
                // oom_123_4.zip. This matches the name that attachHprofUrl puts into the Sentry
                // extra.
                dstFile = filePath + ".zip";
                try {
                    Intrinsics.checkExpressionValueIsNotNull(shrinkHProfFile, "shrinkHProfFile");
                    // The unzipped file is deleted only when zipPaths reports success. An
                    // IOException is logged and the file stays.
                    if (ZipUtils.zipPaths(shrinkHProfFile.getAbsolutePath(), dstFile)) {
                        FileUtils.deleteFile(shrinkHProfFile);
                    }
                } catch (IOException e) {
                    AppLogger.logAppError("oom snapshot zip " + e);
                }
            }
            // Only archives that exist are queued, so a failed zip leaves this file out of the
            // upload.
            if (!new File(dstFile).exists()) {
                continue;
            }
            ref.element.add(dstFile);
            // The file id is the zip's bare name, stored at the same index as its path.
            fileIdList.add(new File(dstFile).getName());
        }
        // With nothing to upload, no uploader is created.
        if (ref.element.isEmpty()) {
            return;
        }
        new SimpleFileUploader(new RobusterClient(3, "other")).simpleUpload(ref.element, fileIdList, new HprofUploadListener(ref));
    }
}
