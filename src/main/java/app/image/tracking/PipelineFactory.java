package app.image.tracking;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;

import l.o.k.f.j$d;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hooks CustomProducerFactory into the image pipeline through j$d, so every pipeline built with
 * this factory gets the custom producers.
 */
public final class PipelineFactory implements j$d {


    public PipelineFactory() {
        super();
    }

    /**
     * Each call builds a new CustomProducerFactory and forwards every argument unchanged. Keep the
     * argument order matching its constructor: swapping two adjacent ints or booleans would still
     * compile.
     */
    @Override
    public l.o.k.f.n_2 a(Context context, l.o.d.g.a byteArrayPool, l.o.k.i.b imageDecoder, l.o.k.i.d progressiveJpegConfig, boolean downsampleEnabled, boolean resizeEnabled, boolean decodeMemoryFileEnabled, l.o.k.f.f executorSupplier, l.o.d.g.h_2 pooledByteBufferFactory, l.o.k.d.p_2<l.o.b.a.e, l.o.k.k.c> bitmapMemoryCache, l.o.k.d.p_2<l.o.b.a.e, PooledByteBuffer> encodedMemoryCache, l.o.k.d.e defaultBufferedDiskCache, l.o.k.d.e smallImageBufferedDiskCache, l.o.k.d.f cacheKeyFactory, l.o.k.c.f platformBitmapFactory, int decodeCancellationExecutor, int decodeExecutor, boolean isCacheEnabled, int isNetworkFetchProducerEnabled, l.o.k.f.a closeableReferenceFactory, boolean resizeAndRotateEnabledForNetwork) {



        // Only the object parameters go through n_2.b, each paired with its own parameter name;
        // the primitive flags and ints skip it.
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
        CustomProducerFactory producerFactory =new CustomProducerFactory(context,byteArrayPool,imageDecoder,progressiveJpegConfig,downsampleEnabled,resizeEnabled,decodeMemoryFileEnabled,executorSupplier,pooledByteBufferFactory,bitmapMemoryCache,encodedMemoryCache,defaultBufferedDiskCache,smallImageBufferedDiskCache,cacheKeyFactory,platformBitmapFactory,decodeCancellationExecutor,decodeExecutor,isCacheEnabled,isNetworkFetchProducerEnabled,closeableReferenceFactory,resizeAndRotateEnabledForNetwork);
        return producerFactory;
    }
}
