/*
 * Future that can also run a listener on an executor it is given.
 */
package unnamed;

import com.google.errorprone.annotations.DoNotMock;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

@DoNotMock("Use the methods in Futures (like immediateFuture) or SettableFuture")
public interface ListenableFuture<V> extends Future<V> {
   /**
    * Each listener is registered together with the executor it runs on.
    */
   void addListener(Runnable listener, Executor executor);
}
