/*
 * Builds the tracing record for one Fresco request as the bitmap memory cache get step begins. It
 * looks up the FrescoRequestTracker that TraceMapper holds for the producer context. If one
 * exists, it stamps it with the start time, a flag, the request id and the image source type, then
 * returns it; otherwise it returns null.
 */
package app.image.tracking;

import app.device.ElapsedClock;

import com.facebook.imagepipeline.producers.ProducerContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateRequestFunction extends Lambda<FrescoRequestTracker> implements Function0<FrescoRequestTracker> {

    public final ProducerContext producerContext;

    /**
     * The super(0) call marks this as a Kotlin lambda that takes no arguments.
     */
    public CreateRequestFunction(final ProducerContext producerContext) {
        super(0);
        this.producerContext = producerContext;
    }

    @Override
    public final FrescoRequestTracker invoke() {
        // A null tracker means the request is not being traced, so every step below is skipped and
        // null is returned.
        FrescoRequestTracker tracker = TraceMapper.INSTANCE.getTracker(this.producerContext);
        if (tracker != null) {
            tracker.setStartBitmapMemoryCacheGetProducerTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
        }

        if (tracker != null) {
            tracker.setHasBitmapMemoryCacheGetProducer(true);
        }

        if (tracker != null) {
            String id = this.producerContext.getId();
            Intrinsics.checkExpressionValueIsNotNull((Object) id, "producerContext.id");
            tracker.setFrescoRequestFutureId(id);
        }

        if (tracker != null) {
            // The request's source URI type code goes through ImageSourceType.fromCode, and that
            // type's message text is stored as the URL type.
            FrescoRequestTracker.ImageSourceType.ImageSourceTypeCompanion companion = FrescoRequestTracker.ImageSourceType.Companion;
            com.facebook.imagepipeline.request.ImageRequest imageRequest = this.producerContext.getImageRequest();
            Intrinsics.checkExpressionValueIsNotNull(imageRequest, "producerContext.imageRequest");
            tracker.setRequestUrlType(companion.fromCode(imageRequest.getSourceUriType()).getMsg());
        }
        return tracker;
    }
}
