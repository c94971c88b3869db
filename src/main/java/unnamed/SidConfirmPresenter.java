/*
 * Drives a code-confirmation screen keyed by a session id. resendCode asks the auth API to
 * authorize with the current id and stores the id it returns; on success it resets the state to
 * EmailWait, sends a code and shows code input, while other failures show a mapped error in the
 * view. confirmCode submits the entered code with the same id, passing a response to
 * handleConfirmResponse and an error to handleCodeError. The session id is the mutable state both
 * flows share, and the static helpers serve as the lambdas' bodies with the presenter passed in.
 */
package unnamed;
import com.vk.auth.verification.base.CodeState;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;

public final class SidConfirmPresenter extends BaseConfirmPresenter<BinderSupportInterface> implements SidConfirmContract {
    private final Context context;
    /**
     * Replaced by updateSessionId after each successful authorize; read by both confirmCode and
     * retryWithSid.
     */
    private String sessionId;

    /**
     * The sid is only the starting session id. A successful authorize in resendCode replaces it.
     */
    public SidConfirmPresenter(Context context, CodeState initialCodeState, Bundle savedInstanceState, String sid, SecurityStep info) {
        super(initialCodeState, savedInstanceState, info);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sid, "sid");
        Intrinsics.checkNotNullParameter(info, "info");
        this.context = context;
        this.sessionId = sid;
    }

    @Override
    protected void handleConfirmResponse(VkAuthConfirmResponse vkAuthConfirmResponse) {
        VerificationChallenge.EmailChallenge emailChallenge;
        VerificationChallenge verificationChallenge;
        Intrinsics.checkNotNullParameter(vkAuthConfirmResponse, "vkAuthConfirmResponse");
        // Base handling runs first; afterwards the session data holder's phone is set from the
        // current security step.
        super.handleConfirmResponse(vkAuthConfirmResponse);
        SecurityStep info = getSecurityStep();
        SecurityStep.ValidationStep validationStep = null;
        if (info instanceof SecurityStep.ValidationStep) {
            validationStep = (SecurityStep.ValidationStep) info;
        }
        AuthManager authManager = AuthManager.instance;
        SignUpDataHolder dataHolder = authManager.getSessionApi();
        if (validationStep != null) {
            verificationChallenge = validationStep.getAuthState();
        } else {
            verificationChallenge = null;
        }
        // When the step is not a ValidationStep, or its auth state is not an EmailChallenge,
        // setPhone receives null.
        if (!(verificationChallenge instanceof VerificationChallenge.EmailChallenge)) {
            emailChallenge = null;
        } else {
            emailChallenge = (VerificationChallenge.EmailChallenge) verificationChallenge;
        }
        dataHolder.setPhone(emailChallenge != null ? emailChallenge.getIdentifier() : null);
        // Another version of the confirm answer: its SignUpParams (SignUpParams.java) holds no source to hand on.
        // authManager.getSessionApi().setSource(vkAuthConfirmResponse.getSignUpParams().getSource());
    }

    // Falls back to a fresh code state when a recoverable error happens right after the initial state
    private static final Single<CodeState> resolveAuthError(SidConfirmPresenter presenter, Throwable e) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Only a retryable API error, and only when the previous state was EmailWait, is
        // turned into a fresh EmailWait. The subscriber then treats it as success. Every other
        // error is passed on.
        return e instanceof ApiException2 && ((ApiException2) e).isRetryable() && presenter.getState().getPrevious() instanceof CodeState.EmailWait
                ? Single.just(new CodeState.EmailWait(0L, 1, null)) : Single.error(e);
    }

    /**
     * Reached both on a real authorize success and on an error that resolveAuthError turned into
     * EmailWait, so a retryable error also leads to a new sendCode.
     */
    private static final void onAuthFinished(SidConfirmPresenter presenter, CodeState result) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Ignores the emitted value. It resets to EmailWait, sends a code and shows code input.
        presenter.setState(new CodeState.EmailWait(0L, 1, null));
        presenter.sendCode();
        presenter.showCodeInput();
    }

    private static final void onConfirmSuccess(SidConfirmPresenter presenter, VkAuthConfirmResponse response) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(response, "it");
        presenter.handleConfirmResponse(response);
    }

    /**
     * Runs in doOnSuccess, before the flatMap, so the id is stored even though createInitialState
     * ignores it.
     */
    private static final void updateSessionId(SidConfirmPresenter presenter, String sid) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullExpressionValue(sid, "sid");
        presenter.sessionId = sid;
    }

    /**
     * The sid argument is unused; every call yields the same new EmailWait state.
     */
    private static final Single<CodeState> createInitialState(String sid) {
        return Single.just(new CodeState.EmailWait(0L, 1, null));
    }

    /**
     * The throwable is mapped with the presenter's context into a VkError; if getView returns
     * null, the error is not shown.
     */
    private static final void showAuthError(SidConfirmPresenter presenter, Throwable e) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        VkErrorMapper vkErrorMapper = VkErrorMapper.INSTANCE;
        Context context = presenter.getContext();
        Intrinsics.checkNotNullExpressionValue(e, "it");
        VkErrorMapper.VkError errorDetails = vkErrorMapper.toVkError(context, e);
        BinderSupportInterface binderSupportInterface = presenter.getView();
        if (binderSupportInterface != null) {
            binderSupportInterface.showError(errorDetails);
        }
    }

    /**
     * Passes the session id current when the error arrives, which differs from the one the failed
     * confirm used if a resend finished in between.
     */
    private static final void retryWithSid(SidConfirmPresenter presenter, Throwable e) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        String sid = presenter.sessionId;
        Intrinsics.checkNotNullExpressionValue(e, "it");
        presenter.handleCodeError(sid, e);
    }

    @Override
    public void resendCode() {
        // The new sid is stored before mapping to EmailWait, so later confirm and error handling
        // use it. Errors are filtered through resolveAuthError.
        Single<CodeState> single = SuperappAuth.instance.authorize(SuperappApi.auth, this.sessionId, false, 2, null)
                .doOnSuccess(sid -> updateSessionId(this, sid))
                .flatMap(sid -> createInitialState(sid))
                .onErrorResumeNext(e -> resolveAuthError(this, e));
        Intrinsics.checkNotNullExpressionValue(single, "superappApi.auth\n       \u2026          }\n            }");
        Disposable disposable = BasePresenter.wrapSingle(this, single, false, 1, null).subscribe(result -> onAuthFinished(this, result), (throwable) -> showAuthError(this, throwable));
        Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.auth\n       \u2026          }\n            )");
        addDisposable(disposable);
    }

    @Override
    protected void confirmCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // The session id is read when confirmCode is called; a response goes to onConfirmSuccess
        // and an error to retryWithSid.
        Disposable disposable = BasePresenter.wrapSingle(this, SuperappAuth.instance.confirm(SuperappApi.auth, this.sessionId, code, false, 4, null), false, 1, null).subscribe(response -> onConfirmSuccess(this, response), (it) -> retryWithSid(this, it));
        Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.auth\n       …lSid, it) }\n            )");
        addDisposable(disposable);
    }
}
