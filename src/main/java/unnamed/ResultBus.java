/*
 * Holds one shared EventBus of ResultEvent, created when the class loads.
 */
package unnamed;

public final class ResultBus {
  private static final EventBus<ResultEvent> bus = new EventBus<>();

  public static final EventBus<ResultEvent> getBus() {
    return bus;
  }
}
