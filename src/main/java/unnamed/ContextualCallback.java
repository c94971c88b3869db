/*
 * Callback that exposes its coroutine context and receives results as untyped objects.
 */
package unnamed;

public interface ContextualCallback<T> {
   CoroutineContext getContext();

   void onResult(Object result);
}
