/*
 * Shared Kotlin Function1 that accepts an Observable and returns Unit; the Object bridge casts its
 * argument, so a non-Observable argument throws ClassCastException.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpCallback2 extends Lambda implements Function1 {

    public static final NoOpCallback2 INSTANCE = new NoOpCallback2();

    NoOpCallback2() {
        super(1);
    }

    // Ignores its argument.
    public final Unit invoke(Observable it) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p) {
        return invoke((Observable) p);
    }
}
