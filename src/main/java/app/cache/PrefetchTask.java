/*
 * Runs on the hybrid executor and hands one request url and headers entry to the download-side
 * cache's startDownload.
 */
package app.cache;

import java.util.Map;

public final class PrefetchTask implements Runnable {
   public final Map.Entry entry;

   @Override
   public final void run() {
      app.resource.download.AjaxPreRequestCache.INSTANCE.startDownload(this.entry);
   }

   public PrefetchTask(Map.Entry entry) {
      this.entry = entry;
   }
}
