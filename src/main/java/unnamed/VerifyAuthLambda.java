package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The constructor takes (isAuth, timeout, silent) and passes them to checkPhoneValidation in that order. The
 * timeout may be null.
 */
final class VerifyAuthLambda extends Lambda<Unit> implements Function1<PhoneValidationContract, Unit> {
    final boolean $isAuth;
    final boolean $silent;
    final Long $timeout;

    VerifyAuthLambda(boolean isAuth, Long timeout, boolean silent) {
        super(1);
        this.$isAuth = isAuth;
        this.$timeout = timeout;
        this.$silent = silent;
    }

    @Override
    public final Unit invoke(PhoneValidationContract presenter) {
        Intrinsics.checkNotNullParameter(presenter, "it");
        presenter.checkPhoneValidation(this.$isAuth, this.$timeout, this.$silent);
        return Unit.INSTANCE;
    }
}
