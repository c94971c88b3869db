/*
 * Opens a mini app from a home-screen shortcut. The launch intent carries an app id, and an
 * AppRequestPresenter resolves it, with this activity acting as its ShortcutView. The presenter
 * calls back into showAuth, showApp, showError and hideError. showApp adds a browser fragment for
 * the resolved app, and the retry button on the error panel asks the presenter to reset. Launcher
 * builds the intent that starts this activity in a new task.
 */
package com.vk.superapp.browser.internal.ui.shortcats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.AnalyticsEvent;
import unnamed.AppBrowserFragment;
import unnamed.AppInfo2;
import unnamed.AppLogger2;
import unnamed.AppRequestPresenter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutRes2;
import unnamed.ResIds;
import unnamed.ResolvingResult;
import unnamed.ServiceRegistry;
import unnamed.ShortcutView;
import unnamed.ViewExtensionsKt2;

public final class ShortcutActivity extends AppCompatActivity implements ShortcutView {

    /**
     * Entry point other code uses to build launch intents for this activity.
     */
    public static final ShortcutActivity.Launcher Companion = new ShortcutActivity.Launcher((DefaultConstructorMarker) null);
    private ViewGroup errorContainer;
    private AppRequestPresenter presenter;

    /**
     * Click handler for retry, bound in onCreate after presenter has been assigned.
     */
    private static final void onRetryClick(ShortcutActivity this$0, View v) {
        this$0.presenter.reset();
    }

    @Override
    public void showAuth(long appId) {
        // The app id is passed along in a ShortcutAuth analytics event.
        ServiceRegistry.getAuth().showAuth(this, "ShortcutAuth", new AnalyticsEvent.ShortcutAuth(appId));
    }

    @Override
    public void showApp(ResolvingResult resolvingResult) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        int containerId = ResIds.shortcut_container;
        // If the container already holds a fragment, for example one restored after recreation, no
        // second fragment is added.
        if (fragmentManager.findFragmentById(containerId) == null) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            AppBrowserFragment.Companion companion = AppBrowserFragment.Companion;
            AppInfo2 app = resolvingResult.getApp();
            String url = resolvingResult.getEmbeddedUrl().getViewUrl();
            Intent intent = this.getIntent();
            // The optional "ref" extra from the launching intent is forwarded to the fragment. It
            // becomes null when the intent is missing.
            transaction.add(containerId, AppBrowserFragment.Companion.newInstance$default(companion, app, url, intent == null ? null : intent.getStringExtra("ref"), null, null, false, 56, null), "shortcut_open").commit();
        }
    }

    @Override
    public void hideError() {
        ViewExtensionsKt2.hide(this.errorContainer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int themeOverride = ServiceRegistry.getInternalUi().getColor(ServiceRegistry.getUi());
        this.setTheme(themeOverride);
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes2.activity_shortcut);
        // A shortcut without an app id cannot be resolved, so the error is logged and the activity
        // is finished.
        if (!this.getIntent().hasExtra("app_id")) {
            AppLogger2.INSTANCE.error("App id is required param!");
            this.finish();
        }

        // getLongExtra falls back to -1 when the app id is absent.
        this.presenter = new AppRequestPresenter((ShortcutView) this, this.getIntent().getLongExtra("app_id", -1L));
        View view = this.findViewById(ResIds.error);
        this.errorContainer = (ViewGroup) view;
        view = this.findViewById(ResIds.retry_button);
        view.setOnClickListener(v -> onRetryClick(this, v));
        this.presenter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.presenter.start();
    }

    @Override
    public void showError() {
        ViewExtensionsKt2.makeVisible(this.errorContainer);
    }

    public static final class Launcher {

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The app id is the only payload. The NEW_TASK flag lets the intent be started from a
         * context that is not an activity.
         */
        public final Intent createIntent(Context context, AppInfo2 app) {
            Intent intent = (new Intent(context, ShortcutActivity.class)
                    .putExtra("app_id", app.getId())
                    .setAction("android.intent.action.VIEW"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }
}
