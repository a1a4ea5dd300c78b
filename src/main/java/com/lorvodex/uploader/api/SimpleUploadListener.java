/*
 * Calls come on the thread that called simpleUpload; onProgress follows each onSuccess, and
 * onComplete comes last in every run, even after onFailed.
 */
package com.lorvodex.uploader.api;

/**
 * Hears one {@link SimpleFileUploader#simpleUpload} run: a success per file (with its index in
 * the lists given), progress as the share of files done, one failure that ends the run, and the
 * end of the run.
 */
public interface SimpleUploadListener {

    void onComplete();

    void onSuccess(String url, String fileId, int index);

    void onFailed(String errCode, String errMsg);

    void onProgress(double progress);
}
