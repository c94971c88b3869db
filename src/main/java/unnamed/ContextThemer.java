package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a context in the SDK's theme, the one its own activities set (ServiceRegistry's internal UI style for the
 * current UI), so that views built by the host app's screens resolve the SDK's attributes.
 */
public final class ContextThemer {
    private ContextThemer() {
    }

    public static Context themed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ContextThemeWrapper(context, ServiceRegistry.getInternalUi().getColor(ServiceRegistry.getUi()));
    }
}
