/*
 * Migrates a session by exchanging a stored pass key through migrateBoomToken. onCreate inflates
 * the layout, places the logo and calls runMigration. runMigration fades the content out and the
 * message in, and runs MigrationLoginTask on the LOW-priority executor. The task's error handlers
 * and onFinish set loginRequested and post a message to the UI thread through showMessage. The
 * continue button then either opens LoginActivity, when loginRequested is set, or runs the
 * migration again.
 */
package ru.pelraro.moosic.ui.migration;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import retrofit2.Call;

import com.uma.musicvl.R;

import java.io.IOException;

import ru.pelraro.moosic.api.model.LoginResponse;
import ru.pelraro.moosic.service.BodyIsNullException;
import ru.pelraro.moosic.ui.base.BaseActivity;
import ru.pelraro.moosic.ui.login.LoginActivity;

import unnamed.ApiException3;
import unnamed.App2;
import unnamed.BaseLoginWorkflow;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MigrationBinding;
import unnamed.MusicApi;
import unnamed.MusicDatabase;
import unnamed.PriorityExecutors;
import unnamed.VkMigration;

public final class MigrationActivity extends BaseActivity implements BaseLoginWorkflow.WorkflowHost {

    public MigrationBinding binding;
    /**
     * In this file it is only ever set to true. Once set, the continue button goes to
     * LoginActivity instead of retrying.
     */
    private boolean loginRequested;

    /**
     * Worker callbacks call this; runOnUiThread runs the lambda at once when already on the UI
     * thread and otherwise posts it.
     */
    private void showMessage(final int messageId) {
        runOnUiThread(() -> MigrationActivity.displayMessage(MigrationActivity.this, messageId));
    }

    /**
     * If the activity is finishing, the message is dropped. Otherwise the text is set, the message
     * view fades out over 100 ms, and only then does the content view fade in.
     */
    private static void displayMessage(MigrationActivity this$0, int messageId) {
        if (this$0.isFinishing()) {
            return;
        }
        this$0.getBinding().message.setText(this$0.getString(messageId));
        this$0.getBinding()
                .messageView.animate()
                .setDuration(100L)
                .alpha(0f)
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> MigrationActivity.fadeInContent(this$0));
    }

    private static void fadeInContent(MigrationActivity this$0) {
        this$0.getBinding()
                .contentView.animate()
                .setDuration(100L)
                .setInterpolator(new DecelerateInterpolator())
                .alpha(1f);
    }

    /**
     * Content fades out and the message fades in as a chained animation, but the login task starts
     * right away without waiting for the fade.
     */
    private void runMigration() {
        getBinding()
                .progress
                .clearAnimation();
        getBinding()
                .contentView
                .animate()
                .setDuration(100L)
                .alpha(0f)
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> MigrationActivity.fadeInMessage(this));
        // A new task object is created on each run, so a retry starts with no passKey left over
        // from an earlier attempt.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.LOW)
                .execute(new MigrationLoginTask(this));
    }

    private static void fadeInMessage(MigrationActivity this$0) {
        this$0.getBinding()
                .messageView
                .animate()
                .setDuration(100L)
                .setInterpolator(new DecelerateInterpolator())
                .alpha(1f);
    }

    /**
     * Throws until onCreate has called setBinding.
     */
    public final MigrationBinding getBinding() {
        MigrationBinding migrationBinding = this.binding;
        if (migrationBinding != null) {
            return migrationBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(MigrationBinding migrationBinding) {
        Intrinsics.checkNotNullParameter(migrationBinding, "<set-?>");
        this.binding = migrationBinding;
    }

    public final void setLoginRequested(boolean z) {
        this.loginRequested = z;
    }

    /**
     * This only opens a deep link that was waiting for the login; it shows no progress UI.
     */
    @Override
    public void showProgress() {
        // Opens a deep link that waited for the sign-in, if one is pending; otherwise nothing happens.
        if (App2.getDataManager()
                .getDeepLinkProcessor()
                .hasPendingUri()) {
            App2.getDataManager()
                    .getDeepLinkProcessor()
                    .processPendingUri(this);
        }
    }

    /**
     * loginRequested stays as it is, so after a server-unavailable message the continue button can
     * retry the migration.
     */
    @Override
    public void onRetry() {
        showMessage(R.string.error_server_unavailable);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setNavigationBarColor(Color.BLACK);
        MigrationBinding inflate = MigrationBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().root);
        Resources resources = getResources();
        // The top margin is logo_padding minus the status bar height, e.g. 120 px and 72 px give
        // 48 px. A status bar taller than the padding gives a negative margin.
        int dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.logo_padding) - App2.getLayoutDimensions().getStatusBarHeight();
        // New WRAP_CONTENT params replace the logo's layout params, so only the margin and the
        // horizontal centering set here apply.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dimensionPixelOffset;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        getBinding().logo.setLayoutParams(layoutParams);
        getBinding().continueButton.setOnClickListener(v -> MigrationActivity.onContinueClick(MigrationActivity.this, v));
        runMigration();
    }

    /**
     * After a login-type error, this opens LoginActivity and closes the migration screen;
     * otherwise it runs the whole migration again.
     */
    private static void onContinueClick(MigrationActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.loginRequested) {
            this$0.startActivity(new Intent(this$0, LoginActivity.class));
            this$0.finish();
            return;
        }
        this$0.runMigration();
    }

    private final class MigrationLoginTask extends BaseLoginWorkflow {

        /**
         * doRequest fills this before calling super.doRequest, and requestLogin reads it, so
         * doRequest has to run first.
         */
        private String passKey;

        public MigrationLoginTask(MigrationActivity activity) {
            // The workflow tag combines "migration-" with the user type from VkMigration.
            super(activity, "migration-" + VkMigration.instance.getUserType());
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public Call<LoginResponse> requestLogin() {
            Call<LoginResponse> call = App2.getMusicApi()
                    .migrateBoomToken(App2.getAppVersion().getDeviceId(), MusicApi.DeviceOs.android, this.passKey);
            Intrinsics.checkNotNullExpressionValue(call, "api().loginWithBoom(conf\u2026OsParam.android, passKey)");
            return call;
        }

        /**
         * Both error handlers set loginRequested, so the next continue press opens LoginActivity;
         * only the message shown differs.
         */
        @Override
        protected void handleError(MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            super.handleError(appData);
            MigrationActivity.this.setLoginRequested(true);
            MigrationActivity.showMessageFromWorker(MigrationActivity.this, R.string.error_common);
        }

        @Override
        protected void handleAuthError(MusicDatabase appData) {
            Intrinsics.checkNotNullParameter(appData, "appData");
            super.handleAuthError(appData);
            MigrationActivity.this.setLoginRequested(true);
            MigrationActivity.showMessageFromWorker(MigrationActivity.this, R.string.error_authorization);
        }

        @Override
        protected void doRequest(MusicDatabase appData) throws IOException, InterruptedException, BodyIsNullException, ApiException3 {
            Intrinsics.checkNotNullParameter(appData, "appData");
            this.passKey = VkMigration.instance.getVkMusicPrefs()
                    .getString("PASS_KEY", null);
            // Without a stored PASS_KEY no request is sent, and this method shows no message.
            if (this.passKey != null) {
                super.doRequest(appData);
            }
        }
    }

    /**
     * Ending the workflow through this callback also routes the continue button to LoginActivity.
     */
    @Override
    public void onFinish() {
        this.loginRequested = true;
        showMessage(R.string.error_common);
    }

    /**
     * Static bridge that lets the inner task reach the private showMessage.
     */
    public static final void showMessageFromWorker(MigrationActivity migrationActivity, int i) {
        migrationActivity.showMessage(i);
    }
}
