package app.image.tracking;

import l.o.k.q.l0;
import l.o.k.q.m0;

import app.device.ElapsedClock;

import kotlin.jvm.internal.Intrinsics;

/**
 * A delegating producer that traces the bitmap memory cache get step into a {@link FrescoRequestTracker}.
 */
public final class PrefetchProducer extends l.o.k.q.f {

    public final l.o.k.q.f delegate;

    /**
     * @param delegate the producer the request is passed on to
     */
    public PrefetchProducer(l.o.k.q.f delegate, l.o.k.d.p_2<l.o.b.a.e, l.o.k.k.c> cache, l.o.k.d.f cacheKeyFactory, l0<l.o.d.h.a<l.o.k.k.c>> inputProducer) {
        // The cache, key factory and input producer go only to the superclass, and a() sends
        // requests to delegate.
        super(cache, cacheKeyFactory, inputProducer);
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void a(l.o.k.q.k<l.o.d.h.a<l.o.k.k.c>> consumer, m0 producerContext) {
        Intrinsics.checkParameterIsNotNull(consumer, "consumer");
        Intrinsics.checkParameterIsNotNull(producerContext, "producerContext");

        // The tracker is null when no tracker is mapped to this producer context, and the consumer
        // then records nothing.
        FrescoRequestTracker tracker = TraceMapper.INSTANCE.runWithFallback(
                new CreateRequestFunction(producerContext),
                IgnoreThrowable.INSTANCE,
                NoOpAction.INSTANCE
        );

        ((l.o.k.q.h_2) delegate)
                .a(
                        new CancellableConsumer(consumer, producerContext, tracker),
                        producerContext
                );
    }

    /**
     * Wraps the downstream consumer and stamps failure and end times on the tracker. Progress and
     * completion are not recorded.
     */
    public static final class CancellableConsumer extends DelegatingConsumer<l.o.d.h.a<l.o.k.k.c>> {

        public final FrescoRequestTracker cancellable;

        public CancellableConsumer(
                l.o.k.q.k<l.o.d.h.a<l.o.k.k.c>> delegate,
                m0 producerContext,
                FrescoRequestTracker cancellable) {
            super(delegate);
            Intrinsics.checkParameterIsNotNull(delegate, "delegate");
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
        public void onProgressUpdate(float progress) {
        }

        /**
         * The end time is stamped only when l.o.k.q.b.a(status) is true.
         */
        @Override
        public void handleNewResult(l.o.d.h.a<l.o.k.k.c> value, int status) {
            if (l.o.k.q.b.a(status))
                if (cancellable != null) {
                    cancellable.setEndBitmapMemoryCacheGetTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
                }
        }

        @Override
        public void handleCompletion() {
        }
    }
}
