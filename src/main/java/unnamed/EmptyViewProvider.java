/*
 * Implements ShareBridge with a no-op view source: createView rejects null arguments, then returns
 * an Observable that completes at once without emitting any ViewHandle.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class EmptyViewProvider implements ShareBridge {

  @Override
  public Observable<ViewHandle> createView(Context context, ViewParams viewParams) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(viewParams, "viewParams");
    Observable<ViewHandle> observable = Observable.empty();
    Intrinsics.checkNotNullExpressionValue(observable, "empty()");
    return observable;
  }
}
