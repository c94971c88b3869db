/*
 * A Kotlin function reference that unboxes a Boolean permission result and forwards it, with its
 * receiver, to PhoneNumberBridgeHandler.onPhonePermissionResult.
 */
package unnamed;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PhonePermissionCallback extends FunctionReferenceImpl implements Function1 {
    PhonePermissionCallback(Object receiver) {
        super(1, receiver, PhoneNumberBridgeHandler.class, "requestPhone", "requestPhone(Z)V", 0);
    }

    @Override
    public Object invoke(Object result) {
        // A null argument throws NullPointerException when unboxed on the next line.
        Boolean bool = (Boolean) result;
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean p0) {
        PhoneNumberBridgeHandler.onPhonePermissionResult((PhoneNumberBridgeHandler) super.receiver, p0);
    }
}
