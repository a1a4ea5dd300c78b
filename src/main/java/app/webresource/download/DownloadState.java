/*
 * Six lifecycle states of a download task; new task data starts as READY. The companion object
 * carries no members, only a shared instance.
 */
package app.webresource.download;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DownloadState {

    READY, DOWNLOADING,PAUSING, CANCELLED,DONE,FAILED;

    public static final DownloadStateCompanion Companion = new DownloadStateCompanion(null);

    public static final class DownloadStateCompanion {
        public DownloadStateCompanion() {
        }

        public /* synthetic */ DownloadStateCompanion(DefaultConstructorMarker defaultContructorMarker) {
            this();
        }
    }
}
