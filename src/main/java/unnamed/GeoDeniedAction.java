/*
 * Zero-argument callback that reports a user-denied geodata request through AuthDialogs for the
 * owner's host activity and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GeoDeniedAction extends Lambda implements Function0 {
    final LocationFeature owner;

    GeoDeniedAction(LocationFeature owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        HostActivity activity = this.owner.getHostActivity();
        // With no host activity nothing is reported, and the callback still returns normally.
        if (activity != null) {
            AuthDialogs.Companion.report(activity, com.vk.superapp.browser.internal.bridges.s.GET_GEODATA,
                    com.vk.superapp.core.errors.s.s_2.USER_DENIED, null, null, null, 28, null);
        }

        return Unit.INSTANCE;
    }
}
