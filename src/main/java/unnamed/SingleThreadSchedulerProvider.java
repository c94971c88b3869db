/*
 * Each call runs ExecutorSetup.prepare() and then builds a new one-thread scheduled pool; the
 * unconfigurable wrapper stops callers from casting it back and resizing it.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class SingleThreadSchedulerProvider
    implements ExecutorHolder.ExecutorProvider {
  @Override
  public final ScheduledExecutorService getScheduledExecutor() {
    ExecutorSetup.prepare();
    return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
  }
}
