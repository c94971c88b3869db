/*
 * Presenter for a password verification step. useCode sends the session id, the entered code and,
 * for a ConfirmStep only, its attempt count to ProfileApi.checkPassword, and subscribes to the
 * result. On success, AuthManager.notifyCallbacks receives a function that passes the returned
 * token to each AuthListener it is applied to, and then an attached view is told of the success.
 * On failure, an attached view shows the error that ErrorMapper builds from the context. The
 * subscription goes to addDisposable so the presenter base can manage it.
 */
package unnamed;
import com.vk.auth.verification.base.CodeState;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.os.Bundle;

public final class PasswordCodePresenter extends MvpPresenter<SuccessCallback> implements PasswordCodeContract {

    private final String sessionId;

    private static final void onUseCodeError(PasswordCodePresenter presenter, Throwable it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // getView returns null when no view is attached, and in that case the error is dropped
        // without being shown.
        SuccessCallback view = (SuccessCallback) presenter.getView();
        if (view != null) {
            ErrorMapper mapper = ErrorMapper.INSTANCE;
            Context context = presenter.getContext();
            Intrinsics.checkNotNullExpressionValue(it, "it");
            view.showError(mapper.toError(context, it));
        }

    }

    private static final void onUseCodeSuccess(PasswordCodePresenter presenter, final AuthResult token) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        final class TokenNotifier extends Lambda implements Function1 {
            TokenNotifier() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                AuthListener listener = (AuthListener) it;
                Intrinsics.checkNotNullParameter(listener, "it");
                listener.onTokenReceived(token.getToken());
                return Unit.INSTANCE;
            }
        }
        // Listeners are given the token before the view is told of the success.
        AuthManager.instance.notifyCallbacks(new TokenNotifier());
        SuccessCallback view = (SuccessCallback) presenter.getView();
        if (view != null) {
            view.onSuccess();
        }

    }

    public PasswordCodePresenter(CodeState state, Bundle outState, String sessionId, SecurityStep info) {
        super(state, outState, info);
        Intrinsics.checkNotNullParameter(sessionId, "sid");
        Intrinsics.checkNotNullParameter(info, "info");
        this.sessionId = sessionId;
    }

    @Override
    protected void useCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");

        AppLogger2.INSTANCE.debug("useCode, info=" + this.getInfo());
        String mask;
        // Only a ConfirmStep supplies an attempt count; for any other step, null is sent in its
        // place.
        if (this.getInfo() instanceof SecurityStep.ConfirmStep) {
            mask = ((SecurityStep.ConfirmStep) this.getInfo()).getAttemptCount();
        } else {
            mask = null;
        }

        Disposable disposable = ProfileApi.INSTANCE.checkPassword(this.sessionId, code, null, mask, 2, null)
                .subscribe(result -> onUseCodeSuccess(this, result), error -> onUseCodeError(this, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "initPasswordObservable\n \u2026text, it))\n            })");
        this.addDisposable(disposable);
    }
}
