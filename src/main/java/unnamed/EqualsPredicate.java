/*
 * Function that returns true when its argument equals the captured value, with two nulls counting
 * as equal; ListUtils.equalsPredicate creates it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EqualsPredicate
extends Lambda
implements Function1 {
    final /* synthetic */ Object $value;

    EqualsPredicate(Object object) {
        super(1);
        this.$value = object;
    }

    @Override
    public final Object invoke(Object object) {
        return object == null && this.$value == null || object != null && Intrinsics.areEqual(object, this.$value);
    }
}
