package unnamed;

import android.content.Context;

/**
 * Supplies the app context for the log header. Throws if init has not stored it yet.
 */
final class AppContextProvider extends Lambda implements ResultInvoker {
    public static final AppContextProvider instance = new AppContextProvider();

    AppContextProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context appContext = SuperappKit2.getAppContext();
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext = null;
        }
        return appContext;
    }
}
