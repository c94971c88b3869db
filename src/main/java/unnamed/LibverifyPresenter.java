/*
 * Runs a phone-number code check through a LibverifyController that the constructor obtains from
 * the session factory. The controller reports progress to the callback field, which turns each
 * event into a code-state change and view calls. attachView asks for missing permissions. Either
 * permission answer, or onResume when no request is pending, leads to startVerification. The
 * verificationStarted flag makes that start the controller at most once. onPause and onResume
 * detach and reattach the callback, and onDestroy releases the controller once verification has
 * started.
 */
package unnamed;
import com.vk.auth.verification.base.CodeState;

import android.Manifest;
import android.os.Bundle;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Fragment for a verification screen driven by a LibverifyController. The controller reports
 * progress through callback.
 */
public final class LibverifyPresenter
        extends BaseAuthPresenter<LibverifyView>
        implements LibverifyContract {

    private final LibverifyController controller;
    private final String[] permissions;
    private final String requestId;
    private final String sessionId;
    private final String clientId;
    /**
     * UNKNOWN until attachView runs. REQUESTED while the permission dialog is pending, which stops
     * onResume from starting verification. GRANTED or DENIED after the answer.
     */
    private PermissionState permissionState;

    /**
     * Set only after controller.start returns, so a start that throws leaves it false and a later
     * call tries again.
     */
    private boolean verificationStarted;
    private boolean paused;

    /**
     * Receives controller events only between onResume, which installs it with setCallback, and
     * onPause, which sets the callback to null.
     */
    private final LibverifyCallback callback = new LibverifyCallback() {
        @Override
        public void onPermissionsChanged(boolean autoStart) {
            // Passes the permission change and the autoStart flag straight back to the controller.
            controller.updatePermissionState(getContext(), autoStart);
        }

        @Override
        public void onChecking() {
            AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] onChecking");
            setProgressVisible(false);
            // Only an AttemptState gets its attempt count raised; any other state is left
            // unchanged.
            if (getCurrentState() instanceof CodeState.AttemptState) {
                CodeState state = getCurrentState();
                changeState(((CodeState.AttemptState) state).increaseAttempts());
            }
            LibverifyView view = getView();
            if (view != null) {
                view.showCheckingProgress();
            }
        }

        @Override
        public void onStart(int codeLength, String service) {
            AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] onStart");

            // A LimitedRetryState is kept as it is so its retry limit survives; any other state is
            // replaced by a fresh AttemptState stamped with the current time.
            CodeState state = getCurrentState() instanceof CodeState.LimitedRetryState
                    ? getCurrentState()
                    : new CodeState.AttemptState(System.currentTimeMillis(), 0L, 0, 0, 14, null);

            changeState(state);
            LibverifyView view = getView();
            if (view != null) {
                view.showVerificationProgress();
            }
        }

        @Override
        public void onSend(String service) {
            AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] onSend");
            setProgressVisible(false);
            LibverifyView view = getView();
            if (view != null) {
                // The controller has sent a code, so the view may now offer a resend.
                view.enableResend();
            }
        }

        @Override
        public void onSuccess() {
            AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] onSuccess");
            // The SMS watcher is released before validation so it stops reading messages once the
            // controller has confirmed the code.
            SmsCodeWatcher smsCodeWatcher = getSmsCodeWatcher();
            if (smsCodeWatcher != null) {
                smsCodeWatcher.release();
            }
            setProgressVisible(false);
            // Validates the code held by the controller, not what the user typed.
            codeValidate(controller.getCode());
        }

        @Override
        public void onError(ServiceError error) {
            AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] onError");
            if (error instanceof ServiceError.EmitCodeError) {
                LibverifyView view = getView();
                if (view != null) {
                    view.showError(getString(StringRes.SMS_CODE_ERROR));
                }

            } else if (error instanceof ServiceError.VerifyCodeError) {
                LibverifyView view = getView();
                if (view != null) {
                    view.showWrongCodeError(getString(StringRes.USER_INVALID_REQUEST), PinCodeView.DURATION_QUICK);
                    view.showUseAnotherMethodButton();
                }

            } else if (error instanceof ServiceError.NetworkError) {
                LibverifyView view = getView();
                if (view != null) {
                    view.showWrongCodeError(getString(StringRes.OAUTH_NETWORK_ERROR), PinCodeView.DURATION_QUICK);
                }

            } else if (error instanceof ServiceError.AggregatedError) {
                // Each nested error is handled by a recursive call, which also resets the code.
                // With two nested errors the view shows two messages and resetCode runs three
                // times: once per nested call and once for the outer call. An empty list only
                // resets the code.
                ServiceError.AggregatedError aggregatedError = (ServiceError.AggregatedError) error;
                for (ServiceError e : aggregatedError.getErrors()) {
                    onError(e);
                }
            } else {
                LibverifyView view = getView();
                if (view != null) {
                    view.showWrongCodeError(getString(StringRes.USER_INVALID_REQUEST), PinCodeView.DURATION_QUICK);
                }
            }

            // A failure while clearing the input is logged and swallowed, so onError never throws
            // from this step.
            try {
                LibverifyView view = getView();
                if (view != null) {
                    view.resetCode();

                }
            } catch (Exception e) {
                AuthLogger.INSTANCE.logException(e);
            }
        }
    };

    public LibverifyPresenter(
            CodeState state,
            Bundle options,
            LibverifyScreenData libverifyScreenData
    ) {
        super(state, options, libverifyScreenData.getState());
        requestId = libverifyScreenData.getRequestId();
        clientId = libverifyScreenData.getClientId();
        sessionId = libverifyScreenData.getSessionId();

        // The presenter cannot exist without a controller, so a missing factory or a null result
        // from create fails construction at once.
        SessionFactory provider = getSessionFactory();
        if (provider == null) {
            throw new IllegalStateException(
                    "There is no libverify controller provider! Please provide it in Superappkit.init or AuthLibBridge.init");
        }

        // getLibverifySender is called during construction and throws NoWhenBranchMatchedException
        // for any security step other than the three handled subtypes.
        LibverifyController controller = provider.create(getContext(), getLibverifySender());
        if (controller == null) {
            throw new IllegalStateException(
                    "There is no libverify controller provider! Please provide it in Superappkit.init or AuthLibBridge.init");
        }
        this.controller = controller;
        // These permissions are what attachView checks and, if any are missing, asks the view to
        // request.
        permissions = getConfig().getStrings().getPermissions(getContext());
        permissionState = PermissionState.UNKNOWN;
    }

    @Override
    public boolean isPermissionsGranted() {
        return hasPermissions();
    }

    /**
     * Chooses the sender string from config according to the security step subtype.
     */
    private String getLibverifySender() {
        AuthStringProvider stringProvider = getConfig().getStrings();
        SecurityStep step = getSecurityStep();

        if (step instanceof SecurityStep.AuthStateStep) {
            return stringProvider.getAuthStateSender();
        } else if (step instanceof SecurityStep.ValidationStep) {
            return stringProvider.getValidationSender();
        } else if (step instanceof SecurityStep.ConfirmStep) {
            return stringProvider.getConfirmSender();
        }

        throw new NoWhenBranchMatchedException();
    }

    public enum PermissionState {
        UNKNOWN, REQUESTED, GRANTED, DENIED
    }

    @Override
    protected int getCodeLength() {
        return controller.getCodeLength();
    }

    /**
     * Every start resets the controller and replaces any state, a LimitedRetryState included, with
     * a fresh AttemptState. Failures are only logged.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            controller.reset();
            changeState(new CodeState.AttemptState(System.currentTimeMillis(), 0L, 0, 0, 14, null));
            updateView();
        } catch (Exception e) {
            AuthLogger.INSTANCE.logException(e);
        }
    }

    @Override
    protected boolean isCodeComplete() {
        // A code length of 0 or less never counts as complete. With a length of 4, "1234" is
        // complete and "123" is not.
        return getCodeLength() > 0 && getCode().length() == getCodeLength();
    }

    @Override
    protected void useCode(@NonNull String code) {
        AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] useCode");
        SecurityStep step = getSecurityStep();
        // The pattern only has to be found somewhere in the code, not match all of it.
        if (
                step instanceof SecurityStep.AuthStateStep && getConfig().getCodePattern()
                        .matcher(code)
                        .find()
        ) {
            SecurityStep.AuthStateStep stateStep = (SecurityStep.AuthStateStep) step;
            AuthState state = stateStep.getAuthState();
            // A matching code in an auth-state step goes straight to auth via state.verify and
            // bypasses the controller.
            BasePresenter.startAuth(this, state.verify(code), null, null, 6, null);
        } else {
            try {
                // The controller first judges the format; only a valid code is submitted,
                // otherwise the view shows an invalid-code error. Exceptions are logged and not
                // rethrown.
                if (controller.isCodeValid(code)) {
                    controller.submitCode(code);
                } else {
                    LibverifyView view = getView();
                    if (view != null) {
                        view.showError(getString(StringRes.INVALID_CODE_ERROR));
                    }
                }
            } catch (Exception e) {
                AuthLogger.INSTANCE.logException(e);
            }
        }
    }

    @Override
    @MainThread
    public void attachView(LibverifyView view) {
        super.attachView(view);

        // Progress stays visible until startVerification or a controller callback hides it.
        setProgressVisible(true);

        if (!hasPermissions()) {
            AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] Request permissions");

            permissionState = PermissionState.REQUESTED;

            // Both answers record the outcome and start verification; a denial still proceeds,
            // since the code can then arrive by SMS.
            view.requestPermissions(permissions, () -> {
                AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] Permissions were granted, waiting for a flash call");
                permissionState = PermissionState.GRANTED;

                startVerification();
                return Unit.INSTANCE;
            }, () -> {
                AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] Permissions were denied, waiting for an sms");
                permissionState = PermissionState.DENIED;

                startVerification();
                return Unit.INSTANCE;
            });
        } else {
            AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] Permissions were granted");
            // With permissions already held, verification is not started here but waits for
            // onResume, which sees a state other than REQUESTED.
            permissionState = PermissionState.GRANTED;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        controller.setCallback(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.setCallback(callback);
        // While a permission request is pending, the permission result starts verification instead
        // of onResume.
        if (permissionState != PermissionState.REQUESTED) {
            startVerification();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is released only if verification has started and paused is false.
        if (verificationStarted && !paused) {
            controller.release();
        }
    }

    private boolean hasPermissions() {
        return PermissionUtils.INSTANCE.hasPermissions(getContext(), permissions);
    }

    private void startVerification() {
        AuthLogger.INSTANCE.logDebug("[LibverifyPresenter] startVerification, verificationStarted=" + verificationStarted);
        if (verificationStarted) {
            return;
        }

        // Checked separately from the permissions array; the controller receives the inverted
        // flag, so a missing phone-state permission passes true.
        boolean hasPhonePermission = PermissionUtils.INSTANCE.hasPermissions(getContext(), new String[] {Manifest.permission.READ_PHONE_STATE});
        controller.updatePermissionState(getContext(), !hasPhonePermission);

        CodeState state = getCurrentState() instanceof CodeState.LimitedRetryState
                ? getCurrentState()
                : new CodeState.AttemptState(System.currentTimeMillis(), 0L, 0, 0, 14, null);
        changeState(state);

        setProgressVisible(false);

        updateView();

        LibverifyView view = getView();
        if (view != null) {
            view.showVerificationProgress();
        }

        // Starts the controller with the request and session ids taken from the screen data in the
        // constructor.
        controller.start(requestId, sessionId);
        verificationStarted = true;
    }

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
