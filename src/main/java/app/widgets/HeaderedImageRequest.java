/*
 * Carries an extra map of values alongside an image-pipeline ImageRequest; the map is set at
 * construction and read back through getHeaders. Companion.buildParams builds such a map from a
 * business kind and its parameter string, and callers can pass that map to the constructor
 * together with a builder.
 */
package app.widgets;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderedImageRequest extends ImageRequest {

    public static final Companion companion = new Companion(null);
    public final Map<String, Object> headers;

    public final Map<String, Object> getHeaders() {
        return this.headers;
    }

    public HeaderedImageRequest(ImageRequestBuilder imageRequestBuilder, Map<String, ? extends Object> headers) {
        // The superclass constructor must run first, so the null checks below happen only after
        // it.
        super(imageRequestBuilder);
        Intrinsics.checkParameterIsNotNull(imageRequestBuilder, "imageRequestBuilder");
        Intrinsics.checkParameterIsNotNull(headers, "headers");
        this.headers = (Map<String, Object>) headers;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Map<String, Object> buildParams(BusinessType businessType, String businessParams) {
            Intrinsics.checkParameterIsNotNull(businessType, "businessType");
            Intrinsics.checkParameterIsNotNull(businessParams, "businessParams");
            // The result has exactly two entries, keyed "businessType" and "businessParams".
            return MapsKt.mapOf(TuplesKt.to("businessType", businessType), TuplesKt.to("businessParams", businessParams));
        }
    }

}
