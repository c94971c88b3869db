/*
 * Singleton one-argument function that treats its argument as an Activity and returns the UI
 * router's status indicator for it, passing true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

final class ActivityMapper extends Lambda implements Function1 {

    public final static ActivityMapper instance = new ActivityMapper();

    ActivityMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Activity argument throws ClassCastException here.
        Activity activity = (Activity) obj;
        return ServiceRegistry.getUiRouter()
                .getStatusIndicator(activity, true);
    }
}
