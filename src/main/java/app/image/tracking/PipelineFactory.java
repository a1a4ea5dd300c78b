/*
 * Supplies Fresco's image pipeline with a producer factory that is a TrackingProducerFactory. The
 * single method null-checks the reference arguments it receives, then forwards every argument
 * unchanged and in the same order to that factory's constructor. The class keeps no state of its
 * own.
 */
package app.image.tracking;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;

import com.facebook.imagepipeline.core.ImagePipelineExperiments.ProducerFactoryMethod;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementing ProducerFactoryMethod lets the pipeline configuration obtain its producer factory
 * from this class instead of building one itself.
 */
public final class PipelineFactory implements ProducerFactoryMethod {


    public PipelineFactory() {
        super();
    }

    @Override
    public com.facebook.imagepipeline.core.ProducerFactory createProducerFactory(Context context, com.facebook.common.memory.ByteArrayPool byteArrayPool, com.facebook.imagepipeline.decoder.ImageDecoder imageDecoder, com.facebook.imagepipeline.decoder.ProgressiveJpegConfig progressiveJpegConfig, boolean downsampleEnabled, boolean resizeEnabled, boolean decodeMemoryFileEnabled, com.facebook.imagepipeline.core.ExecutorSupplier executorSupplier, com.facebook.common.memory.PooledByteBufferFactory pooledByteBufferFactory, com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, com.facebook.imagepipeline.image.CloseableImage> bitmapMemoryCache, com.facebook.imagepipeline.cache.MemoryCache<com.facebook.cache.common.CacheKey, PooledByteBuffer> encodedMemoryCache, com.facebook.imagepipeline.cache.BufferedDiskCache defaultBufferedDiskCache, com.facebook.imagepipeline.cache.BufferedDiskCache smallImageBufferedDiskCache, com.facebook.imagepipeline.cache.CacheKeyFactory cacheKeyFactory, com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory platformBitmapFactory, int decodeCancellationExecutor, int decodeExecutor, boolean isCacheEnabled, int isNetworkFetchProducerEnabled, com.facebook.imagepipeline.core.CloseableReferenceFactory closeableReferenceFactory, boolean resizeAndRotateEnabledForNetwork, int trackedKeysSize) {



        // Only reference parameters are checked, since the boolean and int ones cannot be null; a
        // null here throws before any factory is built.
        Intrinsics.checkParameterIsNotNull(context,"context");
        Intrinsics.checkParameterIsNotNull(byteArrayPool,"byteArrayPool");
        Intrinsics.checkParameterIsNotNull(imageDecoder,"imageDecoder");
        Intrinsics.checkParameterIsNotNull(progressiveJpegConfig,"progressiveJpegConfig");
        Intrinsics.checkParameterIsNotNull(executorSupplier,"executorSupplier");
        Intrinsics.checkParameterIsNotNull(pooledByteBufferFactory,"pooledByteBufferFactory");
        Intrinsics.checkParameterIsNotNull(bitmapMemoryCache,"bitmapMemoryCache");
        Intrinsics.checkParameterIsNotNull(encodedMemoryCache,"encodedMemoryCache");
        Intrinsics.checkParameterIsNotNull(defaultBufferedDiskCache,"defaultBufferedDiskCache");
        Intrinsics.checkParameterIsNotNull(smallImageBufferedDiskCache,"smallImageBufferedDiskCache");
        Intrinsics.checkParameterIsNotNull(cacheKeyFactory,"cacheKeyFactory");
        Intrinsics.checkParameterIsNotNull(platformBitmapFactory,"platformBitmapFactory");
        Intrinsics.checkParameterIsNotNull(closeableReferenceFactory,"closeableReferenceFactory");
        // The argument order must match the TrackingProducerFactory constructor exactly: several
        // neighbouring parameters share a type, such as the three booleans after
        // progressiveJpegConfig, so swapping two would still compile but put each flag in the
        // other's place.
        TrackingProducerFactory producerFactory =new TrackingProducerFactory(context,byteArrayPool,imageDecoder,progressiveJpegConfig,downsampleEnabled,resizeEnabled,decodeMemoryFileEnabled,executorSupplier,pooledByteBufferFactory,bitmapMemoryCache,encodedMemoryCache,defaultBufferedDiskCache,smallImageBufferedDiskCache,cacheKeyFactory,platformBitmapFactory,decodeCancellationExecutor,decodeExecutor,isCacheEnabled,isNetworkFetchProducerEnabled,closeableReferenceFactory,resizeAndRotateEnabledForNetwork,trackedKeysSize);
        // A new factory is returned on every call; nothing is cached in this class.
        return producerFactory;
    }
}
