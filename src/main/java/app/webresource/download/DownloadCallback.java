/*
 * Callback pair for a download task's progress updates and state changes.
 */
package app.webresource.download;

public interface DownloadCallback {
    void onProgressChanged(DownloadTask task, DownloadProgress progress);

    void onStateChanged(DownloadTask task, DownloadState state);
}
