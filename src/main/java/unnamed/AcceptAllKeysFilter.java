/*
 * A singleton one-argument function that returns true for any String it is given. A null argument
 * throws before anything is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AcceptAllKeysFilter extends Lambda implements Function1 {
    public static final AcceptAllKeysFilter INSTANCE = new AcceptAllKeysFilter();

    AcceptAllKeysFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Boolean.TRUE;
    }
}
