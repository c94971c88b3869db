/*
 * Ties a Disposable to a story view by handing it to that view's story box router.
 * NullActivityCallbacks gives lifecycle callbacks whose bodies only null-check their arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public final class LifecycleDisposables {

    /**
     * The activity is read from storyView, so with a null storyView both branches are skipped and
     * the disposable is neither stored nor disposed. A non-null storyView always takes the router
     * branch.
     */
    public final void bindDisposable(StoryView storyView, Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        Activity activity = storyView != null ? storyView.getHostActivity() : null;
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (storyView != null) {
            storyView.getStoryBoxRouter().add(disposable);
        } else if (fragmentActivity != null) {
            if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) {
                disposable.dispose();
            } else {
                fragmentActivity.getApplication().registerActivityLifecycleCallbacks(new ba7(fragmentActivity, disposable));
            }
        }
    }

    // No-op callbacks; subclasses supply onActivityDestroyed.
    static abstract class NullActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public NullActivityCallbacks() {}

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // Each callback only null-checks its parameters, so a null activity throws instead of
            // being ignored.
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // outState is checked as well, so a null bundle fails here, while onActivityCreated
            // accepts a null bundle.
            Intrinsics.checkNotNullParameter(bundle, "outState");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }
    }
}
