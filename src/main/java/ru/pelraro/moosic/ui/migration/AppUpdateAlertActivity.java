/*
 * Full-screen host for one update alert. Companion.show may be called from any thread: it reposts
 * itself to the main thread. It then starts the activity from the session's current activity or,
 * if there is none, from the application context as a new task kept out of recents. The type
 * travels as an ordinal extra. onCreate stores the type before super.onCreate, inflates the layout
 * and puts the matching fragment into R.id.root.
 */
package ru.pelraro.moosic.ui.migration;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.BaseActivity;

import unnamed.App2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PriorityExecutors;
import unnamed.UpdateAlertActivityBinding;

public final class AppUpdateAlertActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);
    private AppUpdateAlertActivity.UpdateType updateType;
    private UpdateAlertActivityBinding binding;

    /**
     * updateType must be set before this runs, or it throws. For CELEBRITY_PLAYLISTS the dark
     * style is applied with force=true, so its attributes override those already in the theme.
     */
    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        AppUpdateAlertActivity.UpdateType updateType = this.updateType;
        if (updateType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateType");
            updateType = null;
        }
        if (updateType == AppUpdateAlertActivity.UpdateType.CELEBRITY_PLAYLISTS) {
            theme.applyStyle(R.style.AppTheme_Dark, true);
        }
        Intrinsics.checkNotNullExpressionValue(theme, "theme");
        return theme;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        // This is set before super.onCreate so that any getTheme call made during base setup
        // already has a type. An intent without the extra yields -1, and values()[-1] throws.
        this.updateType = AppUpdateAlertActivity.UpdateType.values()[getIntent().getIntExtra("ru.pelraro.moosic.ui.migration.AppUpdateAlertActivity.KeyUpdateType",
                -1)];
        super.onCreate(bundle);
        UpdateAlertActivityBinding binding = UpdateAlertActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        setContentView(binding.root);
        AppUpdateAlertActivity.UpdateType updateType = this.updateType;
        if (updateType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateType");
            updateType = null;
        }
        AbsAppUpdateAlertFragment fragment = AbsAppUpdateAlertFragment.companion.createFragment(updateType);
        // replace swaps out any fragment already in the root container for the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.root, fragment).commit();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This runs from the main handler, so the call to show now passes its thread check and
         * goes on to start the activity.
         */
        private static final void showDeferred(AppUpdateAlertActivity.UpdateType updateType) {
            AppUpdateAlertActivity.companion.show(updateType);
        }

        /**
         * parentActivity is an Activity, so the intent needs no FLAG_ACTIVITY_NEW_TASK, and the
         * alert joins the caller's task.
         */
        public final void launchInActivity(Activity parentActivity, AppUpdateAlertActivity.UpdateType updateType) {
            Intent intent = new Intent(parentActivity, AppUpdateAlertActivity.class);
            intent.putExtra("ru.pelraro.moosic.ui.migration.AppUpdateAlertActivity.KeyUpdateType", updateType.ordinal());
            parentActivity.startActivity(intent);
        }

        public final void show(final AppUpdateAlertActivity.UpdateType updateType) {
            Intrinsics.checkNotNullParameter(updateType, "updateType");
            // The session tracker is read and the activity is started only on the main thread;
            // other threads re-enter through showDeferred.
            if (!PriorityExecutors.isMainThread()) {
                PriorityExecutors.mainHandler.post(() -> AppUpdateAlertActivity.Companion.showDeferred(updateType));
                return;
            }
            androidx.appcompat.app.AppCompatActivity activity = App2.getSessionTracker().getActivity();
            if (activity == null) {
                Intent intent = new Intent(App2.getApp(), AppUpdateAlertActivity.class);
                intent.putExtra("ru.pelraro.moosic.ui.migration.AppUpdateAlertActivity.KeyUpdateType", updateType.ordinal());
                // FLAG_ACTIVITY_NEW_TASK is needed because an application context, not an
                // Activity, starts this intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                App2.getApp().startActivity(intent);
            } else {
                launchInActivity(activity, updateType);
            }
        }
    }

    /**
     * Ordinals 0 to 3 are what the intent extras and fragment arguments carry, so the order of
     * these constants is part of that format.
     */
    public enum UpdateType {NON_INTERACTIVE_ENABLED, NON_INTERACTIVE_DISABLED, FEED_FOLLOWING, CELEBRITY_PLAYLISTS}
}
