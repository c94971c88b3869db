/*
 * One-argument callback that receives a list and null-checks it without reading its contents. It
 * then tells its ItemsOwner through the static notifyChanged and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ListCallback extends Lambda implements Function1 {

    final ItemsOwner owner;

    ListCallback(ItemsOwner owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        List<?> items = (List<?>) object;
        Intrinsics.checkNotNullParameter(items, "it");
        ItemsOwner.notifyChanged(this.owner);
        return Unit.INSTANCE;
    }

}
