/*
 * Kotlin function with no arguments whose invoke builds a new ResponseMapper3 on each call;
 * INSTANCE is the shared lazy source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceFactory extends Lambda implements Function0 {
   public static final ServiceFactory INSTANCE = new ServiceFactory();

   ServiceFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ResponseMapper3();
   }
}
