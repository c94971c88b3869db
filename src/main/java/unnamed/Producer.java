/*
 * Contract for a source that pushes its values into the Emitter passed to subscribe.
 */
package unnamed;

public interface Producer<T> {
   void subscribe(Emitter<T> subscriber);
}
