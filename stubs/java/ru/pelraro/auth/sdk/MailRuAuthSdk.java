package ru.pelraro.auth.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * Stand-in of the Mail.ru sign-in SDK (an outside sign-in service, not rebuilt): a login it is asked to start
 * signs no one in, and the answer for its request code is a refusal.
 */
public final class MailRuAuthSdk {
    public static final int REQUEST_CODE = 4001;
    private static final MailRuAuthSdk instance = new MailRuAuthSdk();

    private MailRuAuthSdk() {
    }

    public static MailRuAuthSdk getInstance() {
        return instance;
    }

    public void startLogin(Activity activity, Map<String, String> params) {
    }

    /** Whether the result was this SDK's: its own request code gets the refusal, any other is left to the caller. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data, MailRuCallback<AuthResult, AuthError> callback) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        callback.failure(new AuthError("The Mail.ru sign-in is not available"));
        return true;
    }
}
