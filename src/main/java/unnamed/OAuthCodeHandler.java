/*
 * Kotlin function reference that binds a presenter as receiver to a two-string callback. invoke
 * casts both arguments to String, rejects a null first one, and forwards both to
 * OAuthPresenter.onCodeReceived, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class OAuthCodeHandler extends FunctionReferenceImpl implements Function2 {
    OAuthCodeHandler(Object receiver) {
        super(2, receiver, OAuthPresenter.class, "handleSuccessOAuth", "handleSuccessOAuth(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String p12 = (String) p1;
        String p22 = (String) p2;
        // Only the first string must be non-null; the second is passed on even if null.
        Intrinsics.checkNotNullParameter(p12, "p0");
        OAuthPresenter.onCodeReceived((OAuthPresenter) this.receiver, p12, p22);
        return Unit.INSTANCE;
    }
}
