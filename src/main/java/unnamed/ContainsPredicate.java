/*
 * Wraps a bound List as a one-argument Kotlin function that answers whether the list contains a
 * given string.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ContainsPredicate extends FunctionReferenceImpl implements Function1 {
    ContainsPredicate(Object obj) {
        super(1, obj, List.class, "contains", "contains(Ljava/lang/Object;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails the cast, and a null argument fails the parameter check.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        return Boolean.valueOf(((List) this.receiver).contains(str));
    }
}
