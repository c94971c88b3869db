/*
 * Adapts AuthDialogs.askUserForCredentials to a one-argument Kotlin function bound to an
 * AuthDialogs receiver. invoke casts its argument to VkAuthCredentials, rejects null, calls the
 * method with the stored receiver and returns Unit.
 */
package unnamed;
import com.vk.superapp.api.dto.auth.VkAuthCredentials;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class AskUserForCredentialsFunction extends FunctionReference implements Function1 {
    AskUserForCredentialsFunction(Object receiver) {
        super(1, receiver, AuthDialogs.class, "askUserForCredentials", "askUserForCredentials(Lcom/vk/superapp/api/dto/auth/VkAuthCredentials;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument of any other type fails here with a ClassCastException.
        VkAuthCredentials p0 = (VkAuthCredentials) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        AuthDialogs.askUserForCredentials((AuthDialogs) this.receiver, p0);
        return Unit.INSTANCE;
    }
}
