/*
 * Turns a logout reason into cleanup for one verification session plus a notification through
 * AuthManager.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReasonHandlerLambda extends Lambda<Unit> implements Function1<LogoutAction, Unit> {
    final PhoneValidationManager.ValidationSession $session;

    ReasonHandlerLambda(PhoneValidationManager.ValidationSession session) {
        super(1);
        this.$session = session;
    }

    @Override
    public final Unit invoke(LogoutAction logoutAction) {
        Intrinsics.checkNotNullParameter(logoutAction, "reason");
        // Disposing first also unregisters the session's own AuthManager listener before the
        // ReportInvoker is passed to notifyCallbacks.
        this.$session.dispose();
        AuthManager.instance.notifyCallbacks(new ReportInvoker(logoutAction));
        return Unit.INSTANCE;
    }
}
