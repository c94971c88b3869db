/*
 * Receives the Boolean result of the sign-in that onCreate starts. False shows a common error
 * toast and leaves the screen as it is. True moves the activity to EMBEDDED_LOGIN_VIEW when the
 * embedded flag is set (the screen is taller than 640dp), or to MAIN otherwise.
 */
package ru.pelraro.moosic.ui.login;

import com.uma.musicvl.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.ToastMessage;
import kotlin.Unit;

final class LoginResultCallback extends Lambda implements Function1 {
    final boolean embedded;
    final LoginActivity activity;

    LoginResultCallback(boolean embedded, LoginActivity activity) {
        super(1);
        this.embedded = embedded;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast and unboxed, so a null or non-Boolean value throws before the
        // handler runs.
        handleLoginResult(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void handleLoginResult(boolean success) {
        if (!success) {
            new ToastMessage(R.string.error_common, new Object[0]).show();
            return;
        }

        LoginActivity target = activity;
        LoginActivity.ScreenState screen;
        if (embedded) {
            screen = LoginActivity.ScreenState.EMBEDDED_LOGIN_VIEW;
        } else {
            screen = LoginActivity.ScreenState.MAIN;
        }
        target.navigateTo(screen);
    }
}
