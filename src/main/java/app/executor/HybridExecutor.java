/*
 * Holds one shared ExecutorService, built once in the static initializer from the cached CPU count
 * plus one. Every getExecutor call returns that same pool.
 */
package app.executor;

import java.util.concurrent.ExecutorService;

import app.cpu.CpuInfo;
import app.executor.pool.Executors2;

public final class HybridExecutor {
   public static final ExecutorService executor;

   public static final ExecutorService getExecutor() {
      return executor;
   }

   static {
      new HybridExecutor();
      executor = Executors2.newPool(CpuInfo.getCachedCpuCount() + 1, 32, "Hybrd");
   }
}
