/*
 * Looks up the tracker that TraceMapper associates with a ProducerContext and, if one exists,
 * records the start of decoding on it. It sets the start time, marks the decode stage present,
 * stores the context id and stores a source-type label. It returns that tracker, or null when the
 * lookup finds none, and TrackingDecodeProducer passes this function to
 * TraceMapper.runWithFallback.
 */
package app.image.tracking;

import app.device.ElapsedClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.facebook.imagepipeline.producers.ProducerContext;

public final class TrackerFactory extends Lambda<FrescoRequestTracker> implements Function0<FrescoRequestTracker> {
    public TrackerFactory(ProducerContext context) {
        super(0);
        this.context = context;
    }

    @Override
    public FrescoRequestTracker invoke() {
        // Every step below is guarded by the same null check, so a context without a tracker makes
        // invoke return null with no side effects.
        FrescoRequestTracker nullable = TraceMapper.INSTANCE.getTracker(context);
        if (nullable != null) {
            nullable.setStartDecodeProducerTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
        }

        if (nullable != null) {
            nullable.setHasDecodeProducer(true);
        }

        if (nullable != null) {
            // checkExpressionValueIsNotNull throws if the context id is null, leaving the tracker
            // with its start time and flag set but the id unchanged.
            String unique = this.context.getId();
            Intrinsics.checkExpressionValueIsNotNull((Object) unique, "context.id");
            nullable.setFrescoRequestFutureId(unique);
        }

        if (nullable != null) {
            FrescoRequestTracker.ImageSourceType.ImageSourceTypeCompanion type =
                    FrescoRequestTracker.ImageSourceType.Companion;
            com.facebook.imagepipeline.request.ImageRequest req = context.getImageRequest();
            Intrinsics.checkExpressionValueIsNotNull(req, "context.imageRequest");
            // Converts the request's numeric source URI type into a label; for example, type 7
            // becomes DATA and an unmapped type becomes UNKNOWN.
            String msg = type.fromCode(req.getSourceUriType()).getMsg();
            nullable.setRequestUrlType(msg);
        }

        return nullable;
    }

    public final ProducerContext context;
}
