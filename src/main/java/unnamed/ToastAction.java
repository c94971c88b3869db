/*
 * Shows the upload-error message as a short toast, using the stored application context.
 * SuperappKit2 posts it to the main thread when a log upload fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.Toast;

final class ToastAction extends Lambda implements Function0 {
    public static final ToastAction instance = new ToastAction();

    ToastAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context appContext = SuperappKit2.getAppContext();
        // Throws when SuperappKit2.init has not stored a context, so the toast is never built with
        // a null context.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext = null;
        }
        Toast.makeText(appContext, LogStrings.uploadError, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
