/*
 * Wraps CredentialsRequester.askUserForCredentials as a one-argument Kotlin function bound to a
 * given requester, so it can be passed wherever a callback taking credentials is expected.
 */
package unnamed;
import com.vk.superapp.api.dto.auth.VkAuthCredentials;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to {@code askUserForCredentials}.
 */
final class AskCredentialsFunction extends FunctionReference implements Function1 {
    /**
     * obj becomes the bound receiver; the arity passed is 1.
     */
    AskCredentialsFunction(Object obj) {
        super(1, obj, CredentialsRequester.class, "askUserForCredentials",
                "askUserForCredentials(Lcom/vk/superapp/api/dto/auth/VkAuthCredentials;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any non-credentials argument fails this cast, and a null argument is rejected by the
        // check that follows.
        VkAuthCredentials credentials = (VkAuthCredentials) obj;
        Intrinsics.checkNotNullParameter(credentials, "p0");
        CredentialsRequester.access$askUserForCredentials((CredentialsRequester) this.receiver, credentials);
        return Unit.INSTANCE;
    }

}
