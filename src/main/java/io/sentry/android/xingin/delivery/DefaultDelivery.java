/*
 * Sends session payloads and serialized events to their configured endpoints as chunked JSON POST
 * requests over HttpURLConnection and returns the HTTP status code. Both deliver methods share
 * createUrlConnection, which sets output mode, chunking and headers. Failures along the way are
 * turned into HTTP_REQUEST_FAILED rather than thrown, so callers check the returned number. Event
 * delivery is skipped unless the configuration enables automatic exception delivery.
 */
package io.sentry.android.xingin.delivery;

import io.sentry.android.xingin.config.Configuration;
import io.sentry.android.xingin.json.JsonStream;
import io.sentry.android.xingin.session.SessionTrackingPayload;
import io.sentry.android.xingin.utils.IOUtils;
import io.sentry.android.xingin.XYSentryOptions;
import io.sentry.core.SentryEvent;
import io.sentry.core.SentryLevel;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public final class DefaultDelivery implements Delivery {
    /**
     * Zero is never a real HTTP status, so callers can tell it apart from any server response.
     */
    public static final int HTTP_REQUEST_FAILED = 0;
    @Override
    public int deliver(final SessionTrackingPayload payload,
                       final Configuration configuration) throws DeliveryFailureException {
        HttpURLConnection connection = null;
        Closeable outputStream = null;
        try {
            // createUrlConnection returns null only when the URL is malformed or the connection
            // cannot be opened.
            connection = createUrlConnection(configuration.getSessionEndpoint(),configuration.getUserAgent());
            if (connection == null) {
                return HTTP_REQUEST_FAILED;
            }
            try {
                // The stream is closed in finally before the response is read, which ends the
                // chunked request body even if serialization throws.
                outputStream = new JsonStream(new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), Charset.forName("UTF-8"))));
                payload.toStream((JsonStream) outputStream);
            } finally {
                IOUtils.closeQuietly(outputStream);
            }
            // getResponseCode blocks until the server's status line arrives.
            final int responseCode = connection.getResponseCode();
            return responseCode;
        } catch (IOException ioe) {
            return HTTP_REQUEST_FAILED;
        }catch (Exception e){
            return HTTP_REQUEST_FAILED;
        } finally {
            // The null check covers the early return, where no connection was created.
            if (connection != null) {
                connection.disconnect();
            }
            IOUtils.close(connection);
        }
    }

    @Override
    public int deliver(final SentryEvent payload,
                       final Configuration configuration) {
        // With automatic exception delivery turned off, the event is not sent and the failure code
        // is returned.
        if(!configuration.isAutoDeliveryException()){
            return HTTP_REQUEST_FAILED;
        }
        HttpURLConnection connection = null;
        try {
            // A null connection fails on the next line and lands in the catch, so the result is
            // still HTTP_REQUEST_FAILED.
            connection = createUrlConnection(configuration.getEndpoint(),configuration.getUserAgent());
            final BufferedWriter streamToUrl = new BufferedWriter(
                    new OutputStreamWriter(connection.getOutputStream(), Charset.forName("UTF-8")));

            XYSentryOptions.get().getSerializer().serialize(payload,streamToUrl);
            // Reading the input stream completes the exchange; for a 4xx or 5xx reply it throws,
            // so such events end as HTTP_REQUEST_FAILED with a logged warning instead of the
            // server's code.
            final InputStream streamFromURL = connection.getInputStream();
            streamFromURL.close();

            final int responseCode = connection.getResponseCode();
            return responseCode;
        } catch (Exception e) {
            XYSentryOptions.get().getLogger().log(SentryLevel.WARNING, "Deliver sentry event has some exception:", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return HTTP_REQUEST_FAILED;
    }


    private HttpURLConnection createUrlConnection(final String url, String userAgent) {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
        } catch (Exception e) {
            return null;
        }
        // Failures while setting headers or modes are ignored and the connection is returned as
        // is.
        try {
            connection.setDoOutput(true);
            // Chunk length 0 selects the default chunk size, so the body is streamed without a
            // known length.
            connection.setChunkedStreamingMode(0);
            // Header
            connection.addRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("User-agent", userAgent);
        } catch (Exception e) {
        }

        return connection;
    }
}
