/*
 * Checks the producer that wraps the library's bitmap-memory-cache get step. A fake inner producer
 * replays a fixed list of result statuses and, optionally, a failure. The wrapper is run with a
 * producer context whose caller context is either a DefaultTrackerHolder or a plain string. The
 * test then checks what reached a recording downstream consumer and what the holder's tracker
 * stamped. The wrapper's other three constructor arguments are null in every case.
 */
package app.image.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.listener.BaseRequestListener2;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.BitmapMemoryCacheGetProducer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The bitmap-cache step of an image request as the tracking producer factory wraps it: the request
 * goes on to the library's producer, every event still reaches the caller's consumer, and the
 * request's tracker (handed in as caller context by the tracking pipeline) gets the step's times
 * and failure.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefetchProducerTest {

    /** The library's get producer, answering each request with the given events. */
    private static BitmapMemoryCacheGetProducer answering(final Throwable failure, final int... statuses) {
        // The override never reads the constructor's three arguments, so they can be null. Each
        // run replays the same events synchronously on the calling thread, so the test can assert
        // as soon as produceResults returns.
        return new BitmapMemoryCacheGetProducer(null, null, null) {
            @Override
            public void produceResults(Consumer<CloseableReference<CloseableImage>> consumer, ProducerContext context) {
                // Statuses go out in the given order with a null image, and any failure is sent
                // after all of them. For example, (failure, NO_FLAGS) yields one intermediate
                // result and then the failure.
                for (int status : statuses) {
                    consumer.onNewResult(null, status);
                }
                if (failure != null) {
                    consumer.onFailure(failure);
                }
            }
        };
    }

    private static SettableProducerContext context(Object callerContext) {
        // Only the caller context varies between calls. The request id "req-7" is what the first
        // test expects to find as the tracker's frescoRequestFutureId.
        return new SettableProducerContext(ImageRequest.fromUri("https://img.example.test/a.jpg"), "req-7",
                new BaseRequestListener2(), callerContext, ImageRequest.RequestLevel.FULL_FETCH, false, true,
                Priority.HIGH, null);
    }

    /** Records what reaches the caller's consumer. */
    private static final class Downstream extends BaseConsumer<CloseableReference<CloseableImage>> {
        /**
         * Only the status flags are kept, in arrival order, because the fake producer's results
         * are always null.
         */
        final List<Integer> results = new ArrayList<>();
        Throwable failure;

        @Override
        protected void onNewResultImpl(CloseableReference<CloseableImage> newResult, int status) {
            results.add(status);
        }

        @Override
        protected void onFailureImpl(Throwable t) {
            failure = t;
        }

        @Override
        protected void onCancellationImpl() {
        }
    }

    @Test
    public void aTrackedRequestPassesThroughAndStampsTheStep() {
        DefaultTrackerHolder holder = new DefaultTrackerHolder();
        Downstream downstream = new Downstream();

        // NO_FLAGS followed by IS_LAST gives one intermediate result and one final result. Both
        // must reach the downstream consumer, and the last one closes the tracked step.
        new PrefetchProducer(answering(null, Consumer.NO_FLAGS, Consumer.IS_LAST), null, null, null)
                .produceResults(downstream, context(holder));

        FrescoRequestTracker tracker = holder.getTracker();
        assertEquals(2, downstream.results.size());
        assertTrue(tracker.getHasBitmapMemoryCacheGetProducer());
        assertEquals("req-7", tracker.frescoRequestFutureId);
        assertTrue(tracker.getStartBitmapMemoryCacheGetProducerTimestamp() > 0);
        // The end stamp may equal the start stamp because both can fall in the same clock tick of
        // this synchronous run.
        assertTrue(tracker.getEndBitmapMemoryCacheGetTimestamp() >= tracker.getStartBitmapMemoryCacheGetProducerTimestamp());
        assertNull(tracker.getBitmapMemoryCacheGetProducerFailure());
    }

    @Test
    public void failuresReachTheCallerAndTheTracker() {
        IOException failure = new IOException("no route");

        // An intermediate result does not end the step; the failure does, and is kept.
        DefaultTrackerHolder holder = new DefaultTrackerHolder();
        Downstream downstream = new Downstream();
        // The failure arrives after an intermediate result. The intermediate result must not stamp
        // the end, and the failure must, so the end stamp below can only come from the failure.
        new PrefetchProducer(answering(failure, Consumer.NO_FLAGS), null, null, null)
                .produceResults(downstream, context(holder));
        assertSame(failure, downstream.failure);
        assertSame(failure, holder.getTracker().getBitmapMemoryCacheGetProducerFailure());
        assertTrue(holder.getTracker().getEndBitmapMemoryCacheGetTimestamp() > 0);

        // A request without a tracker (any other caller context) is passed on untouched.
        Downstream untracked = new Downstream();
        // A string caller context carries no tracker. With no statuses and only a failure, the
        // wrapper must still forward the failure untouched.
        new PrefetchProducer(answering(failure), null, null, null)
                .produceResults(untracked, context("feed"));
        assertSame(failure, untracked.failure);

        // Only the final result ends the step.
        DefaultTrackerHolder partial = new DefaultTrackerHolder();
        new PrefetchProducer(answering(null, Consumer.NO_FLAGS), null, null, null)
                .produceResults(new Downstream(), context(partial));
        // With a single NO_FLAGS result and no failure, the step never ends, so the end timestamp
        // is expected to stay unset (not above zero).
        assertFalse(partial.getTracker().getEndBitmapMemoryCacheGetTimestamp() > 0);
    }
}
