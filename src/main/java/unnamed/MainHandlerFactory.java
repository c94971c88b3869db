/*
 * Zero-argument function that the dispatcher's lazy holder calls to build a Handler on the main
 * looper.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.os.Looper;

final class MainHandlerFactory extends Lambda
    implements Function0 {
  public static final MainHandlerFactory INSTANCE =
      new MainHandlerFactory();

  MainHandlerFactory() {
    super(0);
  }

  public final Handler invoke() {
    return new Handler(Looper.getMainLooper());
  }
}
