/*
 * Kotlin one-argument lambda that, when invoked with a list, ignores its contents and refreshes
 * the owning LocationFeature, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ListUpdateHandler extends Lambda implements Function1 {
    final LocationFeature owner;

    ListUpdateHandler(LocationFeature owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object list) {
        // The argument must be a non-null List; anything else fails before refresh runs.
        Intrinsics.checkNotNullParameter((List) list, "it");
        LocationFeature.refresh(this.owner);
        return Unit.INSTANCE;
    }
}
