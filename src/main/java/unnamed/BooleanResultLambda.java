/*
 * A no-argument function object that returns the boolean fixed at construction, boxed, each time
 * invoke is called.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BooleanResultLambda extends Lambda implements Function0 {
    final boolean value;

    BooleanResultLambda(boolean b) {
        super(0);
        this.value = b;
    }

    @Override
    public final Object invoke() {
        return Boxing.boxBoolean(this.value);
    }
}
