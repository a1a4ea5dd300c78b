/*
 * Fetches images for the pipeline with a local-file shortcut and a custom request path. For a
 * network URI it first serves a file from LocalImageCache when one exists, marking the origin as
 * disk; otherwise it asks RnModule's image handler for an OkHttp request, then
 * ImagePipelineConfigFactory.buildRequest, and only when both give null lets the parent fetch on
 * its own.
 */
package app.image.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Executor;

import com.app.base.common.cache.LocalImageCache;
import app.module.ModuleLoader;
import com.app.main.net.image.TrackingNetworkFetcher;
import app.index.layouts.RnModule;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

/**
 * Description: process requests specific to RN
 */
public final class RnAwareNetworkFetcher extends TrackingNetworkFetcher {
    /**
     * The first client and cancellation executor and the second client and its executor are handed
     * to the parent as two call-factory pairs.
     */
    public RnAwareNetworkFetcher(OkHttpClient okHttpClient,
            Ref.ObjectRef<OkHttpClient> h2cHttpClient, Call.Factory h1Client,
            Executor cancellationExecutor, Call.Factory h2Client,
            Executor executor) {
        super(h1Client, cancellationExecutor, h2Client, executor);
    }

    /**
     * Hijack on request corresponding to rn image and modify the request model
     */
    @Override
    public void fetch(@NotNull TrackingNetworkFetcher.FetchState fetchState,
            @NotNull NetworkFetcher.Callback callback) {
        try {
            ProducerContext context = ((com.facebook.imagepipeline.producers.FetchState) fetchState).getContext();
            ImageRequest imageRequest = context.getImageRequest();

            // Source type 0 is Fresco's network type; only those requests are looked up in the
            // local image cache, keyed by the full URI string.
            if (imageRequest.getSourceUriType() == 0) {
                File cacheFile = LocalImageCache.instance.getCachePath(imageRequest.getSourceUri().toString());
                if (cacheFile != null && cacheFile.exists()) {
                    fetchState.getContext().setEncodedImageOrigin(com.facebook.imagepipeline.image.EncodedImageOrigin.DISK);
                    // The stream is closed as soon as the callback returns, so the callback must
                    // finish reading inside onResponse; the file length is narrowed to int.
                    try (FileInputStream stream = new FileInputStream(cacheFile)) {
                        callback.onResponse(stream, (int) cacheFile.length());
                    }
                    return;
                }
            }

            RnModule module = ModuleLoader.get(RnModule.class);

            // Without the RN module (or its image handler) the request is built below.
            Object handler = module != null ? module.getImageRequestHandler() : null;
            // A non-null result from the handler is later cast to Request; buildRequest is
            // consulted only when this yields null.
            Object request = handler != null ? ((h.b.a.a.m.a) handler).a(imageRequest) : null;

            if (request == null) {
                request = ImagePipelineConfigFactory.INSTANCE.buildRequest(imageRequest);
            }

            if (request != null) {
                fetchWithRequest(fetchState, callback, (Request) request);
            } else {
                super.fetch(fetchState, callback);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged; rethrow throws inside itself, so
            // the outer throw is never reached and only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
