/*
 * Runs the login screen, which swaps between four widget states. Every change goes through
 * navigateTo: it posts to the UI thread, slides and fades the widget container out over 100 ms,
 * swaps visibility in showScreen, then slides the container back. onCreate starts a sign-in
 * request, and LoginResultCallback then picks the embedded login view on screens taller than
 * 640dp, or MAIN otherwise. The login button starts a second sign-in that opens the fast-login
 * sheet. When vkAuthCallBack reports authentication, the screen shows LOADING and a LoginSyncTask
 * runs on the high-priority executor; its success path calls restartApp through onSyncComplete.
 */
package ru.pelraro.moosic.ui.login;

import unnamed.DimenUtils;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.uma.musicvl.R;
import com.vk.auth.main.SignUpData;
import com.vk.auth.ui.fastlogin.VkFastLoginView;

import java.util.List;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.ui.base.BaseActivity;
import ru.pelraro.moosic.ui.deeplink.DeepLinkProcessor;
import ru.pelraro.moosic.ui.snackbar.CustomSnackbar;

import unnamed.App2;
import unnamed.ActivityLoginBinding;
import unnamed.AuthErrorType;
import unnamed.AuthListener2;
import unnamed.AuthResult3;
import unnamed.AuthSource;
import unnamed.ChatSource;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DimensUtils;
import unnamed.FastLoginSheet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.LogoutAction;
import unnamed.Logger2;
import unnamed.PriorityExecutors;
import unnamed.SnackbarHost;
import unnamed.SuperappAuth;
import unnamed.SuperappKit;
import unnamed.ServiceClient;
import unnamed.ToastMessage;
import kotlin.Unit;
import unnamed.VkAuthSdk;
import unnamed.VkMigration;

public final class LoginActivity
        extends BaseActivity
        implements
        View.OnClickListener,
        DeepLinkProcessor.ResolveListener,
        SnackbarHost {

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker argument only so a public constructor exists; it delegates to the private
         * one, and the only instance is built in the static block.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        companion = new LoginActivity.Companion(null);
        // A one-element list holding AuthSource.OK, shared by the embedded login view and the
        // bottom sheet so both offer the same services.
        loginServices = CollectionsKt.listOf(AuthSource.OK);
    }

    /**
     * MAIN, LOADING and ERROR each show one of three widget groups in showScreen;
     * EMBEDDED_LOGIN_VIEW hides all three and shows the login container and the dynamic logo
     * instead.
     */
    public enum ScreenState {
        MAIN,
        LOADING,
        ERROR,
        EMBEDDED_LOGIN_VIEW;
    }

    /**
     * Registered with the auth SDK whenever the embedded view or the fast-login sheet is shown.
     * Only onAuthenticated and onCancelled change the screen; every other callback hands off to
     * the interface's default helpers.
     */
    public final class VkAuthCallBack implements AuthListener2 {
        @Override
        public void onAuthenticated(AuthResult3 authResult) {
            Intrinsics.checkNotNullParameter(authResult, "authResult");
            Logger2.logVerboseMessage("LOGIN_FLOW", "VK ID login complete");
            navigateTo(ScreenState.LOADING);
            // The sync runs on a worker thread, and its result handlers reach the UI only through
            // navigateTo and runOnUiThread.
            PriorityExecutors.getExecutor(PriorityExecutors.Priority.HIGH).execute(new LoginSyncTask(LoginActivity.this));
        }

        @Override
        public void onCancelled() {
            App2.getAnalytics().logEvent("Login", 0L, "", "Login cancelled");
            // A cancelled login is logged to analytics and sends the user back to the main state,
            // whatever state was showing.
            navigateTo(ScreenState.MAIN);
        }

        @Override
        public void onIdle() {
            AuthListener2.AuthListenerDefaults.dispatchStart(this);
        }

        @Override
        public void onServiceAdded(AuthSource source) {
            AuthListener2.AuthListenerDefaults.validateService(this, source);
        }

        @Override
        public void onLogout(AuthErrorType errorType) {
            AuthListener2.AuthListenerDefaults.validateLogout(this, errorType);
        }

        @Override
        public void onToken(String reason) {
            AuthListener2.AuthListenerDefaults.dispatchToken(this, reason);
        }

        @Override
        public void onLogout(LogoutAction action) {
            AuthListener2.AuthListenerDefaults.dispatchError(this, action);
        }

        @Override
        public void onSignIn(ServiceClient client) {
            AuthListener2.AuthListenerDefaults.dispatchResume(this, client);
        }

        @Override
        public void onSessionUpdated(ChatSource source) {
            AuthListener2.AuthListenerDefaults.dispatchResult(this, source);
        }

        @Override
        public void onSessionStart() {
            AuthListener2.AuthListenerDefaults.noopStart(this);
        }

        @Override
        public void onDismissed() {
            AuthListener2.AuthListenerDefaults.dispatchStop(this);
        }

        @Override
        public void onReady() {
            AuthListener2.AuthListenerDefaults.noopReady(this);
        }

        @Override
        public void onSignUp(long userId, SignUpData data) {
            AuthListener2.AuthListenerDefaults.dispatchSignUp(this, userId, data);
        }

        @Override
        public void onReset() {
            AuthListener2.AuthListenerDefaults.dispatchCreate(this);
        }

        @Override
        public void onLoading() {
            AuthListener2.AuthListenerDefaults.dispatchBind(this);
        }

        @Override
        public void onError() {
            AuthListener2.AuthListenerDefaults.dispatchSuspend(this);
        }

        @Override
        public void onComplete() {
            AuthListener2.AuthListenerDefaults.dispatchRefresh(this);
        }

        @Override
        public void onCreate2() {
            AuthListener2.AuthListenerDefaults.noopStop(this);
        }
    }


    public static final Companion companion;

    public ActivityLoginBinding binding;

    private final AccelerateInterpolator accelerateInterpolator;

    private final DecelerateInterpolator decelerateInterpolator;

    /**
     * Holds the last requested target, written at the start of the fade-out rather than when the
     * swap finishes, so a repeated request for the same state during the animation is dropped.
     */
    private ScreenState screenState;

    /**
     * The 100 dp value passed through dpToPx once, using the app's resources; it is the downward
     * offset of the fade-out.
     */
    private final float slideDistance;

    private static final List<AuthSource> loginServices;

    private final VkAuthCallBack vkAuthCallBack;

    public LoginActivity() {
        super();
        accelerateInterpolator = new AccelerateInterpolator(1.0f);
        decelerateInterpolator = new DecelerateInterpolator(1.0f);
        slideDistance = DimenUtils.dpToPx(App2.getApp().getResources(), 100.0f);
        vkAuthCallBack = new VkAuthCallBack();
        // Starts as MAIN, so a first navigateTo(MAIN) returns early in animateToScreen and starts
        // no animation.
        screenState = ScreenState.MAIN;
    }

    /**
     * Reads the default display's size into a Point, takes its y in pixels and converts it with
     * pxToDp; onCreate compares the result with 640.
     */
    private final float getDisplayHeightDp() {
        Display display;
        Point point;
        int receiver;

        display = getWindowManager().getDefaultDisplay();
        point = new Point();
        display.getSize(point);
        receiver = point.y;
        return DimensUtils.pxToDp(this, receiver);
    }

    /**
     * Opens a deep link that waited for the sign-in, if one is pending. The signed-in profile's
     * theme is loaded before the restart, and this activity is finished afterwards.
     */
    private final void restartApp() {
        VkMigration vkMigration;

        if (App2.getDataManager().getDeepLinkProcessor().hasPendingUri()) {
            App2.getDataManager().getDeepLinkProcessor().processPendingUri(this);
        }

        vkMigration = VkMigration.instance;
        vkMigration.applyTheme();
        vkMigration.startMigration();
        App2.getApp().getThemeWrapper().loadSavedTheme();

        App2.getApp().restart(this);
        finish();
    }

    /**
     * Clears any running icon animation, then shows exactly one widget group for MAIN, LOADING or
     * ERROR and falls through to the shared tail. The embedded case returns early so the tail does
     * not hide the container it has just shown, and it registers the auth listener each time it is
     * entered.
     */
    private final void showScreen(ScreenState screen) {
        getBinding().iconMusic.clearAnimation();
        switch (screen) {
            case MAIN: {
                getBinding().stateMainWidgets.setVisibility(View.VISIBLE);
                getBinding().stateLoadingWidgets.setVisibility(View.GONE);
                getBinding().stateErrorWidgets.setVisibility(View.GONE);
                break;
            }
            case LOADING: {
                getBinding().stateMainWidgets.setVisibility(View.GONE);
                getBinding().stateLoadingWidgets.setVisibility(View.VISIBLE);
                getBinding().stateErrorWidgets.setVisibility(View.GONE);
                break;
            }
            case ERROR: {
                getBinding().stateMainWidgets.setVisibility(View.GONE);
                getBinding().stateLoadingWidgets.setVisibility(View.GONE);
                getBinding().stateErrorWidgets.setVisibility(View.VISIBLE);
                break;
            }
            case EMBEDDED_LOGIN_VIEW: {
                getBinding().stateMainWidgets.setVisibility(View.GONE);
                getBinding().stateLoadingWidgets.setVisibility(View.GONE);
                getBinding().stateErrorWidgets.setVisibility(View.GONE);
                getBinding().appLogo.setVisibility(View.GONE);
                getBinding().appLogoDynamic.setVisibility(View.VISIBLE);
                VkAuthSdk.instance.addListener(vkAuthCallBack);

                // The fast-login view is built only while the container is empty; later visits
                // reuse the existing child instead of adding a second view.
                if (getBinding().stateEmbeddedLoginViewContainer.getChildCount() == 0) {
                    VkFastLoginView vkFastLoginView = new VkFastLoginView(this, null, 0, 6, null);
                    vkFastLoginView.setLoginServices(loginServices);
                    getBinding().stateEmbeddedLoginViewContainer.addView(vkFastLoginView);
                }

                getBinding().stateEmbeddedLoginViewContainer.setVisibility(View.VISIBLE);
                return;
            }
            // Not reached by the four declared states; it returns without changing the logos.
            default:
                return;
        }

        // Every other state hides the embedded login view and shows the static logo
        getBinding().stateEmbeddedLoginViewContainer.setVisibility(View.GONE);
        getBinding().appLogo.setVisibility(View.VISIBLE);
        getBinding().appLogoDynamic.setVisibility(View.GONE);
    }

    private final void showFastLoginSheet() {
        // The listener is added before the sheet is shown so the authentication result reaches
        // vkAuthCallBack.
        VkAuthSdk.instance.addListener(vkAuthCallBack);
        FastLoginSheet.Builder builder = new FastLoginSheet.Builder().setLoginServices(loginServices);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        builder.show(fragmentManager, "VkFastLoginBottomSheetFragment");
        Logger2.logVerboseMessage("LOGIN_FLOW", "Login dialog shown");
    }

    /**
     * Called from LoginSyncTask through runOnUiThread once a sync succeeds.
     */
    public static final void onSyncComplete(LoginActivity activity) {
        activity.restartApp();
    }

    /**
     * Called by the login-button confirm handler when sign-in reports success.
     */
    public static final void onLoginConfirmed(LoginActivity activity) {
        activity.showFastLoginSheet();
    }

    /**
     * Runs on the UI thread, posted by navigateTo. For example, from MAIN to LOADING: screenState
     * becomes LOADING at once, the container moves down by slideDistance and fades to alpha 0 over
     * 100 ms with acceleration, and the end action then swaps in LOADING.
     */
    private static final void animateToScreen(LoginActivity activity, ScreenState screen) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(screen, "$screenState");

        if (activity.screenState == screen) {
            return;
        }

        activity.screenState = screen;
        activity.getBinding().stateWidgetsContainer.animate().setDuration(100L).translationY(activity.slideDistance).alpha(0.0F).setInterpolator(activity.accelerateInterpolator).withEndAction(() -> applyScreenAfterAnimation(activity, screen)).start();
    }

    private static final void applyScreenAfterAnimation(LoginActivity activity, ScreenState screen) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(screen, "$screenState");

        // The end action can fire after finish(), for instance after restartApp, and the views are
        // then left untouched.
        if (activity.isFinishing()) {
            return;
        }

        activity.showScreen(screen);
        // The ViewPropertyAnimator starts on its own at the next frame, so no start() call is
        // needed. The container returns to offset 0 and full opacity over 100 ms with
        // deceleration.
        activity.getBinding().stateWidgetsContainer.animate().setDuration(100L).setInterpolator(activity.decelerateInterpolator).translationY(0.0F).alpha(1.0F);
    }

    @Override
    public void configureSnackbar(CustomSnackbar snackbar) {
        Intrinsics.checkNotNullParameter(snackbar, "snackbar");
        snackbar.setGestureInsetBottomIgnored(true);
    }

    /**
     * Throws through Intrinsics if called before onCreate has set the binding, so any view access
     * earlier fails; the return null after the throw is never reached.
     */
    public final ActivityLoginBinding getBinding() {
        ActivityLoginBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        return binding;
    }

    public final void setBinding(ActivityLoginBinding activityLoginBinding) {
        Intrinsics.checkNotNullParameter(activityLoginBinding, "<set-?>");
        binding = activityLoginBinding;
    }

    /**
     * Snackbars get the login root only while the activity is resumed; at other times the method
     * returns null.
     */
    @Override
    public ViewGroup getSnackbarContainer() {
        if (isResumed()) {
            return getBinding().loginMain;
        }

        return null;
    }

    /**
     * A null view, or any id other than the login button, takes the first branch, where only the
     * back icon acts by returning to MAIN. The login button logs a click and starts a sign-in
     * whose handler opens the bottom sheet on true and shows a common error toast on false.
     */
    @Override
    public void onClick(View view) {
        int receiver;
        Integer viewId;

        viewId = null;
        if (view != null) {
            receiver = view.getId();
            viewId = Integer.valueOf(receiver);
        }

        // receiver is reused to hold the login button's id, and viewId is unboxed for the
        // comparison only after the null check.
        if (viewId == null || viewId != (receiver = R.id.loginButton)) {
            receiver = R.id.iconBack;
            if (viewId != null) {
                if (viewId == receiver) {
                    navigateTo(ScreenState.MAIN);
                }
            }

            return;
        }

        App2.getAnalytics().getLoginTracker().onLoginClick();
        final class LoginConfirmHandler extends Lambda implements Function1 {
            LoginConfirmHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                handleConfirmation(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            }

            public final void handleConfirmation(boolean success) {
                if (success) {
                    onLoginConfirmed(LoginActivity.this);
                    return;
                }
                new ToastMessage(R.string.error_common, new Object[0]).show();
            }
        }
        SuperappAuth.instance.login(new LoginConfirmHandler());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ActivityLoginBinding binding;
        CoordinatorLayout.LayoutParams layoutParams;
        String privateKey;
        boolean syncService;

        // The private key is handed to the auth singleton only when it is non-null, and this
        // happens before super.onCreate.
        privateKey = App2.getAppVersion().getExtAppKeys().getVkAppPrivateKey();
        if (privateKey != null) {
            SuperappAuth.instance.setVkAppPrivateKey(privateKey);
        }

        super.onCreate(bundle);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        setContentView(getBinding().coordinatorLayout);
        getBinding().apiSet.setVisibility(View.GONE);

        // The top margin is the logo
        // padding minus the status-bar offset, for example 48 - 24 = 24 px. It goes negative if
        // the offset exceeds the padding.
        layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The logo's layout params are replaced outright, with wrap-content size and horizontal
        // centring.
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.logo_padding) - App2.getLayoutDimensions().getStatusBarHeight();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        getBinding().appLogo.setLayoutParams(layoutParams);
        getBinding().loginButton.setOnClickListener(this);
        getBinding().iconBack.setOnClickListener(this);

        // While the kit is not yet initialized, the loading state shows until the sign-in callback
        // moves the screen on.
        if (!SuperappKit.isInitialized()) {
            navigateTo(ScreenState.LOADING);
        }

        // Screens taller than 640dp get the embedded login view
        syncService = false;
        if (getDisplayHeightDp() > 640.0f) {
            syncService = true;
        }

        LoginResultCallback loginCallback = new LoginResultCallback(syncService, this);
        // The callback navigates only on success; on failure it shows a toast and leaves the
        // current state.
        SuperappAuth.instance.login(loginCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VkAuthSdk.instance.registerCallback(vkAuthCallBack);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The deep-link listener is held only between onResume and onPause.
        App2.getDataManager().getDeepLinkProcessor().getHandlers().minusAssign(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While resumed, the activity is a deep-link handler, so onResolved can finish it.
        App2.getDataManager().getDeepLinkProcessor().getHandlers().plusAssign(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        App2.getAnalytics().getLoginTracker().start();
    }

    @Override
    public void onResolved() {
        finish();
    }

    /**
     * Safe to call from any thread because the work is posted with runOnUiThread, which runs it at
     * once when already on the UI thread; the comparison and the write of screenState therefore
     * happen only on the UI thread.
     */
    public final void navigateTo(ScreenState screenState) {
        Intrinsics.checkNotNullParameter(screenState, "screenState");
        final LoginActivity activity = this;
        runOnUiThread(() -> animateToScreen(activity, screenState));
    }
}
