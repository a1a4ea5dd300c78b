package com.app.main.net.image;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.imagepipeline.common.BytesRange;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.image.tracking.FrescoRequestTracker;
import app.image.tracking.TraceMapper;
import app.net.config.HttpMappingConfig;
import app.net.trace.NetTrace;
import app.net.trace.RemoteNetConfig;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fresco's network fetcher over OkHttp, with the timings of each fetch in the pipeline's extra
 * data (queue, fetch and total time, size, protocol). Images of the hosts that the remote config
 * "android_img_h2c_config" maps to H2C go over cleartext HTTP/2 to the mapped host with the h2
 * client; if that fails the image is fetched once more from its own URL with the h1 client. Every
 * other image goes over the h1 client.
 */
public class TrackingNetworkFetcher extends BaseNetworkFetcher<TrackingNetworkFetcher.FetchState> {

    private static final String QUEUE_TIME = "queue_time";
    private static final String FETCH_TIME = "fetch_time";
    private static final String TOTAL_TIME = "total_time";
    private static final String IMAGE_SIZE = "image_size";
    private static final String PROTOCOL = "protocol";

    /**
     * One fetch and its timestamps (elapsed real time in ms).
     */
    public static class FetchState extends com.facebook.imagepipeline.producers.FetchState {
        public long submitTime;
        public long responseTime;
        public long fetchCompleteTime;
        public String protocol = "";

        public FetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
            super(consumer, producerContext);
        }
    }

    private final Call.Factory h1Client;
    private final Executor h1CancellationExecutor;
    private final Call.Factory h2Client;
    private final Executor h2CancellationExecutor;

    public TrackingNetworkFetcher(Call.Factory h1Client, Executor h1CancellationExecutor,
            Call.Factory h2Client, Executor h2CancellationExecutor) {
        this.h1Client = h1Client;
        this.h1CancellationExecutor = h1CancellationExecutor;
        this.h2Client = h2Client;
        this.h2CancellationExecutor = h2CancellationExecutor;
    }

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(FetchState fetchState, NetworkFetcher.Callback callback) {
        fetchState.submitTime = SystemClock.elapsedRealtime();
        Uri uri = fetchState.getUri();
        Request.Builder builder = new Request.Builder()
                .cacheControl(new CacheControl.Builder().noStore().build())
                .url(uri.toString())
                .get();
        BytesRange bytesRange = fetchState.getContext().getImageRequest().getBytesRange();
        if (bytesRange != null) {
            builder.addHeader("Range", bytesRange.toHttpRangeHeaderValue());
        }
        fetchWithRequest(fetchState, callback, builder.build());
    }

    /**
     * Fetches the image with {@code request}, over HTTP/2 to the mapped host when the H2C mapping
     * covers the request's host. The request carries the NetTrace that the image client's
     * interceptors and listener record into: that of the request's tracker, if it has one.
     */
    protected void fetchWithRequest(final FetchState fetchState, final NetworkFetcher.Callback callback, Request request) {
        if (fetchState.submitTime == 0) {
            fetchState.submitTime = SystemClock.elapsedRealtime();
        }
        FrescoRequestTracker tracker = TraceMapper.INSTANCE.getTracker(fetchState.getContext());
        NetTrace netTrace = tracker != null ? tracker.getNetTrace() : new NetTrace();
        netTrace.enqueueTimeStamp = fetchState.submitTime;
        request = request.newBuilder().tag(NetTrace.class, netTrace).build();
        final Request h2cRequest = h2Client == null ? null : mapToH2c(request);
        if (h2cRequest == null) {
            enqueue(fetchState, callback, request, h1Client, h1CancellationExecutor, null);
        } else {
            enqueue(fetchState, callback, h2cRequest, h2Client, h2CancellationExecutor, request);
        }
    }

    @Override
    public void onFetchCompletion(FetchState fetchState, int byteSize) {
        fetchState.fetchCompleteTime = SystemClock.elapsedRealtime();
    }

    @Override
    public Map<String, String> getExtraMap(FetchState fetchState, int byteSize) {
        Map<String, String> extras = new HashMap<>(8);
        extras.put(QUEUE_TIME, Long.toString(fetchState.responseTime - fetchState.submitTime));
        extras.put(FETCH_TIME, Long.toString(fetchState.fetchCompleteTime - fetchState.responseTime));
        extras.put(TOTAL_TIME, Long.toString(fetchState.fetchCompleteTime - fetchState.submitTime));
        extras.put(IMAGE_SIZE, Integer.toString(byteSize));
        extras.put(PROTOCOL, fetchState.protocol);
        return extras;
    }

    /**
     * {@code request} pointed at the H2C host mapped to its host over cleartext HTTP; null when the
     * mapping is off or does not send this host over H2C.
     */
    private static Request mapToH2c(Request request) {
        HttpMappingConfig config = RemoteNetConfig.instance.getImgH2cConfig();
        if (config == null || !config.getEnable() || config.getMapping() == null) {
            return null;
        }
        HttpUrl url = request.url();
        HttpMappingConfig.MappingEntry entry = config.getMapping().get(url.host());
        if (entry == null || entry.getProtocol() != HttpMappingConfig.MappingEntry.H2C) {
            return null;
        }
        HttpUrl.Builder mapped = url.newBuilder().scheme("http");
        String host = entry.getUrl();
        if (host != null && !host.isEmpty()) {
            HttpUrl target = HttpUrl.parse(host.contains("://") ? host : "http://" + host);
            if (target == null) {
                return null;
            }
            mapped.host(target.host()).port(target.port());
        } else if (url.isHttps()) {
            mapped.port(80);
        }
        return request.newBuilder().url(mapped.build()).build();
    }

    /**
     * Runs {@code request} on {@code client}; with a {@code fallback}, a failure other than
     * cancellation runs the fallback request on the h1 client instead of failing the fetch.
     */
    private void enqueue(final FetchState fetchState, final NetworkFetcher.Callback callback, final Request request,
            Call.Factory client, final Executor cancellationExecutor, final Request fallback) {
        final Call call = client.newCall(request);
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                // OkHttp's cancel may do network work, which the main thread must not.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    call.cancel();
                } else {
                    cancellationExecutor.execute(call::cancel);
                }
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                fetchState.responseTime = SystemClock.elapsedRealtime();
                fetchState.protocol = response.protocol().toString();
                ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful() || body == null) {
                        fail(call, new IOException("Unexpected HTTP code " + response), fallback);
                        return;
                    }
                    BytesRange responseRange = BytesRange.fromContentRangeHeader(response.header("Content-Range"));
                    if (responseRange != null
                            && !(responseRange.from == 0 && responseRange.to == BytesRange.TO_END_OF_CONTENT)) {
                        fetchState.setResponseBytesRange(responseRange);
                        fetchState.setOnNewResultStatusFlags(Consumer.IS_PARTIAL_RESULT);
                    }
                    long contentLength = body.contentLength();
                    callback.onResponse(body.byteStream(), contentLength < 0 ? 0 : (int) contentLength);
                } catch (Exception e) {
                    fail(call, e, null);
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e, fallback);
            }

            private void fail(Call call, Exception e, Request fallbackRequest) {
                if (call.isCanceled()) {
                    callback.onCancellation();
                } else if (fallbackRequest != null) {
                    enqueue(fetchState, callback, fallbackRequest, h1Client, h1CancellationExecutor, null);
                } else {
                    callback.onFailure(e);
                }
            }
        });
    }
}
