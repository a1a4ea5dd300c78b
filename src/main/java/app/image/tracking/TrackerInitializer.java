/*
 * Builds, on demand, the network-stage tracker for one Fresco producer context. invoke looks the
 * tracker up through TraceMapper and, only when one is found, stamps the network-producer start
 * time, flags that a network producer ran, and records the context id and the request's source URI
 * type. A null lookup is returned unchanged.
 */
package app.image.tracking;

import app.device.ElapsedClock;
import com.facebook.imagepipeline.producers.ProducerContext;

public final class TrackerInitializer
extends kotlin.jvm.internal.Lambda<FrescoRequestTracker>
implements kotlin.jvm.functions.Function0<FrescoRequestTracker> {
    public final ProducerContext $context;

    public TrackerInitializer(ProducerContext context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final FrescoRequestTracker invoke() {
        // All four checks below test this same local, so either every field is written or none is,
        // and callers must accept a null return.
        FrescoRequestTracker frescoRequestTracker = TraceMapper.INSTANCE.getTracker(this.$context);
        if (frescoRequestTracker != null) {
            frescoRequestTracker.setStartNetworkProducerTimestamp(ElapsedClock.INSTANCE.getElapsedRealtime());
        }
        if (frescoRequestTracker != null) {
            frescoRequestTracker.setHasNetworkProducer(true);
        }
        if (frescoRequestTracker != null) {
            String string = this.$context.getId();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.id");
            frescoRequestTracker.setFrescoRequestFutureId(string);
        }
        if (frescoRequestTracker != null) {
            com.facebook.imagepipeline.request.ImageRequest imageRequest = this.$context.getImageRequest();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageRequest, "context.imageRequest");
            // The image request's source URI type code is mapped through the companion's fromCode
            // to an enum value, and that value's message string is what gets stored.
            String string = FrescoRequestTracker.ImageSourceType.Companion.fromCode(imageRequest.getSourceUriType()).getMsg();
            frescoRequestTracker.setRequestUrlType(string);
        }
        return frescoRequestTracker;
    }
}
