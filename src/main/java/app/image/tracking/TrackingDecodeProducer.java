/*
 * Extends Fresco's DecodeProducer so that each decode is timed on the request's
 * FrescoRequestTracker. produceResults resolves the tracker through TraceMapper.runWithFallback,
 * using TrackerFactory to stamp the decode start. It then wraps the downstream consumer in a
 * TrackingConsumer before handing off to the base decode logic. The wrapper stamps the decode end
 * on the final result or on failure, and it tolerates a null tracker throughout.
 */
package app.image.tracking;

import java.util.concurrent.Executor;

import app.device.ElapsedClock;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;

public final class TrackingDecodeProducer extends com.facebook.imagepipeline.producers.DecodeProducer {
    public TrackingDecodeProducer(com.facebook.common.memory.ByteArrayPool pool, Executor executor, com.facebook.imagepipeline.decoder.ImageDecoder decoder, com.facebook.imagepipeline.decoder.ProgressiveJpegConfig config,
                                  boolean enabled, boolean progressive, boolean progressiveEnabled,
                                  Producer<com.facebook.imagepipeline.image.EncodedImage> inputProducer, int count, com.facebook.imagepipeline.core.CloseableReferenceFactory readMode) {
        // The last two base arguments are fixed here: null and Suppliers.BOOLEAN_FALSE. The value
        // passed as count fills the base constructor's position that follows the input producer.
        super(pool, executor, decoder, config, enabled, progressive, progressiveEnabled, inputProducer, count, readMode,
                null, com.facebook.common.internal.Suppliers.BOOLEAN_FALSE);
        // Runs only after the base constructor, so a null factory is reported after the superclass
        // has already been built.
        Intrinsics.checkParameterIsNotNull(readMode, "closeableReferenceFactory");
    }

    @Override
    public void produceResults(com.facebook.imagepipeline.producers.Consumer<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> consumer, ProducerContext context) {
        Intrinsics.checkParameterIsNotNull(consumer, "consumer");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The cast result may be null, since NullErrorHandler returns null and TrackerFactory can
        // too; TrackingConsumer null-checks the tracker on every use.
        super.produceResults(new TrackingConsumer(consumer, context, (FrescoRequestTracker) TraceMapper.INSTANCE.runWithFallback(
                new TrackerFactory(context), NullErrorHandler.INSTANCE, NoopCallback.INSTANCE)), context);
    }

    /**
     * May hold a null tracker. Each handler only writes to the tracker when it is present.
     */
    public static final class TrackingConsumer extends DelegatingConsumer<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> {
        public final FrescoRequestTracker tracker;

        public TrackingConsumer(com.facebook.imagepipeline.producers.Consumer<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> consumer, ProducerContext context, FrescoRequestTracker tracker) {
            super(consumer);
            Intrinsics.checkParameterIsNotNull(consumer, "consumer");
            Intrinsics.checkParameterIsNotNull(context, "context");
            this.tracker = tracker;
        }

        @Override
        public void handleFailure(Throwable t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            FrescoRequestTracker nullable = this.tracker;
            if (nullable != null) {
                nullable.setEndDecodeProducerTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
            }
            FrescoRequestTracker nullable2 = this.tracker;
            if (nullable2 != null) {
                nullable2.setDecodeProducerFailure(t);
            }
        }

        @Override
        public void handleNewResult(com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> newResult, int status) {
            // Only the last result stamps the end time. Intermediate progressive results leave it
            // alone, so end minus start covers the full decode.
            boolean isFinal = com.facebook.imagepipeline.producers.BaseConsumer.isLast(status);
            if (isFinal) {
                FrescoRequestTracker nullable = this.tracker;
                if (nullable != null) {
                    nullable.setEndDecodeProducerTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
                }
            }
        }

        /**
         * Progress and completion events record nothing on the tracker.
         */
        @Override
        public void handleProgressUpdate(float it) {
        }

        @Override
        public void handleCompletion() {
        }
    }
}
