/*
 * Holds shared coroutine contexts, which the static initializer fills once when the class loads,
 * plus access to a tracker; only the IO context has a getter.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

public final class RuntimeConstants {
   public static final RuntimeConstants instance = new RuntimeConstants();
   private static final CoroutineContext ioContext;
   private static final CoroutineContext mainContext;
   private static final CoroutineContext defaultContext;

   private RuntimeConstants() {
   }

   /**
    * Returns the shared TrackerHolder instance on every call.
    */
   public static final Tracker getTracker() {
      return TrackerHolder.INSTANCE;
   }

   public static final CoroutineContext getIoContext() {
      return ioContext;
   }

   static {
      ioContext = Dispatchers.getIO();
      mainContext = MainDispatcherHolder.MAIN;
      defaultContext = DefaultDispatcher.INSTANCE.getIoDispatcher();
   }

}
