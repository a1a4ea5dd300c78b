/*
 * Wraps a network fetch producer so that each network fetch is timed and its outcome reported.
 * produceResults builds a tracker for the producer context through TraceMapper with a fallback. It
 * then gives the delegate a TrackingConsumer wrapped around the downstream consumer. That consumer
 * fills in the request's NetTrace on the final result or on failure. It reports the trace unless
 * the tracker's hit-RN-prefetch-cache flag is set, then stamps the end of the network stage. When
 * no tracker was built, the consumer takes one from TrackerRegistry by context id and removes it
 * from there.
 */
package app.image.tracking;

import android.os.SystemClock;

import app.net.trace.NetErrorMapper;
import app.net.trace.NetTrace;
import app.net.trace.NetTraceReporter;
import app.device.ElapsedClock;
import com.facebook.imagepipeline.producers.NetworkFetchProducer;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

public final class TrackingProducer
extends NetworkFetchProducer {
    public NetworkFetchProducer delegate;

    /**
     * The superclass receives its own pools and fetcher, but produceResults hands all work to
     * delegate.
     */
    public TrackingProducer(NetworkFetchProducer delegate, com.facebook.common.memory.PooledByteBufferFactory pooledByteBufferFactory, com.facebook.common.memory.ByteArrayPool byteArrayPool, NetworkFetcher<?> producer) {
        super(pooledByteBufferFactory, byteArrayPool, (NetworkFetcher) producer);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void produceResults(com.facebook.imagepipeline.producers.Consumer<com.facebook.imagepipeline.image.EncodedImage> consumer, ProducerContext context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(consumer, "consumer");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        // runWithFallback runs TrackerInitializer, which stamps the network start time. The
        // resulting tracker may be null and is passed to the consumer unchanged.
        FrescoRequestTracker frescoRequestTracker = TraceMapper.INSTANCE.runWithFallback(new TrackerInitializer(context), NullErrorHandler.INSTANCE, NoOpAction.INSTANCE);
        NetworkFetchProducer delegate = this.delegate;
        if (delegate != null) {
            delegate.produceResults(new TrackingConsumer(consumer, context, frescoRequestTracker), context);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("delegate");
        throw null;
    }

    public static final class TrackingConsumer
    extends DelegatingConsumer<com.facebook.imagepipeline.image.EncodedImage> {
        public final ProducerContext producerContext;
        public final FrescoRequestTracker tracker;

        public TrackingConsumer(com.facebook.imagepipeline.producers.Consumer<com.facebook.imagepipeline.image.EncodedImage> delegate, ProducerContext producerContext, FrescoRequestTracker tracker) {
            super(delegate);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(delegate, "delegate");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(producerContext, "producerContext");
            this.producerContext = producerContext;
            this.tracker = tracker;
        }

        public final NetTrace getTracker() {
            FrescoRequestTracker frescoRequestTracker = this.tracker;
            // The consumer's own tracker takes priority, and the registry is not touched on this
            // path.
            if (frescoRequestTracker != null) {
                return frescoRequestTracker.getNetTrace();
            }
            // Without a tracker of its own, take the one registered for this request once
            FrescoRequestTracker registeredTracker = (FrescoRequestTracker) TrackerRegistry.INSTANCE.getTrackers().get(this.producerContext.getId());
            if (registeredTracker != null) {
                // Removing the entry means only the first getTracker call finds it. Later calls
                // for the same id return null, so nothing further is recorded.
                TrackerRegistry.INSTANCE.getTrackers().remove(this.producerContext.getId());
                NetLogger netLogger = NetLogger.INSTANCE;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("tracker map count:");
                stringBuilder.append(TrackerRegistry.INSTANCE.getTrackers().size());
                netLogger.logInfo("FRESCO-INFO", stringBuilder.toString());
                return registeredTracker.getNetTrace();
            }
            return null;
        }

        @Override
        public void handleCompletion() {
            // This only logs the context id with a cancel message. Neither the tracker nor the
            // NetTrace is changed.
            NetLogger netLogger = NetLogger.INSTANCE;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.producerContext.getId());
            stringBuilder.append(" be canceled");
            netLogger.logInfo("FRESCO-INFO", stringBuilder.toString());
        }

        @Override
        public void handleFailure(Throwable t) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t, "t");
            // getTracker is called once and the result reused, so on the registry path this call
            // consumes the entry.
            NetTrace netTrace = this.getTracker();
            if (netTrace != null) {
                netTrace.setNetworkExceptionTimestamp(SystemClock.elapsedRealtime());
            }
            if (netTrace != null) {
                netTrace.setNetworkException(t);
            }
            // Throwables that are not Exceptions still get the timestamp and the throwable
            // recorded, but no description, error codes or duration.
            if (t instanceof Exception) {
                if (netTrace != null) {
                    String string = t.getClass().getSimpleName();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) string, "t.javaClass.simpleName");
                    netTrace.setExceptionDesc(string);
                }
                if (netTrace != null) {
                    netTrace.setErrorCode(NetErrorMapper.instance.resolveErrorCode((Exception) t));
                }
                if (netTrace != null) {
                    netTrace.setQuicDetailErrorCode(NetErrorMapper.instance.lookupRemoteErrorCode((Exception) t));
                }
                if (netTrace != null) {
                    // Duration is set to zero for exception failures. The success path in
                    // handleNewResult never writes a duration.
                    netTrace.setDuration(0L);
                }
            }
            if (netTrace != null) {
                FrescoRequestTracker frescoRequestTracker = this.tracker;
                // When there is no tracker of its own (the registry path), the trace is always
                // reported. When there is one, reporting is skipped if it hit the RN prefetch
                // cache.
                if (frescoRequestTracker == null || !frescoRequestTracker.getHitRnPrefetchCache()) {
                    NetTraceReporter.INSTANCE.reportImageNetTrace(netTrace);
                }
            }
            // The tracker's end time and failure are set whether or not a NetTrace was found.
            FrescoRequestTracker frescoRequestTracker = this.tracker;
            if (frescoRequestTracker != null) {
                frescoRequestTracker.setEndNetworkProducerTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
            }
            frescoRequestTracker = this.tracker;
            if (frescoRequestTracker != null) {
                frescoRequestTracker.setNetworkProducerFailure(t);
            }
        }

        @Override
        public void handleNewResult(com.facebook.imagepipeline.image.EncodedImage newResult, int status) {
            // Intermediate results are ignored. Only the last one stamps the body end and reports,
            // so a successful fetch is reported once.
            if (com.facebook.imagepipeline.producers.BaseConsumer.isLast(status)) {
                NetTrace netTrace = this.getTracker();
                if (netTrace != null) {
                    netTrace.setResponseBodyEnd(ElapsedClock.INSTANCE.getElapsedRealtime());
                }
                if (netTrace != null) {
                    FrescoRequestTracker frescoRequestTracker = this.tracker;
                    if (frescoRequestTracker == null || !frescoRequestTracker.getHitRnPrefetchCache()) {
                        NetTraceReporter.INSTANCE.reportImageNetTrace(netTrace);
                    }
                }
                FrescoRequestTracker frescoRequestTracker = this.tracker;
                if (frescoRequestTracker != null) {
                    frescoRequestTracker.setEndNetworkProducerTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
                }
            }
        }

        @Override
        public void handleProgressUpdate(float progress) {
        }
    }

}
