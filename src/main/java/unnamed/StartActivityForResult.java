/*
 * Adapts a PhoneVerifyFragment into a two-argument Kotlin function: invoke casts its arguments to
 * an Intent and a number, calls the fragment's startActivityForResult with them and returns Unit.
 */
package unnamed;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Intent;

final class StartActivityForResult extends FunctionReferenceImpl implements Function2 {
    StartActivityForResult(Object receiver) {
        super(2, receiver, PhoneVerifyFragment.class, "startActivityForResult", "startActivityForResult(Landroid/content/Intent;I)V", 0);
    }

    @Override
    public final Object invoke(Object intentArg, Object requestCodeArg) {
        Intent intent = (Intent) intentArg;
        int requestCode = ((Number) requestCodeArg).intValue();
        ((PhoneVerifyFragment) this.receiver).startActivityForResult(intent, requestCode);
        return Unit.INSTANCE;
    }
}
