/*
 * Serves image requests whose host is in the bridge's domain list from the Fresco image pipeline.
 * It fetches the encoded bytes synchronously, copies them into memory and wraps them in a stream
 * marked "fresco". Requests for any other host return null so the next link in the chain handles
 * them. Marks are ignored.
 */
package app.cache;

import android.net.Uri;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.webresource.model.WebResourceInfo;
import app.webresource.model.WebResourceStream;
import app.webview.WebBridgeHelper;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Ref;
import web.cache.ResourceChain;

public final class FrescoResourceCache extends ResourceChain {
   public final WebResourceInfo createDefaultConfig() {
      // Every Fresco response is described as a 200 with UTF-8 encoding, empty headers and empty
      // lists.
      return new WebResourceInfo(new HashMap(), new ArrayList(), 200, "", "UTF-8", "", null, 64, null);
   }

   @Override
   public WebResourceStream intercept(String url, Map<String, String> headers) {
      try {
         Uri uri = Uri.parse(url);
         List<String> domains = WebBridgeHelper.INSTANCE.getDomains();
         if (domains == null) {
            domains = CollectionsKt.emptyList();
         }
         // A url without a host gives a null host, which never appears in the list, so it is
         // passed on.
         if (!CollectionsKt.contains(domains, uri.getHost())) {
            return null;
         } else {
            ImageRequest request = ImageRequest.fromUri(uri);
            // Asks only for the encoded bytes, not a decoded bitmap. This caller object is passed
            // as the caller context.
            DataSource<CloseableReference<PooledByteBuffer>> source = Fresco.getImagePipeline().fetchEncodedImage(request, this);
            final CountDownLatch latch = new CountDownLatch(1);
            final Ref.ObjectRef<WebResourceStream> ref = new Ref.ObjectRef<>();
            ref.element = null;
            source.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
               public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                  CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                  if (result != null) {
                     PooledByteBuffer pByteBuffer = result.get();
                     if (pByteBuffer != null) {
                        // The bytes are copied into memory before closeSafely releases the pooled
                        // buffer. The returned stream therefore no longer depends on the pool.
                        PooledByteBufferInputStream inputStream = new PooledByteBufferInputStream(pByteBuffer);
                        WebResourceInfo config = FrescoResourceCache.this.createDefaultConfig();
                        ByteArrayInputStream stream = new ByteArrayInputStream(ByteStreamsKt.readBytes(inputStream));
                        ref.element = new WebResourceStream(stream, null, 0, config, null, false, 48, null);
                        WebResourceStream resource = ref.element;
                        if (resource != null) {
                           resource.setMark("fresco");
                        }
                     }
                     CloseableReference.closeSafely(result);
                  }

                  // Counted down whether or not a buffer was present. A missing result or buffer
                  // leaves ref null, and intercept returns null.
                  latch.countDown();
               }

               public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                  latch.countDown();
               }
            }, com.facebook.common.executors.CallerThreadExecutor.getInstance());
            // Blocks until the encoded image has been delivered or has failed.
            latch.await();
            return ref.element;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void saveMark(String url, String mark) {
   }

   @Override
   public void removeMark(String url, String mark) {
   }

   // Passes checked exceptions such as InterruptedException through unchanged.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates without
      // wrapping. The RuntimeException return type lets callers write "throw rethrow(...)".
      throw (T) thrown;
   }
}
