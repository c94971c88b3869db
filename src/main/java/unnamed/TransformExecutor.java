/*
 * Creates one ExecutorService through ServiceHolder at class load, with the GAC_Transform thread
 * factory; getExecutor returns it to every caller.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class TransformExecutor {

  private static final ExecutorService executor = ServiceHolder.getInstance().createExecutor(new NamedThreadFactory3("GAC_Transform"), 1);

  public static ExecutorService getExecutor() {
    return executor;
  }
}
