package unnamed;

/**
 * Subscriber<? super T> lets a handler written for a supertype receive events of type T.
 */
public interface EventRegistry {
  /**
   * Registers a subscriber to listen for events of a specific type.
   *
   * @param eventType  The class type of the event to listen for.
   * @param subscriber The subscriber that will handle the event.
   * @param <T>        The type of the event being registered.
   */
  <T> void register(Class<T> eventType, Subscriber<? super T> subscriber);
}
