/*
 * Wraps a Fresco image pipeline so that each fetch or prefetch is tied to a FrescoRequestTracker,
 * and sends every other call straight to a delegate pipeline. A tracked call first gets a
 * TrackerHolder from createTracker. It then hands that holder to the delegate as the caller
 * context. After the delegate returns its data source, it calls bindDataSource, which stamps the
 * entrance mode and submit time and subscribes a FrescoDataSubscriber once per holder. The
 * subscriber runs on one static executor. All pipeline instances share that executor and the one
 * static helper.
 */
package app.image.tracking;

import android.net.Uri;

import com.facebook.common.memory.PooledByteBuffer;

import java.util.Set;
import java.util.concurrent.Executor;

import app.executor.pool.Executors2;
import app.device.ElapsedClock;
import com.facebook.imagepipeline.producers.ThreadHandoffProducerQueue;

/**
 * None of the methods shown here call super. Each one forwards to delegate, so the superclass
 * built from the constructor's collaborators does none of the work in these paths.
 */
public final class TrackingImagePipeline
extends com.facebook.imagepipeline.core.ImagePipeline {
    /**
     * This pool is static, so every pipeline instance and every tracker subscription share it.
     * Data-source callbacks for the subscribers attached in attachTrackerListener are delivered on
     * it.
     */
    public static final Executor fetchExecutor = Executors2.newPool(1, 2147483646, "fresco tracker");
    /**
     * The null argument selects the marker constructor, which only calls the no-argument one, so
     * this is a plain instance with no state.
     */
    public static final TrackerHelper helper = new TrackerHelper(null);
    /**
     * It is checked non-null at construction but stays public and mutable. If it is set to null
     * later, every forwarding method throws an uninitialized-property exception; none falls back
     * to the superclass.
     */
    public com.facebook.imagepipeline.core.ImagePipeline delegate;

    public TrackingImagePipeline(com.facebook.imagepipeline.core.ImagePipeline delegate, com.facebook.imagepipeline.core.ProducerSequenceFactory producerSequenceFactory, Set<? extends com.facebook.imagepipeline.listener.RequestListener> requestListeners, Set<? extends com.facebook.imagepipeline.listener.RequestListener2> requestListeners2, com.facebook.common.internal.Supplier<Boolean> prefetchEnabledSupplier, com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, com.facebook.imagepipeline.image.CloseableImage> bitmapMemoryCache, com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, PooledByteBuffer> encodedMemoryCache, com.facebook.imagepipeline.cache.BufferedDiskCache mainDiskCache, com.facebook.imagepipeline.cache.BufferedDiskCache smallImageDiskCache, com.facebook.imagepipeline.cache.CacheKeyFactory cacheKeyFactory, ThreadHandoffProducerQueue threadHandoffQueue, com.facebook.common.internal.Supplier<Boolean> suppressPrefetchSupplier, com.facebook.common.internal.Supplier<Boolean> lazyDataSourceSupplier, com.facebook.callercontext.CallerContextVerifier callerContextVerifier, com.facebook.imagepipeline.core.ImagePipelineConfig config) {
        super(producerSequenceFactory, (Set) requestListeners, (Set) requestListeners2, prefetchEnabledSupplier, bitmapMemoryCache, encodedMemoryCache, mainDiskCache, smallImageDiskCache, cacheKeyFactory, threadHandoffQueue, suppressPrefetchSupplier, lazyDataSourceSupplier, callerContextVerifier, config);
        // The delegate is checked only after super has run, so the superclass is already
        // constructed when this check fails.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    public static final Executor getFetchExecutor() {
        return fetchExecutor;
    }

    @Override
    public com.facebook.datasource.DataSource<Boolean> isInDiskCache(com.facebook.imagepipeline.request.ImageRequest imageRequest) {
        // Cache probes are forwarded without a tracker. Only the fetch and prefetch methods create
        // and bind one.
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            com.facebook.datasource.DataSource dataSource = delegate.isInDiskCache(imageRequest);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dataSource, "delegate.isInDiskCache(imageRequest)");
            return dataSource;
        }
        // Kotlin's Intrinsics helper always throws here, so the following throw is never reached.
        // It only gives the method a terminating statement.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> fetchDecodedImage(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext) {
        // This routes through fetchImageWithLevel and fetchImageWithListener to the five-argument
        // fetchDecodedImage, with a null listener and a null UI component id. Decoded fetches are
        // therefore tracked in that one method.
        return this.fetchImageWithLevel(imageRequest, callerContext, com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH);
    }

    @Override
    public com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>> fetchEncodedImage(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext, com.facebook.imagepipeline.listener.RequestListener requestListener) {
        // callerContext may already be a TrackerHolder from an earlier tracked call. In that case
        // createTracker returns it as is, so the delegate never receives a holder nested inside
        // another holder.
        TrackerHolder tracker = TrackerHelper.access$createTracker(helper, callerContext, imageRequest);
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            // The holder, not the caller's object, becomes the caller context that the delegate
            // and its producers see. The caller's original object survives as the holder's value.
            com.facebook.datasource.DataSource dataSource = delegate.fetchEncodedImage(imageRequest, tracker, requestListener);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dataSource, "dataSource");
            // Binding runs only after the delegate has returned the data source. The submit
            // timestamp is therefore taken after submission, and the entrance is set to the
            // encoded-image mode.
            TrackerHelper.access$bindDataSource(helper, tracker, dataSource, FrescoRequestTracker.FetchMode.FETCH_ENCODED_IMAGE);
            return dataSource;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    /**
     * Only the request level is null-checked here. imageRequest and callerContext pass through
     * unchecked until createTracker handles them.
     */
    public com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> fetchImageWithLevel(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext, com.facebook.imagepipeline.request.ImageRequest.RequestLevel lowestPermittedRequestLevelOnSubmit) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lowestPermittedRequestLevelOnSubmit, "lowestPermittedRequestLevelOnSubmit");
        return this.fetchImageWithListener(imageRequest, callerContext, lowestPermittedRequestLevelOnSubmit, null);
    }

    public com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> fetchImageWithListener(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext, com.facebook.imagepipeline.request.ImageRequest.RequestLevel lowestPermittedRequestLevelOnSubmit, com.facebook.imagepipeline.listener.RequestListener requestListener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lowestPermittedRequestLevelOnSubmit, "lowestPermittedRequestLevelOnSubmit");
        // uiComponentId is always null on this route. Only callers of the five-argument overload
        // can supply one.
        return this.fetchDecodedImage(imageRequest, callerContext, lowestPermittedRequestLevelOnSubmit, requestListener, null);
    }

    @Override
    public com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> fetchDecodedImage(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext, com.facebook.imagepipeline.request.ImageRequest.RequestLevel lowestPermittedRequestLevelOnSubmit, com.facebook.imagepipeline.listener.RequestListener requestListener, String uiComponentId) {
        // Example: a call with a plain callerContext C creates holder H, with H.value = C and H's
        // tracker holding imageRequest. The delegate fetches with H. bindDataSource then sets the
        // entrance to FETCH_DECODED_IMAGE's string, stamps the submit time and subscribes H's
        // tracker to the returned data source.
        TrackerHolder tracker = TrackerHelper.access$createTracker(helper, callerContext, imageRequest);
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            com.facebook.datasource.DataSource dataSource = delegate.fetchDecodedImage(imageRequest, tracker, lowestPermittedRequestLevelOnSubmit, requestListener, uiComponentId);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dataSource, "dataSource");
            TrackerHelper.access$bindDataSource(helper, tracker, dataSource, FrescoRequestTracker.FetchMode.FETCH_DECODED_IMAGE);
            return dataSource;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public com.facebook.imagepipeline.listener.RequestListener getRequestListenerForRequest(com.facebook.imagepipeline.request.ImageRequest imageRequest, com.facebook.imagepipeline.listener.RequestListener requestListener) {
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            // The listener chain is resolved entirely by the delegate, so tracking adds no
            // listener of its own here.
            com.facebook.imagepipeline.listener.RequestListener listener = delegate.getRequestListenerForRequest(imageRequest, requestListener);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(listener, "delegate.getRequestListe\u2026Request, requestListener)");
            return listener;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public void clearMemoryCaches() {
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            delegate.clearMemoryCaches();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public boolean isInBitmapMemoryCache(Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            return delegate.isInBitmapMemoryCache(uri);
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public boolean isInDiskCacheSync(Uri uri, com.facebook.imagepipeline.request.ImageRequest.CacheChoice cacheChoice) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cacheChoice, "cacheChoice");
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            return delegate.isInDiskCacheSync(uri, cacheChoice);
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public com.facebook.datasource.DataSource<Boolean> isInDiskCache(Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            com.facebook.datasource.DataSource dataSource = delegate.isInDiskCache(uri);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dataSource, "delegate.isInDiskCache(uri)");
            return dataSource;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<PooledByteBuffer>> fetchEncodedImage(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext) {
        // The cast selects the three-argument overload with a null listener, so this goes through
        // the same tracked path.
        return this.fetchEncodedImage(imageRequest, callerContext, (com.facebook.imagepipeline.listener.RequestListener) null);
    }

    @Override
    public com.facebook.datasource.DataSource<Void> prefetchToDiskCache(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext, com.facebook.imagepipeline.common.Priority priority) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(priority, "priority");
        // This follows the same order as the fetch methods (create holder, forward, bind), tagged
        // as a disk-cache prefetch. The priority is only null-checked and passed on.
        TrackerHolder tracker = TrackerHelper.access$createTracker(helper, callerContext, imageRequest);
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            com.facebook.datasource.DataSource dataSource = delegate.prefetchToDiskCache(imageRequest, tracker, priority);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dataSource, "dataSource");
            TrackerHelper.access$bindDataSource(helper, tracker, dataSource, FrescoRequestTracker.FetchMode.PREFETCH_TO_DISKCACHE);
            return dataSource;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public void clearDiskCaches() {
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            delegate.clearDiskCaches();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public boolean isInBitmapMemoryCache(com.facebook.imagepipeline.request.ImageRequest imageRequest) {
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            return delegate.isInBitmapMemoryCache(imageRequest);
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    public com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> fetchFromBitmapMemoryCache(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext) {
        // This takes the same tracked path as a full fetch, except the lowest permitted request
        // level is the bitmap memory cache. The delegate therefore answers only from that cache
        // level.
        return this.fetchImageWithLevel(imageRequest, callerContext, com.facebook.imagepipeline.request.ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE);
    }

    @Override
    public void clearCaches() {
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            delegate.clearCaches();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public boolean isInDiskCacheSync(Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            return delegate.isInDiskCacheSync(uri);
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public String generateUniqueFutureId() {
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            String futureId = delegate.generateUniqueFutureId();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) futureId, "delegate.generateUniqueFutureId()");
            return futureId;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public com.facebook.datasource.DataSource<Void> prefetchToBitmapCache(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext) {
        // The holder is created, forwarded and bound just as in the fetch methods, with the
        // bitmap-prefetch mode as the entrance.
        TrackerHolder tracker = TrackerHelper.access$createTracker(helper, callerContext, imageRequest);
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            com.facebook.datasource.DataSource dataSource = delegate.prefetchToBitmapCache(imageRequest, tracker);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dataSource, "dataSource");
            TrackerHelper.access$bindDataSource(helper, tracker, dataSource, FrescoRequestTracker.FetchMode.PREFETCH_TO_BITMAP);
            return dataSource;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public com.facebook.datasource.DataSource<Void> prefetchToBitmapCacheWithHighPriority(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext) {
        TrackerHolder tracker = TrackerHelper.access$createTracker(helper, callerContext, imageRequest);
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            // The caller's own context goes to the delegate here, not the tracker holder
            com.facebook.datasource.DataSource dataSource = delegate.prefetchToBitmapCacheWithHighPriority(imageRequest, callerContext);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dataSource, "dataSource");
            // Binding still uses the holder created above, tagged with the same bitmap-prefetch
            // mode as prefetchToBitmapCache, so a subscriber is attached to this data source as
            // well.
            TrackerHelper.access$bindDataSource(helper, tracker, dataSource, FrescoRequestTracker.FetchMode.PREFETCH_TO_BITMAP);
            return dataSource;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, com.facebook.imagepipeline.image.CloseableImage> getBitmapMemoryCache() {
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            com.facebook.imagepipeline.cache.MemoryCache bitmapMemoryCache = delegate.getBitmapMemoryCache();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bitmapMemoryCache, "delegate.bitmapMemoryCache");
            return bitmapMemoryCache;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public com.facebook.datasource.DataSource<Void> prefetchToDiskCache(com.facebook.imagepipeline.request.ImageRequest imageRequest, Object callerContext) {
        // This has the same flow as the overload that takes a priority and uses the same
        // disk-cache prefetch mode. It calls the delegate's two-argument prefetch instead.
        TrackerHolder tracker = TrackerHelper.access$createTracker(helper, callerContext, imageRequest);
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            com.facebook.datasource.DataSource dataSource = delegate.prefetchToDiskCache(imageRequest, tracker);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(dataSource, "dataSource");
            TrackerHelper.access$bindDataSource(helper, tracker, dataSource, FrescoRequestTracker.FetchMode.PREFETCH_TO_DISKCACHE);
            return dataSource;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    @Override
    public com.facebook.imagepipeline.cache.CacheKeyFactory getCacheKeyFactory() {
        com.facebook.imagepipeline.core.ImagePipeline delegate = this.delegate;
        if (delegate != null) {
            com.facebook.imagepipeline.cache.CacheKeyFactory cacheKeyFactory = delegate.getCacheKeyFactory();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(cacheKeyFactory, "delegate.cacheKeyFactory");
            return cacheKeyFactory;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    /**
     * The helper has no fields. Its methods work only on the holders and data sources passed in,
     * which is why a single static instance serves every pipeline call.
     */
    public static final class TrackerHelper {
        public TrackerHelper() {
        }

        public TrackerHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This static bridge and the next one only forward to the matching instance methods on the
         * helper given.
         */
        public static final TrackerHolder access$createTracker(TrackerHelper helper, Object callerContext, com.facebook.imagepipeline.request.ImageRequest imageRequest) {
            return helper.createTracker(callerContext, imageRequest);
        }

        public static final void access$bindDataSource(TrackerHelper helper, TrackerHolder trackerHolder, com.facebook.datasource.DataSource dataSource, FrescoRequestTracker.FetchMode fetchMode) {
            helper.bindDataSource(trackerHolder, dataSource, fetchMode);
        }

        public final TrackerHolder createTracker(Object callerContext, com.facebook.imagepipeline.request.ImageRequest imageRequest) {
            // A holder passed in as caller context is reused as it is
            if (callerContext instanceof TrackerHolder) {
                // On this path the imageRequest argument is not written to the reused holder's
                // tracker. The tracker keeps whatever request it already had.
                return (TrackerHolder) callerContext;
            }
            // A fresh holder stores the request on its tracker and the caller's own context as its
            // value. attachTrackerListener later checks that value for link-trace info.
            TrackerHolder trackerHolder = new DefaultTrackerHolder();
            trackerHolder.getTracker().setImageRequest(imageRequest);
            trackerHolder.setValue(callerContext);
            return trackerHolder;
        }

        public final <T> void attachTrackerListener(TrackerHolder trackerHolder, com.facebook.datasource.DataSource<T> dataSource) {
            // Only the first data source bound to a tracker gets a subscriber
            if (trackerHolder.getTracker().getDataSourceSubscriber() == null) {
                // When the held caller context is link-trace info, it is stored as the tracker's
                // cache key before the subscriber is created.
                if (trackerHolder.getValue() instanceof linktrace.LinkTraceInfo) {
                    FrescoRequestTracker tracker = trackerHolder.getTracker();
                    Object value = trackerHolder.getValue();
                    if (!(value instanceof linktrace.LinkTraceInfo)) {
                        value = null;
                    }
                    tracker.setCacheKey((linktrace.LinkTraceInfo) value);
                }
                FrescoDataSubscriber subscriber = new FrescoDataSubscriber<>(trackerHolder.getTracker());
                // The subscriber is recorded on the tracker before subscribing, so a later bind of
                // the same holder finds it and skips this block. A holder reused for a second call
                // therefore reports only through its first data source's subscriber.
                trackerHolder.getTracker().setDataSourceSubscriber(subscriber);
                dataSource.subscribe(subscriber, TrackingImagePipeline.getFetchExecutor());
            }
        }

        /**
         * Entrance and submit time are overwritten on every bind, while the subscriber remains the
         * first one. For example, a holder bound by prefetchToDiskCache and then passed into
         * fetchDecodedImage ends with the decoded-image entrance and the later timestamp.
         */
        public final <T> void bindDataSource(TrackerHolder trackerHolder, com.facebook.datasource.DataSource<T> dataSource, FrescoRequestTracker.FetchMode fetchMode) {
            trackerHolder.getTracker().setTrackerEntrance(fetchMode.getString());
            // The ElapsedClock reading used here is the same clock TrackerInitializer uses for the
            // network-producer start, so the two stamps can be compared.
            trackerHolder.getTracker().setSubmitTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
            this.attachTrackerListener(trackerHolder, dataSource);
        }
    }

}
