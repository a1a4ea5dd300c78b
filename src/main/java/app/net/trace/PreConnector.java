/*
 * Fire-and-forget warm-up: connect builds a HEAD request for the URL and enqueues it on the given
 * HttpClient, then only logs the outcome.
 */
package app.net.trace;

import java.io.IOException;

import app.net.client.HttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Opens a connection ahead of the first API call: an asynchronous HEAD request through the
 * client, whose connection stays in the client's pool. Its answer and failure are ignored.
 */
public final class PreConnector {

    private PreConnector() {
    }

    public static void connect(HttpClient client, String url) {
        // A malformed url makes the builder throw on the caller's thread before anything is
        // enqueued; HEAD asks for no body, so the call mostly costs the connection setup.
        Request request = new Request.Builder().url(url).head().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                NetLogService.info("PRE-CONNECT", "failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection back to the pool; the status code
                // is still readable after close.
                response.close();
                NetLogService.info("PRE-CONNECT", "done: " + response.code());
            }
        });
    }
}
