/*
 * Answers requests from the persistent web resource cache. On a hit, it applies the stored
 * cookies, logs the url with the stream's mark, and returns the stream. On a miss, it queues a
 * download for each configured static resource whose url equals the request, then returns null so
 * the chain continues. The static list is replaced as a whole through Companion, and marks are
 * ignored.
 */
package app.cache;

import java.util.List;
import java.util.Map;

import app.common.util.WebLogger;
import app.push.dispatch.ThreadManager;
import app.resource.download.WebResourceCache;
import app.resource.storage.WebViewUtils;
import app.webresource.model.StaticsResource;
import app.webresource.model.WebResourceInfo;
import app.webresource.model.WebResourceStream;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import web.cache.ResourceChain;

public final class ResourceCache extends ResourceChain {
   public static final ResourceCache.Companion Companion = new ResourceCache.Companion((DefaultConstructorMarker)null);
   public static List<StaticsResource> webResources = CollectionsKt.emptyList();

   @Override
   public WebResourceStream intercept(String url, Map<String, String> nxt) {
      WebResourceStream stream = WebResourceCache.instance.getCachedResource(url, nxt);
      if (stream != null) {
         WebResourceInfo resourceConfig = stream.getResourceConfig();
         if (resourceConfig != null) {
            WebViewUtils.instance.setCookies(url, resourceConfig.getCookie());
         }

         StringBuilder logBuilder = new StringBuilder();
         logBuilder.append(url);
         logBuilder.append(',');
         logBuilder.append(stream.getMark());
         WebLogger.logTagged("XhsResourceCacheProvider", logBuilder.toString());
         return stream;
      } else {
         // Not cached yet: schedule a download for known static resources.
         for (StaticsResource item : webResources) {
            // Each equal entry queues its own task, so duplicate entries in the list queue
            // duplicate downloads.
            if (Intrinsics.areEqual(url, item.getUrl())) {
               ThreadManager.executeSingle("wdres", new WebCachePrefetchTask(item, "webCache"));
            }
         }

         // Here the stream is always null, so the current request is not served from the download
         // that was just queued.
         return stream;
      }
   }

   @Override
   public void saveMark(String url, String mark) {
   }

   @Override
   public void removeMark(String url, String mark) {
   }

   public static final class Companion {
      public final List<StaticsResource> getWebResources() {
         return ResourceCache.webResources;
      }

      public final void setWebResources(List<StaticsResource> list) {
         ResourceCache.webResources = list;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
