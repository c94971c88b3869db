/*
 * Supplies the application context that SuperappKit2 stores, as a no-argument Kotlin function;
 * SuperappKit2.init passes it to the log header builder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

final class AppContextProvider extends Lambda implements Function0 {
    public static final AppContextProvider instance = new AppContextProvider();

    AppContextProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context appContext = SuperappKit2.getAppContext();
        // Before init has stored a context this throws rather than return null, so the null
        // assignment after the throw is never reached.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext = null;
        }
        return appContext;
    }
}
