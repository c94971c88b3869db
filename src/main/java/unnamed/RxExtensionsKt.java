/*
 * Adds a disposable to a CompositeDisposable and returns the same disposable, so the call can be
 * chained. Both arguments are checked for null.
 */
package unnamed;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class RxExtensionsKt {
    public static final Disposable addTo(Disposable disposable, CompositeDisposable compositeDisposable) {
        Intrinsics.checkNotNullParameter((Object)disposable, "<this>");
        Intrinsics.checkNotNullParameter((Object)compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
        return disposable;
    }
}
