/*
 * Adapts a one-argument function taking a Boolean into a call to LocationFeature.handleResult. It
 * passes on the owner and the two flags captured at construction, then always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BooleanCallback extends Lambda implements Function1 {
    final LocationFeature owner;
    final boolean animate;
    final boolean force;

    BooleanCallback(LocationFeature locationFeature, boolean z, boolean z2) {
        super(1);
        this.owner = locationFeature;
        this.animate = z;
        this.force = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The unboxing throws NullPointerException if the function is invoked with null.
        boolean value = (Boolean) obj;
        LocationFeature.handleResult(this.owner, value, this.animate, this.force);
        return Unit.INSTANCE;
    }
}
