/*
 * Abstract list node that is also a Throwable-to-Unit function, reporting errors through onError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ErrorCallback extends LinkedListNode implements Function1<Throwable, Unit> {
   public abstract void onError(Throwable error);
}
