/*
 * Keeps a mutable record of one image request as it moves through the image pipeline. For each of
 * three stages (bitmap memory cache get, network fetch, decode) it holds a presence flag, start
 * and end timestamps and a failure. It also holds request-wide data: status, identifiers, source
 * type and size, and a NetTrace. Stage code fills the fields in as the request advances; in this
 * document TrackerFactory marks the decode start and TrackingDecodeProducer's consumer marks its
 * end or failure. The enums supply the string labels stored in trackerEntrance and requestUrlType.
 */
package app.image.tracking;

import app.net.trace.NetTrace;
import linktrace.LinkTraceInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FrescoRequestTracker {
    static {
        // Class loading builds one TrackerCompanion through its marker constructor, which only
        // delegates to the empty no-argument constructor.
        new TrackerCompanion((DefaultConstructorMarker) null);
    }

    /**
     * Timestamps stay 0 until a stage sets them. A stage's duration is end minus start: a decode
     * start of 1000 and end of 1250 give 250 in the clock's units. The shown decode code takes
     * both values from ElapsedClock.getElapsedRealtime.
     */
    public long endBitmapMemoryCacheGetTimestamp;
    /**
     * Presence flags default to false and only turn true when a stage reports it ran;
     * TrackerFactory sets hasDecodeProducer as decoding begins.
     */
    public boolean hasBitmapMemoryCacheGetProducer;
    public long startBitmapMemoryCacheGetProducerTimestamp;
    public long startDecodeProducerTimestamp;
    public long startNetworkProducerTimestamp;
    public long submitTimestamp;
    @NotNull
    public NetTrace netTrace = new NetTrace();
    public boolean hitRnPrefetchCache;
    public boolean hasDecodeProducer;
    public long endDecodeProducerTimestamp;
    /**
     * Set together with the decode end timestamp when decoding fails; it stays null on success.
     */
    @Nullable
    public Throwable decodeProducerFailure;
    @Nullable
    public Throwable bitmapMemoryCacheGetProducerFailure;
    public boolean hasNetworkProducer;
    public long endNetworkProducerTimestamp;
    @Nullable
    public Throwable networkProducerFailure;
    /**
     * Starts empty. TrackerFactory fills it with the ProducerContext id when decoding starts. No
     * getter is declared, so readers use the field itself.
     */
    @NotNull
    public String frescoRequestFutureId = "";
    @Nullable
    public com.facebook.datasource.DataSubscriber<? extends Object> dataSourceSubscriber;
    @Nullable
    public Throwable failureException;
    /**
     * Starts at INIT, and setRequestStatus refuses null.
     */
    @NotNull
    public RequestStatus requestStatus;
    /**
     * Begins at 9999 and changes only through setFailureExceptionCode or direct assignment.
     */
    public int failureExceptionCode;
    /**
     * Empty until TrackerFactory stores the ImageSourceType message for the request's source URI
     * type; code 0, for example, stores NETWORK.
     */
    @NotNull
    public String requestUrlType;
    /**
     * Final and assigned once in the constructor, where a new Throwable captures the stack of the
     * code that created this tracker. It is only stored and printed, never thrown.
     */
    public final Throwable trackerCallTrace;
    @NotNull
    public String trackerEntrance;
    public long requestStartTime;
    @Nullable
    public com.facebook.imagepipeline.request.ImageRequest imageRequest;
    /**
     * Defaults to lowercase "unknown", unlike the uppercase enum labels used by the other string
     * fields.
     */
    @NotNull
    public String requestSource;
    public int sampleSize;
    public int sourceWidth;
    public int sourceHeight;
    @Nullable
    public LinkTraceInfo cacheKey;

    @NotNull
    @Override
    public String toString() {
        // Prints the flags, timestamps, failures, ids, status, URL type, call trace, entrance and
        // submit time, and quotes the string fields. It leaves out requestStartTime, imageRequest,
        // requestSource, sampleSize, sourceWidth, sourceHeight and cacheKey, so none of those
        // appear in text built from it.
        String text = "XYFrescoTracker(netTrace=" + netTrace + ", hitRnPrefetCache=" + this.hitRnPrefetchCache
                + ", hasDecodeProducer=" + this.hasDecodeProducer
                + ", startDecodeProducerTimeStamp=" + this.startDecodeProducerTimestamp
                + ", endDecodeProducerFinishedTimeStamp=" + this.endDecodeProducerTimestamp
                + ", decodeProducerFailure=" + this.decodeProducerFailure + ", hasBitmapMemoryCacheGetProducer="
                + this.hasBitmapMemoryCacheGetProducer + ", startBitmapMemoryCacheGetProducerTimestamp="
                + this.startBitmapMemoryCacheGetProducerTimestamp + ", endBitmapMemoryCacheGetTimestamp="
                + this.endBitmapMemoryCacheGetTimestamp + ", bitmapMemoryCacheGetProducerFailure="
                + this.bitmapMemoryCacheGetProducerFailure + ", hasNetworkProducer=" + this.hasNetworkProducer
                + ", startNetworkProducerTimestamp=" + this.startNetworkProducerTimestamp
                + ", endNetworkProducerTimestamp=" + this.endNetworkProducerTimestamp
                + ", networkProducerFailure=" + this.networkProducerFailure + ", frescoRequestFuturetId='"
                + this.frescoRequestFutureId + "', dataSourceSubscriber=" + this.dataSourceSubscriber
                + ", failureException=" + this.failureException + ", requestStatus=" + this.requestStatus
                + ", failureExceptionCode=" + this.failureExceptionCode + ", requestUrlType='" + this.requestUrlType
                + "', trackerCallTrace=" + this.trackerCallTrace + ", trackerEntrance='" + this.trackerEntrance
                + "', submitTimestamp=" + this.submitTimestamp + ')';
        return text;
    }

    /**
     * Supplies defaults for the NotNull fields that have no initializer; netTrace and
     * frescoRequestFutureId are initialized at their declarations. This means a new tracker never
     * holds null in any NotNull field.
     */
    public FrescoRequestTracker() {
        this.requestStatus = RequestStatus.INIT;
        this.failureExceptionCode = 9999;
        this.requestUrlType = "";
        this.trackerCallTrace = new Throwable();
        this.trackerEntrance = FetchMode.UNKNOWN.getString();
        this.requestSource = "unknown";
    }

    /**
     * The accessors that follow read and write the public fields directly with no other effect.
     * Only the setters for NotNull fields check their argument.
     */
    public final boolean getHasBitmapMemoryCacheGetProducer() {
        return this.hasBitmapMemoryCacheGetProducer;
    }

    public final void setHasBitmapMemoryCacheGetProducer(boolean value) {
        this.hasBitmapMemoryCacheGetProducer = value;
    }

    public final long getStartBitmapMemoryCacheGetProducerTimestamp() {
        return this.startBitmapMemoryCacheGetProducerTimestamp;
    }

    public final void setStartBitmapMemoryCacheGetProducerTimestamp(long value) {
        this.startBitmapMemoryCacheGetProducerTimestamp = value;
    }

    public final long getEndBitmapMemoryCacheGetTimestamp() {
        return this.endBitmapMemoryCacheGetTimestamp;
    }

    public final void setEndBitmapMemoryCacheGetTimestamp(long value) {
        this.endBitmapMemoryCacheGetTimestamp = value;
    }

    @Nullable
    public final Throwable getBitmapMemoryCacheGetProducerFailure() {
        return this.bitmapMemoryCacheGetProducerFailure;
    }

    public final void setBitmapMemoryCacheGetProducerFailure(@Nullable Throwable value) {
        this.bitmapMemoryCacheGetProducerFailure = value;
    }

    public final boolean getHasNetworkProducer() {
        return this.hasNetworkProducer;
    }

    public final void setHasNetworkProducer(boolean value) {
        this.hasNetworkProducer = value;
    }

    public final long getStartNetworkProducerTimestamp() {
        return this.startNetworkProducerTimestamp;
    }

    public final void setStartNetworkProducerTimestamp(long value) {
        this.startNetworkProducerTimestamp = value;
    }

    public final long getEndNetworkProducerTimestamp() {
        return this.endNetworkProducerTimestamp;
    }

    public final void setEndNetworkProducerTimestamp(long value) {
        this.endNetworkProducerTimestamp = value;
    }

    @Nullable
    public final Throwable getNetworkProducerFailure() {
        return this.networkProducerFailure;
    }

    public final void setNetworkProducerFailure(@Nullable Throwable value) {
        this.networkProducerFailure = value;
    }

    public final boolean getHitRnPrefetchCache() {
        return this.hitRnPrefetchCache;
    }

    public final void setHitRnPrefetchCache(boolean value) {
        this.hitRnPrefetchCache = value;
    }

    public final boolean getHasDecodeProducer() {
        return this.hasDecodeProducer;
    }

    public final void setHasDecodeProducer(boolean value) {
        this.hasDecodeProducer = value;
    }

    public final long getStartDecodeProducerTimestamp() {
        return this.startDecodeProducerTimestamp;
    }

    public final void setStartDecodeProducerTimestamp(long value) {
        this.startDecodeProducerTimestamp = value;
    }

    public final long getEndDecodeProducerTimestamp() {
        return this.endDecodeProducerTimestamp;
    }

    public final void setEndDecodeProducerTimestamp(long value) {
        this.endDecodeProducerTimestamp = value;
    }

    @Nullable
    public final Throwable getDecodeProducerFailure() {
        return this.decodeProducerFailure;
    }

    public final void setDecodeProducerFailure(@Nullable Throwable value) {
        this.decodeProducerFailure = value;
    }

    /**
     * checkParameterIsNotNull throws before the assignment, so a rejected null leaves the previous
     * value in place. Every NotNull setter below uses the same guard.
     */
    public final void setFrescoRequestFutureId(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.frescoRequestFutureId = value;
    }

    @Nullable
    public final com.facebook.datasource.DataSubscriber<? extends Object> getDataSourceSubscriber() {
        return this.dataSourceSubscriber;
    }

    public final void setDataSourceSubscriber(@Nullable com.facebook.datasource.DataSubscriber<? extends Object> value) {
        this.dataSourceSubscriber = value;
    }

    @Nullable
    public final Throwable getFailureException() {
        return this.failureException;
    }

    public final void setFailureException(@Nullable Throwable value) {
        this.failureException = value;
    }

    @NotNull
    public final RequestStatus getRequestStatus() {
        return this.requestStatus;
    }

    public final void setRequestStatus(@NotNull RequestStatus value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.requestStatus = value;
    }

    public final int getFailureExceptionCode() {
        return this.failureExceptionCode;
    }

    public final void setFailureExceptionCode(int value) {
        this.failureExceptionCode = value;
    }

    @NotNull
    public final String getRequestUrlType() {
        return this.requestUrlType;
    }

    public final void setRequestUrlType(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.requestUrlType = value;
    }

    @NotNull
    public final String getTrackerEntrance() {
        return this.trackerEntrance;
    }

    public final void setTrackerEntrance(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.trackerEntrance = value;
    }

    public final long getRequestStartTime() {
        return this.requestStartTime;
    }

    public final void setRequestStartTime(long value) {
        this.requestStartTime = value;
    }

    public final long getSubmitTimestamp() {
        return this.submitTimestamp;
    }

    public final void setSubmitTimestamp(long value) {
        this.submitTimestamp = value;
    }

    @Nullable
    public final com.facebook.imagepipeline.request.ImageRequest getImageRequest() {
        return this.imageRequest;
    }

    public final void setImageRequest(@Nullable com.facebook.imagepipeline.request.ImageRequest value) {
        this.imageRequest = value;
    }

    @NotNull
    public final String getRequestSource() {
        return this.requestSource;
    }

    public final void setRequestSource(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.requestSource = value;
    }

    public final int getSampleSize() {
        return this.sampleSize;
    }

    public final void setSampleSize(int value) {
        this.sampleSize = value;
    }

    public final int getSourceWidth() {
        return this.sourceWidth;
    }

    public final void setSourceWidth(int value) {
        this.sourceWidth = value;
    }

    public final int getSourceHeight() {
        return this.sourceHeight;
    }

    public final void setSourceHeight(int value) {
        this.sourceHeight = value;
    }

    @Nullable
    public final LinkTraceInfo getCacheKey() {
        return this.cacheKey;
    }

    public final void setCacheKey(@Nullable LinkTraceInfo value) {
        this.cacheKey = value;
    }

    @NotNull
    public final NetTrace getNetTrace() {
        return this.netTrace;
    }

    public final void setNetTrace(@NotNull NetTrace value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.netTrace = value;
    }

    /**
     * Entrance labels for trackerEntrance. A label does not always equal the constant name:
     * FETCH_DECODED_IMAGE maps to FETCH_DECODE_IMAGE, and the two prefetch modes use shorter
     * labels. Store and compare getString, not name().
     */
    public static enum FetchMode {
        UNKNOWN("UNKNOWN"),
        FETCH_DECODED_IMAGE("FETCH_DECODE_IMAGE"),
        FETCH_ENCODED_IMAGE("FETCH_ENCODED_IMAGE"),
        PREFETCH_TO_BITMAP("PREFETCH_TO_BCACHE"),
        PREFETCH_TO_DISKCACHE("PREFETCH_TO_DISK");

        @NotNull
        public final String string;

        private FetchMode(String s) {
            this.string = s;
        }

        @NotNull
        public final String getString() {
            return string;
        }
    }

    /**
     * Request lifecycle states; a new tracker starts at INIT. Here each label matches its constant
     * name.
     */
    public static enum RequestStatus {
        INIT("INIT"),
        FAILED("FAILED"),
        CANCELED("CANCELED"),
        SUCCESS("SUCCESS");

        @NotNull
        public final String string;

        private RequestStatus(String s) {
            this.string = s;
        }

        @NotNull
        public final String getString() {
            return string;
        }
    }

    /**
     * Readable labels for the pipeline's numeric source URI type. getMsg gives the text that
     * TrackerFactory stores in requestUrlType.
     */
    public static enum ImageSourceType {
        UNKNOWN("UNKNOWN"),
        NETWORK("NETWORK"),
        LOCAL_FILE("LOCAL_FILE"),
        LOCAL_VIDEO_FILE("LOCAL_VIDEO_FILE"),
        LOCAL_IMAGE_FILE("LOCAL_IMAGE_FILE"),
        LOCAL_CONTENT("LOCAL_CONTENT"),
        LOCAL_ASSET("LOCAL_ASSET"),
        LOCAL_RESOURCE("LOCAL_RESOURCE"),
        DATA("DATA"),
        QUALIFIED_RESOURCE("QUALIFIED_RESOURCE");

        @NotNull
        public final String msg;
        /**
         * Exposed as a public static field, so callers reach fromCode through
         * ImageSourceType.Companion, as TrackerFactory does.
         */
        public static final ImageSourceTypeCompanion Companion = new ImageSourceTypeCompanion((DefaultConstructorMarker) null);

        private ImageSourceType(String s) {
            this.msg = s;
        }

        @NotNull
        public final String getMsg() {
            return msg;
        }

        public static final class ImageSourceTypeCompanion {
            @NotNull
            public final ImageSourceType fromCode(int code) {
                // Codes -1 through 8 each map to one constant. Any other code, such as 9 or -2,
                // falls to the default and also yields UNKNOWN, so the method never throws and
                // never returns null.
                switch (code) {
                    case -1:
                        return ImageSourceType.UNKNOWN;
                    case 0:
                        return ImageSourceType.NETWORK;
                    case 1:
                        return ImageSourceType.LOCAL_FILE;
                    case 2:
                        return ImageSourceType.LOCAL_VIDEO_FILE;
                    case 3:
                        return ImageSourceType.LOCAL_IMAGE_FILE;
                    case 4:
                        return ImageSourceType.LOCAL_CONTENT;
                    case 5:
                        return ImageSourceType.LOCAL_ASSET;
                    case 6:
                        return ImageSourceType.LOCAL_RESOURCE;
                    case 7:
                        return ImageSourceType.DATA;
                    case 8:
                        return ImageSourceType.QUALIFIED_RESOURCE;
                    default:
                        return ImageSourceType.UNKNOWN;
                }
            }

            public ImageSourceTypeCompanion() {
            }

            /**
             * The marker argument is ignored, which is why the call sites can pass null.
             */
            public ImageSourceTypeCompanion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Declares only its two constructors.
     */
    public static final class TrackerCompanion {
        public TrackerCompanion() {
        }

        public TrackerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
