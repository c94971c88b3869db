/*
 * Adapts a fixed sign-in state and flag into the one-argument action that startVerification
 * applies to a freshly wired presenter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the captured sign-in state and isAuth to onValidationState when the verification starts.
 */
final class VerifyInfoLambda extends Lambda<Unit> implements Function1<PhoneValidationContract, Unit> {
    final SignInState $info;
    final boolean $isAuth;

    /**
     * super(1) records the Kotlin function arity.
     */
    VerifyInfoLambda(SignInState info, boolean isAuth) {
        super(1);
        this.$info = info;
        this.$isAuth = isAuth;
    }

    @Override
    public final Unit invoke(PhoneValidationContract presenter) {
        // Fails fast on a null presenter before forwarding.
        Intrinsics.checkNotNullParameter(presenter, "it");
        presenter.onValidationState(this.$info, this.$isAuth);
        return Unit.INSTANCE;
    }
}
