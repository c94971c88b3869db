/*
 * Maps each throwable to one shared list of suppressed throwables, safe for concurrent callers.
 * Stored keys are registered with a reference queue, and entries whose keys have been queued are
 * removed at the start of each lookup.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedExceptionCache {
  private final ConcurrentHashMap<ThrowableKey, List<Throwable>> exceptionCache =
      new ConcurrentHashMap<>(16, 0.75f, 10);
  private final ReferenceQueue<Throwable> referenceQueue =
      new ReferenceQueue<>();

  public final List<Throwable> getOrCreateSuppressed(
      Throwable exception, boolean recordExceptions) {
    Reference<? extends Throwable> reference;
    while ((reference = referenceQueue.poll()) != null) {
      exceptionCache.remove(reference);
    }
    
    // The lookup key gets no queue, so it never reaches the purge loop.
    ThrowableKey key = new ThrowableKey(exception, /* referenceQueue= */ null);
    
    List<Throwable> values = exceptionCache.get(key);
    
    if (values != null) {
      return values;
    }
    
    List<Throwable> value = new Vector<>(2);
    
    // If another thread inserted first, its list is returned and this one is dropped, so all
    // callers share one list per throwable.
    List<Throwable> race = exceptionCache.putIfAbsent(new ThrowableKey(exception, referenceQueue), value);
    
    return race == null ? value : race;
  }
}
