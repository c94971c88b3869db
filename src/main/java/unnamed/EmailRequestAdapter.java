/*
 * Wraps requestEmail as a one-argument Kotlin function, so requestPermission can call it with the
 * grant result.
 */
package unnamed;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class EmailRequestAdapter extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    EmailRequestAdapter(Object receiver) {
        super(1, receiver, EmailPermissionHandler.class, "requestEmail", "requestEmail(Z)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // A null argument throws NullPointerException on unboxing.
        boolean isGranted = (Boolean) p0;
        EmailPermissionHandler.requestEmail((EmailPermissionHandler) this.receiver, isGranted);
        return kotlin.Unit.INSTANCE;
    }
}
