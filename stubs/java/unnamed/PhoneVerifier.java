package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the VK SDK's phone number validation (a sign-in service, not rebuilt): with
 * no VK service in this build, no number is ever verified.
 */
public final class PhoneVerifier {
    private PhoneVerifier() {
    }

    /** Forgets an earlier validation before a new combo purchase. */
    public static void reset() {
    }

    /** Answers at once that the number was not verified. */
    public static void requestVerification(Function1<? super Boolean, Unit> callback) {
        callback.invoke(false);
    }
}
