/*
 * Receiver type that DownloadTask stores and its builder accepts, with progress and state-change
 * callbacks.
 */
package app.webresource.download;

public interface DownloadListener {
    void onProgressChanged(DownloadTask task, DownloadProgress progress);

    void onStateChanged(DownloadTask task, DownloadState state);
}
