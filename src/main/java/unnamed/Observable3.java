/*
 * Callback type that adds registration of an error handler receiving a `Throwable`.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Observable3<T> extends ContextualCallback<T> {
    void onError(Function1<? super Throwable, Unit> handler);
}
