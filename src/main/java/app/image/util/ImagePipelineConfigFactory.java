/*
 * Builds one Fresco ImagePipelineConfig for the app, caches it, and counts disk-cache hits and
 * misses for analytics. getImagePipelineConfig creates two OkHttp clients, sends network fetches
 * through RnAwareNetworkFetcher, and calls configureCaches to set the bitmap memory cache, a small
 * and a main disk cache, the trim registry and the bitmap pool. The main disk cache size and its
 * label come from a remote config value read once at class load. Listeners on both disk caches
 * bump shared counters and call reportCacheStats, which sends one trace per 150 events and then
 * resets those counters.
 */
package app.image.util;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import com.app.base.common.image.ImageInterceptor;
import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;
import app.net.trace.RemoteNetConfig;
import app.image.tracking.ImageHttpClientFactory;
import app.image.tracking.PipelineFactory;
import app.log.AppLogger;
import com.app.monitor.ImageMonitor;
import app.executor.pool.Executors2;
import app.executor.pool.ThreadPriority;
import app.util.StringUtils;
import app.widgets.HeaderedImageRequest;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: config fresco
 */
public final class ImagePipelineConfigFactory {
    private static final String TAG = "ImagePipelineConfigFactory";

    /**
     * Running totals since process start, used only in log lines and never reset; hits and misses
     * from both disk caches feed the same pair.
     */
    private static final AtomicInteger cacheHitCount = new AtomicInteger(0);
    private static final AtomicInteger cacheMissCount = new AtomicInteger(0);


    /**
     * Directory names under the external cache directory, so the small and main disk caches keep
     * separate folders.
     */
    private static final String DISK_CACHE_NAME = "image_manager_disk_cache";
    private static final String SMALL_DISK_CACHE_NAME = "image_manager_disk_cache_small";

    private static ImagePipelineConfig imagePipelineConfig = null;

    private static final int smallDiskCacheSize = 100 * ByteConstants.MB;
    /**
     * Read once at class load; the long heap limit is narrowed to int for the memory-cache math
     * below.
     */
    private static final int maxHeapSize = (int) Runtime.getRuntime().maxMemory();

    /**
     * Defaults kept when the experiment value is neither 1 nor 2; the label becomes the name of
     * the trace sent by reportCacheStats, so reports can be grouped by cache size.
     */
    private static int mainDiskCacheSize = 600 * ByteConstants.MB;
    private static String diskCacheSizeLabel = "Disk_600M";

    static {
        // The same config key is read up to twice: value 2 selects 50 MB, value 1 selects 100 MB,
        // and anything else keeps 600 MB.
        if (((Number) ((ConfigStore) ApiServiceProvider.getService()).getValue("Android_Disk_Cache_Exp",
                Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 2) {
            mainDiskCacheSize = 50 * ByteConstants.MB;
            diskCacheSizeLabel = "Disk_50M";
        } else if (((Number) ((ConfigStore) ApiServiceProvider.getService()).getValue("Android_Disk_Cache_Exp",
                Reflection.getOrCreateKotlinClass(Integer.class))).intValue() == 1) {
            mainDiskCacheSize = 100 * ByteConstants.MB;
            diskCacheSizeLabel = "Disk_100M";
        }
    }

    /**
     * parameters of MemoryCache:
     * maxMemoryCacheSize - For the left cache, on Android we have to take into account how much memory the rest of the applications on
     * the system are using
     * maxMemoryCacheEntries - The maximum items to have in the memory cache
     * maxMemoryCacheSizeInEvictionQueue - The max size for the eviction queue
     * maxMemoryCacheEntriesInEvictionQueue - The maximum number of items to store in the eviction queue
     * (items evicted from the memory cache stay for another time in this queue for quick reuse)
     */
    private static final int maxCacheEntries = 380;
    private static final int minMemoryCacheSize = 8 * ByteConstants.MB;
    /**
     * Computed on the first getCacheParams call and reused afterward, so the heap figures are
     * sampled only at that moment.
     */
    private static final Lazy<MemoryCacheParams> bitmapMemoryCacheLazy = LazyKt.lazy(new Function0<MemoryCacheParams>() {
        @NotNull
        @Override
        public MemoryCacheParams invoke() {
            int usedHeapSize = (int) Runtime.getRuntime().totalMemory();
            int freeHeapSize = (int) Runtime.getRuntime().freeMemory();
            // The estimate is max heap minus total plus free, halved, and never below 8 MB; for
            // example max 192 MB, total 64 MB and free 16 MB give (192-64+16)/2 = 72 MB.
            int availHeapSizeInByte = Math.max(minMemoryCacheSize, (maxHeapSize - usedHeapSize + freeHeapSize) / 2);
            // On API 26 and up the estimate is discarded and 256 MB is used outright; below that
            // it is capped at 128 MB, so the 72 MB example stays 72 MB.
            if (Build.VERSION.SDK_INT > 25) {
                // Android 8.0 and above
                availHeapSizeInByte = 268435456;    // 256M
            } else {
                availHeapSizeInByte = Math.min(availHeapSizeInByte, 32 * 4 * ByteConstants.MB);    //128M
            }
            int maxMemoryCacheSize = availHeapSizeInByte;
            // The cache holds at most 380 entries and its eviction queue up to half the cache size
            // in bytes (36 MB in the example); the last two arguments leave eviction-queue entries
            // and single-entry size unbounded.
            return new MemoryCacheParams(maxMemoryCacheSize,
                    maxCacheEntries,
                    (int) (maxMemoryCacheSize * 0.5),
                    Integer.MAX_VALUE, Integer.MAX_VALUE);
        }
    });

    private ImagePipelineConfigFactory() {
    }

    @Nullable
    public final Object buildRequest(@Nullable Object request) {
        if (request instanceof HeaderedImageRequest) {
            HeaderedImageRequest headeredImageRequest = (HeaderedImageRequest) request;
            Uri sourceUri = headeredImageRequest.getSourceUri();
            Map<String, Object> requestHeaders = headeredImageRequest.getHeaders();
            Map<String, String> nativeHeaders = new HashMap<>();
            Set<String> keys = requestHeaders.keySet();
            // Values go through String.valueOf, so a header whose value is null is sent as the
            // text "null" rather than dropped.
            for (String key : keys) {
                nativeHeaders.put(key, String.valueOf(requestHeaders.get(key)));
            }

            return new Request.Builder().url(sourceUri.toString()).headers(
                    Headers.of(nativeHeaders)).get().build();
        }

        return null;
    }

    /**
     * @param context android context
     * @return ImagePipelineConfig
     */
    @NotNull
    public final ImagePipelineConfig getImagePipelineConfig(@NotNull Application context) {
        // The config is built on the first call and the same object is returned afterward; the
        // Application passed to later calls is not used.
        if (imagePipelineConfig == null) {
            OkHttpClient.Builder okhttpClientBuilder = ImageHttpClientFactory.INSTANCE.createDefaultClient();
            OkHttpClient okHttpClient = okhttpClientBuilder.build();

            // A second client from the factory's custom builder; it and its dispatcher's executor
            // form the second call-factory pair handed to the fetcher.
            OkHttpClient.Builder h2cOkHttpClientBuilder = ImageHttpClientFactory.INSTANCE.createCustomClient();
            Ref.ObjectRef<OkHttpClient> h2cHttpClient = new Ref.ObjectRef<OkHttpClient>();
            h2cHttpClient.element = h2cOkHttpClientBuilder.build();

            ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
            configureCaches(builder, context);
            // Local storage reads run on a low-priority pool sized from remote network config;
            // every other task kind uses Fresco's default supplier sized to the CPU count.
            builder.setExecutorSupplier(new ExecutorSupplier() {
                final private ExecutorService executorService = Executors2.newPoolWithPriority(
                        RemoteNetConfig.instance.getFrescoThreadCount(),
                        RemoteNetConfig.instance.getFrescoMaxPoolSize(), "fresco", ThreadPriority.LOW);

                final private DefaultExecutorSupplier defaultExecutors =
                        new DefaultExecutorSupplier(Runtime.getRuntime().availableProcessors());

                @NotNull
                @Override
                public Executor forBackgroundTasks() {
                    return defaultExecutors.forBackgroundTasks();
                }

                @NotNull
                @Override
                public Executor forLightweightBackgroundTasks() {
                    return defaultExecutors.forLightweightBackgroundTasks();
                }

                @NotNull
                @Override
                public Executor forLocalStorageWrite() {
                    return defaultExecutors.forLocalStorageWrite();
                }

                @NotNull
                @Override
                public Executor forDecode() {
                    return defaultExecutors.forDecode();
                }

                @Override
                @NotNull
                public Executor forLocalStorageRead() {
                    return executorService;
                }

                @NotNull
                @Override
                public Executor forThumbnailProducer() {
                    return defaultExecutors.forThumbnailProducer();
                }
            });

            // Network images are not resized or rotated during transcoding and WebP decoding is
            // on; on API 20 and lower a WebP bitmap factory is also loaded if one is present.
            builder.setResizeAndRotateEnabledForNetwork(false);
            builder.experiment().setWebpSupportEnabled(true);


            if (Build.VERSION.SDK_INT <= 20) {
                builder.experiment().setWebpBitmapFactory(com.facebook.common.webp.WebpSupportStatus.loadWebpBitmapFactoryIfExists());
            }

            Set requestListeners = new HashSet<>();
            requestListeners.add(new ImageMonitor.ImageRequestListener());
            // The default client is the first call factory and its dispatcher executor handles
            // cancellation; the custom client and its dispatcher executor are the second pair, and
            // ImageMonitor's listener observes each request.
            builder.setNetworkFetcher(new RnAwareNetworkFetcher(okHttpClient, h2cHttpClient,
                    okHttpClient,
                    okHttpClient.dispatcher().executorService(),
                    h2cHttpClient.element,
                    h2cHttpClient.element.dispatcher().executorService())).setRequestListeners(requestListeners);
            builder.experiment().setProducerFactoryMethod(new PipelineFactory());

            // Only on devices whose manufacturer string matches this value, ignoring case, images
            // are transcoded by the simple transcoder with a maximum bitmap size of 2048.
            if (StringUtils.equalsIgnoreCaseNullSafe(Build.MANUFACTURER, "huawei")) {
                builder.setImageTranscoderFactory(new com.facebook.imagepipeline.transcoder.SimpleImageTranscoderFactory((int) (2048)));
            }

            imagePipelineConfig = builder.build();
        }

        return imagePipelineConfig;
    }

    /**
     * Synchronized on the instance so the threshold check, send and reset happen together; once
     * hits plus misses reach 150, for example 100 hits and 50 misses, one trace named by the
     * disk-cache label carries both counts and both restart at zero.
     */
    public final void reportCacheStats() {
        synchronized (this) {
            if (totalHits.get() + totalMisses.get() >= 150) {
                Map<String, AtomicInteger> map = new HashMap<>();
                map.put("HIT", totalHits);
                map.put("MISS", totalMisses);

                ApmEventBuilder eventBuilder = new ApmEventBuilder();
                eventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
                ApmEventBuilder.TraceParamsBuilder traceParamsBuilder = new ApmEventBuilder.TraceParamsBuilder();
                traceParamsBuilder.setName(diskCacheSizeLabel);
                traceParamsBuilder.setParams(map);
                eventBuilder.setTraceParams(traceParamsBuilder);
                eventBuilder.send();

                totalHits.set(0);
                totalMisses.set(0);
            }
        }
    }

    /**
     * Hit and miss counts since the last report; unlike cacheHitCount and cacheMissCount they
     * return to zero after each trace is sent.
     */
    final private static AtomicInteger totalHits = new AtomicInteger(0);
    final private static AtomicInteger totalMisses = new AtomicInteger(0);
    /**
     * Uses the main disk size chosen at class load and wires the memory cache, both disk caches,
     * the trim registry and the bitmap pool into the builder; getImagePipelineConfig calls it
     * before the executors and fetcher are set.
     */
    public final void configureCaches(@NotNull ImagePipelineConfig.Builder builder,
            @NotNull final Context context) {
        final int diskCacheSize = mainDiskCacheSize;

        // The supplier hands back the lazily computed params, so every call after the first
        // returns the same object.
        builder.setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return getCacheParams();
            }
        });

        {
            // Small-image disk cache with a fixed 100 MB limit; its listener logs with an "IM"
            // prefix but updates the same counters as the main cache.
            DiskCacheConfig.Builder builder2 = DiskCacheConfig.newBuilder(context);
            builder2.setBaseDirectoryPath(context.getExternalCacheDir());
            builder2.setBaseDirectoryName(SMALL_DISK_CACHE_NAME);
            builder2.setMaxCacheSize(smallDiskCacheSize);

            builder2.setCacheEventListener(new com.facebook.cache.common.BaseCacheEventListener() {
                @Override
                public void onMiss(@NotNull com.facebook.cache.common.CacheEvent e) {
                    int miss = cacheMissCount.incrementAndGet();
                    AppLogger.log(TAG, "IM cache miss -----> count: " + miss);
                    ImagePipelineConfigFactory.totalMisses.getAndIncrement();
                    reportCacheStats();
                }

                @Override
                public void onHit(@NotNull com.facebook.cache.common.CacheEvent e) {
                    int hit = cacheHitCount.incrementAndGet();
                    AppLogger.log(TAG, "IM cache hit -----> count: " + hit);
                    ImagePipelineConfigFactory.totalHits.getAndIncrement();
                    reportCacheStats();
                }
            });
            builder.setSmallImageDiskCacheConfig(builder2.build());
        }

        {
            // Main disk cache, limited to the 50, 100 or 600 MB chosen by the static block.
            DiskCacheConfig.Builder builder1 = DiskCacheConfig.newBuilder(context);
            builder1.setBaseDirectoryPath(context.getExternalCacheDir());
            builder1.setBaseDirectoryName(DISK_CACHE_NAME);
            builder1.setMaxCacheSize(diskCacheSize);
            builder1.setCacheEventListener(new com.facebook.cache.common.BaseCacheEventListener() {
                @Override
                public void onMiss(@NotNull com.facebook.cache.common.CacheEvent event) {
                    int miss = cacheMissCount.incrementAndGet();
                    AppLogger.log(TAG, "cache miss -----> count: " + miss);
                    totalMisses.getAndIncrement();
                    reportCacheStats();
                }

                @Override
                public void onHit(@NotNull com.facebook.cache.common.CacheEvent event) {
                    int hit = cacheHitCount.incrementAndGet();
                    AppLogger.log(TAG, "cache hit -----> count: " + hit);
                    totalHits.getAndIncrement();
                    reportCacheStats();
                }
            });
            builder.setMainDiskCacheConfig(builder1.build());
        }
        // Memory-trim events go to the shared registry, and the bitmap pool reports its statistics
        // to ImageInterceptor.
        builder.setMemoryTrimmableRegistry(MemoryTrimRegistry.INSTANCE);
        PoolConfig.Builder builder1 = PoolConfig.newBuilder();
        builder1.setBitmapPoolStatsTracker(new ImageInterceptor());
        builder.setPoolFactory(new PoolFactory(builder1.build()));
    }

    @NotNull
    public final MemoryCacheParams getCacheParams() {
        Lazy<MemoryCacheParams> cacheParamsDelegate = bitmapMemoryCacheLazy;
        return cacheParamsDelegate.getValue();
    }

    /**
     * Declared last, so the disk size chosen by the static block, the counters and the lazy params
     * all exist before the singleton is created.
     */
    public static final ImagePipelineConfigFactory INSTANCE = new ImagePipelineConfigFactory();
}
