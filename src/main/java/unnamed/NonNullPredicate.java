/*
 * Stateless predicate that returns true for any non-null argument; a single INSTANCE is created
 * when the class loads and is shared, as filterNotNull in SequenceUtilsKt2 does.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonNullPredicate extends Lambda implements Function1 {

    public static final NonNullPredicate INSTANCE;

    @Override
    public final Boolean invoke(Object it) {
        return it != null;
    }

    NonNullPredicate() {
        super(1);
    }

    static {
        NonNullPredicate instance = new NonNullPredicate();
        INSTANCE = instance;
    }
}
