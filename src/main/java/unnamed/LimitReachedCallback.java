/*
 * Kotlin function reference bound to one BackgroundLimitTracker; invoke runs that tracker's
 * onLimitReached and returns Unit, so the object can be posted as a callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class LimitReachedCallback extends FunctionReferenceImpl implements Function0 {
  LimitReachedCallback(Object receiver) {
    super(0, receiver, BackgroundLimitTracker.class, "onLimitReached", "onLimitReached()V", 0);
  }

  @Override
  public Object invoke() {
    onLimitReached2();
    return Unit.INSTANCE;
  }

  public final void onLimitReached2() {
    BackgroundLimitTracker.onLimitReached((BackgroundLimitTracker) receiver);
  }
}
