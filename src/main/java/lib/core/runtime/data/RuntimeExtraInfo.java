/*
 * Reads the native heap's allocated and free bytes and formats both as whole kilobytes, rounded
 * down; for example, 2,500 bytes gives 2KB.
 */
package lib.core.runtime.data;

import android.os.Debug;

/**
 * A one-line summary of the process's native memory, attached to crash reports.
 */
public final class RuntimeExtraInfo {

    private RuntimeExtraInfo() {
    }

    public static String getSummary() {
        return "native_allocated=" + Debug.getNativeHeapAllocatedSize() / 1024 + "KB;native_free="
                + Debug.getNativeHeapFreeSize() / 1024 + "KB";
    }
}
