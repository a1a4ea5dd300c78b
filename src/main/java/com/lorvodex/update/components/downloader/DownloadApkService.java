/*
 * Each start request is handled the same way. The URL and an optional file name are read back from
 * the extras that start() packs. One DownloadManager request is built to save into the Downloads
 * folder of the app's external files directory. It is enqueued, and the service asks to stop; it
 * keeps no state between requests.
 */
package com.lorvodex.update.components.downloader;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;

/**
 * Downloads an APK that a web page or the update check points at: the URL is handed to the system
 * download manager (which shows the progress notification and keeps going after the app leaves),
 * then the service stops.
 */
public class DownloadApkService extends Service {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_FILE_NAME = "file_name";

    public static void start(Context context, String url, String fileName) {
        Intent intent = new Intent(context, DownloadApkService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an empty URL enqueues nothing, but the service still stops below.
        String url = intent != null ? intent.getStringExtra(EXTRA_URL) : null;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String fileName = intent.getStringExtra(EXTRA_FILE_NAME);
            if (TextUtils.isEmpty(fileName)) {
                String segment = uri.getLastPathSegment();
                // getLastPathSegment decodes the segment, so it may hold a slash; getName keeps
                // only what follows the last one, e.g. "a/b.apk" gives "b.apk", so only a bare
                // name is used.
                fileName = segment != null ? new File(segment).getName() : null;
                if (".".equals(fileName) || "..".equals(fileName)) {
                    fileName = null;
                }
            }
            // A URL ending in a slash, or a name of "." or "..", falls back to update.apk.
            if (TextUtils.isEmpty(fileName)) {
                fileName = "update.apk";
            }
            DownloadManager.Request request = new DownloadManager.Request(uri)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager != null) {
                manager.enqueue(request);
            }
        }
        // stopSelf(startId) stops only if no later start has arrived; START_NOT_STICKY means the
        // service is not restarted after its process dies.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
