/*
 * Each instance holds its own retry count and business name, but the base URL is one static shared
 * by every instance; urlFor joins that base and a file id.
 */
package com.lorvodex.uploader.api;

/**
 * The client of the file upload server: how often a failed upload is tried again, and the
 * business the files belong to. Files go to the upload base URL (a setting) under their id.
 */
public final class RobusterClient {

    /** The upload server's own address, where files go unless the base URL is set elsewhere. */
    public static final String UPLOAD_BASE_URL = "http://uploads.example/";

    /**
     * Volatile, so a base URL set on one thread is seen by uploads running on others.
     */
    private static volatile String uploadBaseUrl = UPLOAD_BASE_URL;

    private final int retryTimes;
    private final String bizName;

    public RobusterClient(int retryTimes, String bizName) {
        this.retryTimes = retryTimes;
        this.bizName = bizName;
    }

    public static String getUploadBaseUrl() {
        return uploadBaseUrl;
    }

    /** Points every client at another upload server (the start sets it from the app's host setting). */
    public static void setUploadBaseUrl(String baseUrl) {
        // A base of "x" is stored as "x/", so urlFor("7") then gives "x/7"; a null base throws
        // NullPointerException.
        uploadBaseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public String getBizName() {
        return bizName;
    }

    /** Where the file with this id is uploaded to, and where it can be read afterwards. */
    public String urlFor(String fileId) {
        return uploadBaseUrl + fileId;
    }
}
