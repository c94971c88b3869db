/*
 * Function reference bound to an OAuthPresenter receiver: invoke casts its single argument to a
 * non-null String, passes it with the receiver to OAuthPresenter.onAuthError, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class ShowErrorReference extends FunctionReference implements Function1 {
    ShowErrorReference(Object obj) {
        super(1, obj, OAuthPresenter.class, "showError", "showError(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str2 = (String) obj;
        Intrinsics.checkNotNullParameter(str2, "p0");
        OAuthPresenter.onAuthError((OAuthPresenter) this.receiver, str2);
        return Unit.INSTANCE;
    }
}
