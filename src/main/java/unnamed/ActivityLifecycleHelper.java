/*
 * Runs a callback once when one given activity is destroyed, using a lifecycle listener that
 * removes itself after firing. On API 29 and above the listener is registered on the activity
 * itself, so it only hears that activity's events. Below API 29 it is registered on the
 * Application, which reports events for every activity, so the listener must check identity before
 * acting. Both listeners ignore every lifecycle event except destruction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

public final class ActivityLifecycleHelper {

    /**
     * Each call registers its own listener, so calling this twice for the same activity runs each
     * callback once when it is destroyed. Both arguments must be non-null or the Kotlin checks
     * throw before anything is registered.
     */
    public static final void whenActivityDestroyed(Activity target, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Activity-level registerActivityLifecycleCallbacks exists only from API 29 (Android 10),
        // so older devices fall back to the application-wide registry.
        if (Build.VERSION.SDK_INT >= 29) {
            target.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // The lifecycle methods other than onActivityDestroyed do nothing except the
                // Kotlin null checks on their arguments.
                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityPaused(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityResumed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(outState, "outState");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStarted(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStopped(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityDestroyed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // The callback runs first and the listener removes itself afterwards, so a
                    // later destroy event cannot fire it again.
                    callback.invoke();
                    target.unregisterActivityLifecycleCallbacks(this);
                }
            });
        } else {
            // The application registry delivers events from all activities, which is why
            // onActivityDestroyed below filters by the target.
            target.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityPaused(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityResumed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(outState, "outState");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStarted(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStopped(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityDestroyed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Destruction of any other activity is skipped, so the listener neither runs
                    // the callback nor unregisters until the target itself goes away.
                    if (!Intrinsics.areEqual(activity, target)) {
                        return;
                    }
                    callback.invoke();
                    // Unregisters from the same Application registry used for registration, so
                    // this listener object stops receiving events.
                    target.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            });
        }
    }
}
