/*
 * Runs synchronously with OkHttp, taking each file's URL, the retry count and the biz header from
 * the RobusterClient. Files go in list order, and each success reports its URL and the progress so
 * far. onComplete always comes last, from the finally block, even if a listener call throws.
 */
package com.lorvodex.uploader.api;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads local files one after another on the calling thread. Each file is put to the client's
 * URL for its id and tried again up to the client's retry count; the first file that still fails
 * ends the run with onFailed (the HTTP status, or "-1" when no answer came).
 */
public final class SimpleFileUploader {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final RobusterClient client;
    /**
     * One OkHttpClient per uploader, reused across all files and retries.
     */
    private final OkHttpClient httpClient = new OkHttpClient();

    public SimpleFileUploader(RobusterClient client) {
        this.client = client;
    }

    public void simpleUpload(List<String> filePaths, List<String> fileIds, SimpleUploadListener listener) {
        try {
            if (filePaths.size() != fileIds.size()) {
                listener.onFailed("-1", "paths and ids differ in number");
                return;
            }
            for (int i = 0; i < filePaths.size(); i++) {
                File file = new File(filePaths.get(i));
                if (!file.isFile()) {
                    listener.onFailed("-1", "no such file: " + file);
                    return;
                }
                String url = client.urlFor(fileIds.get(i));
                String errCode = "-1";
                String errMsg = "";
                boolean uploaded = false;
                // retryTimes counts extra tries, so a count of 2 allows at most 3 PUTs; a negative
                // count sends none and reports "-1" with an empty message.
                for (int attempt = 0; attempt <= client.getRetryTimes() && !uploaded; attempt++) {
                    Request request = new Request.Builder().url(url)
                            .header("biz", client.getBizName())
                            .put(RequestBody.create(OCTET_STREAM, file))
                            .build();
                    try (Response response = httpClient.newCall(request).execute()) {
                        uploaded = response.isSuccessful();
                        errCode = String.valueOf(response.code());
                        errMsg = response.message();
                        // A 404 ends the retries at once; any other failing status is tried again
                        // while tries remain.
                        if (response.code() == 404) {
                            break;
                        }
                    } catch (IOException e) {
                        errCode = "-1";
                        // String.valueOf turns a null exception message into "null".
                        errMsg = String.valueOf(e.getMessage());
                    }
                }
                if (!uploaded) {
                    listener.onFailed(errCode, errMsg);
                    return;
                }
                listener.onSuccess(url, fileIds.get(i), i);
                // E.g. the second of four files reports 0.5.
                listener.onProgress((i + 1) / (double) filePaths.size());
            }
        } finally {
            listener.onComplete();
        }
    }
}
