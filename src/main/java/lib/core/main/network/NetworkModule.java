/*
 * Builds the OkHttp client builder for the tracker's collector requests and returns it unbuilt, so
 * callers can add their own interceptors or settings before build().
 */
package lib.core.main.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.log.AppLogger;

/**
 * The HTTP client setup of the tracker's collector requests: 15-second connect and read timeouts;
 * with requestMonitor on, every request and its answer line are written to the app log.
 */
public final class NetworkModule {

    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {
    }

    public OkHttpClient.Builder createOkHttpBuilder(Context context, boolean requestMonitor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        if (requestMonitor) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> AppLogger.logInfo("TrackerRequest", message));
            // BASIC logs the request line, plus the response code, size and time, but no headers
            // or bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // As an application interceptor it sees each call once, not each redirect or retry.
            builder.addInterceptor(logging);
        }
        return builder;
    }
}
