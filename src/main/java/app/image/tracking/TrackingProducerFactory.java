/*
 * Extends Fresco's ProducerFactory so that three pipeline stages come out instrumented. The bitmap
 * memory cache get producer is wrapped in PrefetchProducer and the network fetch producer in
 * TrackingProducer. Decoding is built directly as a TrackingDecodeProducer rather than by the base
 * factory. The constructor forwards every argument to the base class and keeps the subset of
 * settings that newDecodeProducer needs.
 */
package app.image.tracking;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.imagepipeline.producers.NetworkFetchProducer;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.Producer;

import org.jetbrains.annotations.NotNull;

public final class TrackingProducerFactory extends com.facebook.imagepipeline.core.ProducerFactory {
    static {
        // Loading the class builds a TrackingProducerFactoryCompanion, whose constructors are
        // empty.
        new TrackingProducerFactoryCompanion((DefaultConstructorMarker) null);
    }

    /**
     * These fields hold the settings newDecodeProducer reuses. The other constructor arguments
     * reach only the base class.
     */
    public final com.facebook.common.memory.ByteArrayPool byteArrayPool;
    public final boolean decodeCancellationEnabled;
    public final boolean downsampleEnabled;
    public final com.facebook.imagepipeline.decoder.ImageDecoder imageDecoder;
    public final com.facebook.imagepipeline.decoder.ProgressiveJpegConfig progressiveJpegConfig;
    public final boolean resizeAndRotateEnabled;
    public final com.facebook.imagepipeline.core.ExecutorSupplier executorSupplier;
    public final int maxBitmapSize;
    public final com.facebook.imagepipeline.core.CloseableReferenceFactory closeableReferenceFactory;

    public TrackingProducerFactory(Context context, com.facebook.common.memory.ByteArrayPool byteArrayPool, com.facebook.imagepipeline.decoder.ImageDecoder imageDecoder,
                                   com.facebook.imagepipeline.decoder.ProgressiveJpegConfig progressiveJpegConfig, boolean downsampleEnabled, boolean progressiveEnabled,
                                   boolean decodeCancellationEnabled, com.facebook.imagepipeline.core.ExecutorSupplier executorSupplier,
                                   com.facebook.common.memory.PooledByteBufferFactory pooledByteBufferFactory,
                                   com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, com.facebook.imagepipeline.image.CloseableImage> bitmapMemoryCache,
                                   com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, PooledByteBuffer> encodedMemoryCache,
                                   com.facebook.imagepipeline.cache.BufferedDiskCache defaultBufferedDiskCache, com.facebook.imagepipeline.cache.BufferedDiskCache smallImageBufferedDiskCache,
                                   com.facebook.imagepipeline.cache.CacheKeyFactory cacheKeyFactory, com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory platformBitmapFactory,
                                   int networkFetchEncodedImageProducerThreadCount, int retries,
                                   boolean downsampleAndRotateEnabled, int maxBitmapSize,
                                   com.facebook.imagepipeline.core.CloseableReferenceFactory closeableReferenceFactory, boolean allowCachedSource, int trackedKeysSize) {
        // The base constructor receives all arguments before any null check below runs, so a null
        // argument fails only after the superclass is set up.
        super(context, byteArrayPool, imageDecoder, progressiveJpegConfig, downsampleEnabled, progressiveEnabled,
                decodeCancellationEnabled, executorSupplier, pooledByteBufferFactory, bitmapMemoryCache,
                encodedMemoryCache, defaultBufferedDiskCache, smallImageBufferedDiskCache, cacheKeyFactory,
                platformBitmapFactory, networkFetchEncodedImageProducerThreadCount, retries, downsampleAndRotateEnabled,
                maxBitmapSize, closeableReferenceFactory, allowCachedSource, trackedKeysSize);
        // Each check throws on a null argument, naming it in the message.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(byteArrayPool, "byteArrayPool");
        Intrinsics.checkParameterIsNotNull(imageDecoder, "imageDecoder");
        Intrinsics.checkParameterIsNotNull(progressiveJpegConfig, "progressiveJpegConfig");
        Intrinsics.checkParameterIsNotNull(executorSupplier, "executorSupplier");
        Intrinsics.checkParameterIsNotNull(pooledByteBufferFactory, "pooledByteBufferFactory");
        Intrinsics.checkParameterIsNotNull(bitmapMemoryCache, "bitmapMemoryCache");
        Intrinsics.checkParameterIsNotNull(encodedMemoryCache, "encodedMemoryCache");
        Intrinsics.checkParameterIsNotNull(defaultBufferedDiskCache, "defaultBufferedDiskCache");
        Intrinsics.checkParameterIsNotNull(smallImageBufferedDiskCache, "smallImageBufferedDiskCache");
        Intrinsics.checkParameterIsNotNull(cacheKeyFactory, "cacheKeyFactory");
        Intrinsics.checkParameterIsNotNull(platformBitmapFactory, "platformBitmapFactory");
        Intrinsics.checkParameterIsNotNull(closeableReferenceFactory, "closeableReferenceFactory");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        applicationContext.getContentResolver();
        applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        applicationContext.getResources();
        applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
        applicationContext.getAssets();
        // These assignments store the constructor arguments exactly as given, so
        // TrackingDecodeProducer gets the same pool, decoder, config, executor supplier, size
        // limit and reference factory that the base class received.
        this.byteArrayPool = byteArrayPool;
        this.imageDecoder = imageDecoder;
        this.progressiveJpegConfig = progressiveJpegConfig;
        this.downsampleEnabled = downsampleEnabled;
        this.resizeAndRotateEnabled = progressiveEnabled;
        this.decodeCancellationEnabled = decodeCancellationEnabled;
        this.executorSupplier = executorSupplier;
        this.maxBitmapSize = maxBitmapSize;
        this.closeableReferenceFactory = closeableReferenceFactory;
    }

    @NotNull
    @Override
    public com.facebook.imagepipeline.producers.BitmapMemoryCacheGetProducer newBitmapMemoryCacheGetProducer(@NotNull Producer<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> inputProducer) {
        Intrinsics.checkParameterIsNotNull(inputProducer, "inputProducer");
        // The base factory builds the standard producer, and checkExpressionValueIsNotNull throws
        // if it comes back null.
        com.facebook.imagepipeline.producers.BitmapMemoryCacheGetProducer delegate = super.newBitmapMemoryCacheGetProducer(inputProducer);
        Intrinsics.checkExpressionValueIsNotNull(delegate, "delegate");
        // The wrapper gets the base producer and three null arguments.
        return new PrefetchProducer(delegate, null, null, null);
    }

    @NotNull
    @Override
    public NetworkFetchProducer newNetworkFetchProducer(@NotNull NetworkFetcher networkFetcher) {
        Intrinsics.checkParameterIsNotNull(networkFetcher, "networkFetcher");
        // The base result is cast to NetworkFetchProducer and must be non-null.
        NetworkFetchProducer delegate = (NetworkFetchProducer) super.newNetworkFetchProducer(networkFetcher);
        Intrinsics.checkExpressionValueIsNotNull(delegate, "delegate");
        // Wraps the base network producer in TrackingProducer, again passing three null arguments.
        return new TrackingProducer(delegate, null, null, null);
    }

    /**
     * Does not call the base implementation. Every decode producer made by this factory is a
     * TrackingDecodeProducer running on executorSupplier.forDecode(), with maxBitmapSize passed in
     * the count position.
     */
    @NotNull
    public com.facebook.imagepipeline.producers.DecodeProducer newDecodeProducer(@NotNull Producer<com.facebook.imagepipeline.image.EncodedImage> inputProducer) {
        return new TrackingDecodeProducer(this.byteArrayPool, this.executorSupplier.forDecode(), this.imageDecoder,
                this.progressiveJpegConfig, this.downsampleEnabled, this.resizeAndRotateEnabled,
                this.decodeCancellationEnabled, inputProducer, this.maxBitmapSize, this.closeableReferenceFactory);
    }

    public static final class TrackingProducerFactoryCompanion {
        public TrackingProducerFactoryCompanion() {
        }

        /**
         * The marker is ignored, so the null passed by the static initializer is accepted.
         */
        public TrackingProducerFactoryCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
