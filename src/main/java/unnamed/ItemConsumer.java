/*
 * A one-argument Kotlin function that casts its argument to AuthResult3, passes it to
 * onAuthenticated on the owning VkAuthController's callback, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ItemConsumer extends Lambda implements Function1 {
    final VkAuthController owner;

    ItemConsumer(VkAuthController owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        AuthResult3 it = (AuthResult3) p1;
        // Throws when the argument is null; an argument that is not an AuthResult3 already fails
        // at the cast above.
        Intrinsics.checkNotNullParameter(it, "");
        VkAuthController.getCallback(this.owner).onAuthenticated(it);
        return Unit.INSTANCE;
    }
}
