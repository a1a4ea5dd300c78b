/*
 * Times the bitmap memory cache get step of a Fresco request. produceResults first runs
 * CreateRequestFunction through runWithFallback, with IgnoreThrowable as the error handler and
 * NoOpAction as the third function. It takes the returned value as the tracker, which may be null.
 * It then passes the request to delegate, wrapping the caller's consumer in CancellableConsumer,
 * which writes the end time and any failure into that same tracker. The superclass is built from
 * the cache, key factory and input producer, but produceResults does not call it.
 */
package app.image.tracking;

import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;

import app.device.ElapsedClock;

import kotlin.jvm.internal.Intrinsics;

/**
 * A delegating producer that traces the bitmap memory cache get step into a {@link FrescoRequestTracker}.
 */
public final class PrefetchProducer extends com.facebook.imagepipeline.producers.BitmapMemoryCacheGetProducer {

    /**
     * Receives every request; produceResults casts it to BitmapMemoryCacheProducer before calling
     * it.
     */
    public final com.facebook.imagepipeline.producers.BitmapMemoryCacheGetProducer delegate;

    /**
     * @param delegate the producer the request is passed on to
     */
    public PrefetchProducer(com.facebook.imagepipeline.producers.BitmapMemoryCacheGetProducer delegate, com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, com.facebook.imagepipeline.image.CloseableImage> cache, com.facebook.imagepipeline.cache.CacheKeyFactory cacheKeyFactory, Producer<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> inputProducer) {
        super(cache, cacheKeyFactory, inputProducer);
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void produceResults(com.facebook.imagepipeline.producers.Consumer<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> consumer, ProducerContext producerContext) {
        Intrinsics.checkParameterIsNotNull(consumer, "consumer");
        Intrinsics.checkParameterIsNotNull(producerContext, "producerContext");

        // The start timestamp is written here, before delegate sees the request, so it precedes
        // any end timestamp that CancellableConsumer writes.
        FrescoRequestTracker tracker = (FrescoRequestTracker) TraceMapper.INSTANCE.runWithFallback(
                new CreateRequestFunction(producerContext),
                IgnoreThrowable.INSTANCE,
                NoOpAction.INSTANCE
        );

        ((com.facebook.imagepipeline.producers.BitmapMemoryCacheProducer) delegate)
                .produceResults(
                        new CancellableConsumer(consumer, producerContext, tracker),
                        producerContext
                );
    }

    /**
     * Records the outcome of the cache get step in the tracker it was given, while
     * DelegatingConsumer still passes every callback on to the wrapped consumer.
     */
    public static final class CancellableConsumer extends DelegatingConsumer<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> {

        public final FrescoRequestTracker cancellable;

        public CancellableConsumer(
                com.facebook.imagepipeline.producers.Consumer<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> delegate,
                ProducerContext producerContext,
                FrescoRequestTracker cancellable) {
            super(delegate);
            Intrinsics.checkParameterIsNotNull(delegate, "delegate");
            // producerContext is only checked for null and is not kept. A null tracker turns every
            // hook below into a no-op.
            Intrinsics.checkParameterIsNotNull(producerContext, "producerContext");
            this.cancellable = cancellable;
        }

        @Override
        public void handleFailure(Throwable t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            if (this.cancellable != null) {
                cancellable.setBitmapMemoryCacheGetProducerFailure(t);
            }
            if (this.cancellable != null) {
                cancellable.setEndBitmapMemoryCacheGetTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
            }
        }

        @Override
        public void handleProgressUpdate(float progress) {
        }

        @Override
        public void handleNewResult(com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> value, int status) {
            // Only the final result sets the end timestamp. For a status where isLast is false,
            // such as an intermediate result, nothing is recorded.
            if (com.facebook.imagepipeline.producers.BaseConsumer.isLast(status))
                if (cancellable != null) {
                    cancellable.setEndBitmapMemoryCacheGetTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
                }
        }

        @Override
        public void handleCompletion() {
        }
    }
}
