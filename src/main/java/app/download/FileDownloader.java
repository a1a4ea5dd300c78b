/*
 * Streams an OkHttp response on an RxJava io thread into a sibling file named path plus ".part",
 * reporting percent steps. Only after the last byte is written is the file renamed to the target,
 * so the target never holds a partial download. Any IOException, including a non-2xx status or a
 * failed rename, deletes the partial file and ends the stream with an error. There is no
 * observeOn, so the observer's callbacks arrive on the io thread.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.log.AppLogger;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to a file off the main thread. The observer gets the progress in percent while
 * the file is written, then onComplete once the whole file is in place; a failed download leaves
 * no file behind.
 */
public final class FileDownloader {
    /**
     * One shared OkHttpClient serves every download through this single instance.
     */
    public static final FileDownloader instance = new FileDownloader();

    private static final String TAG = "FileDownloader";

    private final OkHttpClient client = new OkHttpClient();

    private FileDownloader() {
    }

    public void download(final String url, final String path, DownloadObserver observer) {
        Observable.create(emitter -> {
            File target = new File(path);
            File partial = new File(path + ".part");
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure before anything is written.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                File parent = partial.getParentFile();
                // The directory is created for the partial file, which shares the target's
                // directory.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                long total = body.contentLength();
                long written = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        written += read;
                        // Content length is -1 when the server does not send it. In that case no
                        // progress is emitted and the observer sees only completion.
                        if (total > 0) {
                            // Computed in long so large files do not overflow. E.g. 20000 bytes
                            // read in 8192-byte chunks give 40, 81 and then 100, each emitted
                            // once.
                            int percent = (int) (written * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                emitter.onNext(percent);
                            }
                        }
                    }
                }
                // The target appears only through this rename. A false return becomes an
                // IOException so that the cleanup below runs.
                if (!partial.renameTo(target)) {
                    throw new IOException("cannot move the download to " + path);
                }
                emitter.onComplete();
            } catch (IOException e) {
                partial.delete();
                // tryOnError delivers only while the observer is still subscribed, so a disposed
                // download does not raise an undeliverable error.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()).subscribe(observer);
    }

    /**
     * Receives the progress (an Integer percent) and the end of one download. A failure is only
     * logged unless the observer handles it itself.
     */
    public abstract static class DownloadObserver extends DisposableObserver<Object> {
        @Override
        public void onError(Throwable e) {
            AppLogger.logErrorException(TAG, e);
        }
    }
}
