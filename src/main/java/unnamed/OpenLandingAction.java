/*
 * A zero-argument Kotlin function that AuthScreenOpenerDelegate runs when no saved users exist. It
 * logs, starts auth in AuthFlowRouter, tells the listener if there is one, and marks the view as
 * landing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OpenLandingAction extends Lambda implements Function0 {
    final AuthLibListener $listener;
    final AuthView $this_associateWith;

    OpenLandingAction(AuthLibListener authLibListener, AuthView authView) {
        super(0);
        this.$listener = authLibListener;
        this.$this_associateWith = authView;
    }

    public final void openLanding() {
        VkLogger vkLogger = VkLogger.INSTANCE;
        vkLogger.logDebug(AuthScreenOpenerDelegate.getCompanionLogTag() + " open landing");
        AuthFlowRouter.instance.startAuth();
        AuthLibListener authLibListener = this.$listener;
        // The listener may be null. The landing flag on the view is set either way.
        if (authLibListener != null) {
            authLibListener.onLanding();
        }
        this.$this_associateWith.setLanding(true);
    }

    @Override
    public final Object invoke() {
        // Returns Unit, as Function0 requires an Object result.
        openLanding();
        return Unit.INSTANCE;
    }
}
