/*
 * A priority task that loads one static resource into the web cache through CacheLoader when the
 * task queue runs it.
 */
package app.cache;

import app.resource.download.CacheLoader;
import app.task.priority.PriorityTask;
import app.webresource.model.StaticsResource;

public final class WebCachePrefetchTask extends PriorityTask {
   public final StaticsResource item;

   @Override
   public void execute() {
      CacheLoader.instance.processItem(this.item);
   }

   public WebCachePrefetchTask(StaticsResource item, String name) {
      super(name, null, 2, null);
      this.item = item;
   }
}
