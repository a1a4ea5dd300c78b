package app.image.tracking;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import l.o.k.q.g0;
import l.o.k.q.h0;
import l.o.k.q.l0;

import org.jetbrains.annotations.NotNull;

/**
 * Producer factory that swaps in tracking versions of the decode producer, the network-fetch
 * producer and the producer built by a(inputProducer).
 */
public final class TrackingProducerFactory extends l.o.k.f.n_2 {
    static {
        // The companion holds no state; it is created once when the class loads.
        new TrackingProducerFactoryCompanion((DefaultConstructorMarker) null);
    }

    public final l.o.d.g.a byteArrayPool;
    public final boolean decodeCancellationEnabled;
    public final boolean downsampleEnabled;
    public final l.o.k.i.b imageDecoder;
    public final l.o.k.i.d progressiveJpegConfig;
    public final boolean resizeAndRotateEnabled;
    public final l.o.k.f.f executorSupplier;
    public final int maxBitmapSize;
    public final l.o.k.f.a closeableReferenceFactory;

    public TrackingProducerFactory(Context context, l.o.d.g.a byteArrayPool, l.o.k.i.b imageDecoder,
                                   l.o.k.i.d progressiveJpegConfig, boolean downsampleEnabled, boolean progressiveEnabled,
                                   boolean decodeCancellationEnabled, l.o.k.f.f executorSupplier,
                                   l.o.d.g.h_2 pooledByteBufferFactory,
                                   l.o.k.d.p_2<l.o.b.a.e, l.o.k.k.c> bitmapMemoryCache,
                                   l.o.k.d.p_2<l.o.b.a.e, PooledByteBuffer> encodedMemoryCache,
                                   l.o.k.d.e defaultBufferedDiskCache, l.o.k.d.e smallImageBufferedDiskCache,
                                   l.o.k.d.f cacheKeyFactory, l.o.k.c.f platformBitmapFactory,
                                   int networkFetchEncodedImageProducerThreadCount, int retries,
                                   boolean downsampleAndRotateEnabled, int maxBitmapSize,
                                   l.o.k.f.a closeableReferenceFactory, boolean allowCachedSource) {
        super(context, byteArrayPool, imageDecoder, progressiveJpegConfig, downsampleEnabled, progressiveEnabled,
                decodeCancellationEnabled, executorSupplier, pooledByteBufferFactory, bitmapMemoryCache,
                encodedMemoryCache, defaultBufferedDiskCache, smallImageBufferedDiskCache, cacheKeyFactory,
                platformBitmapFactory, networkFetchEncodedImageProducerThreadCount, retries, downsampleAndRotateEnabled,
                maxBitmapSize, closeableReferenceFactory, allowCachedSource);
        // These checks run after the super constructor, which has already received the same
        // arguments.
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
        this.byteArrayPool = byteArrayPool;
        this.imageDecoder = imageDecoder;
        this.progressiveJpegConfig = progressiveJpegConfig;
        this.downsampleEnabled = downsampleEnabled;
        // This field holds the constructor's progressiveEnabled flag. e() passes it in the
        // progressive position of TrackingDecodeProducer.
        this.resizeAndRotateEnabled = progressiveEnabled;
        this.decodeCancellationEnabled = decodeCancellationEnabled;
        this.executorSupplier = executorSupplier;
        this.maxBitmapSize = maxBitmapSize;
        this.closeableReferenceFactory = closeableReferenceFactory;
    }

    @NotNull
    @Override
    public l.o.k.q.f a(@NotNull l0<l.o.d.h.a<l.o.k.k.c>> inputProducer) {
        Intrinsics.checkParameterIsNotNull(inputProducer, "inputProducer");
        // The producer built by super is kept as the delegate and wrapped; all three extra wrapper
        // arguments are null.
        l.o.k.q.f delegate = super.a(inputProducer);
        Intrinsics.checkExpressionValueIsNotNull(delegate, "delegate");
        return new PrefetchProducer(delegate, null, null, null);
    }

    @NotNull
    @Override
    public g0 a(@NotNull h0<?> networkFetcher) {
        Intrinsics.checkParameterIsNotNull(networkFetcher, "networkFetcher");
        g0 delegate = super.a(networkFetcher);
        Intrinsics.checkExpressionValueIsNotNull(delegate, "delegate");
        // Same wrapping for the network-fetch producer; TrackingProducer receives the delegate
        // plus three nulls.
        return new TrackingProducer(delegate, null, null, null);
    }

    @NotNull
    public l.o.k.q.m_2 e(@NotNull l0<l.o.k.k.e> inputProducer) {
        // Each call builds a new decode producer on executorSupplier.d(). maxBitmapSize fills the
        // count parameter and closeableReferenceFactory fills readMode.
        return new TrackingDecodeProducer(this.byteArrayPool, this.executorSupplier.d(), this.imageDecoder,
                this.progressiveJpegConfig, this.downsampleEnabled, this.resizeAndRotateEnabled,
                this.decodeCancellationEnabled, inputProducer, this.maxBitmapSize, this.closeableReferenceFactory);
    }

    /**
     * Companion with no members.
     */
    public static final class TrackingProducerFactoryCompanion {
        public TrackingProducerFactoryCompanion() {
        }

        public TrackingProducerFactoryCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
