/*
 * Upload callback for heap-dump archives. It holds the same path list that the upload task gives
 * the uploader, so a callback index maps straight to a path.
 */
package app.crash;

import app.core.base.utils.FileUtils;

import com.lorvodex.uploader.api.SimpleUploadListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HprofUploadListener implements SimpleUploadListener {
    private final Ref.ObjectRef<ArrayList<String>> ref;
    public HprofUploadListener(Ref.ObjectRef<ArrayList<String>> ref) {
        this.ref = ref;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onProgress(double progress) {
    }

    @Override
    public void onSuccess(String url, String fileId, int index) {
        // index is the position in that shared list, and the file at that path is deleted after
        // its upload succeeds.
        FileUtils.deleteFileByPath(ref.element.get(index));
    }

    @Override
    public void onFailed(String errCode, String errMsg) {
        Intrinsics.checkParameterIsNotNull(errCode, "errCode");
        // Only the exact error code "404" deletes every listed file, whether uploaded or not.
        // Other failures leave the files in place.
        if (Intrinsics.areEqual((Object) errCode, (Object) "404")) {
            for (String lowPath : ref.element) {
                FileUtils.deleteFileByPath(lowPath);
            }
        }
    }
}
