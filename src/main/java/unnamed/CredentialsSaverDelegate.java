/*
 * Saves login credentials through a credentials client before the activity gets the auth result.
 * While a save is pending, the auth result and any sign-up data are held back. clearState delivers
 * them when the client reports success or failure, or when the activity result with request code
 * 13573 arrives. restoreState creates the client; until it runs the client is null and results go
 * straight to the activity. saveState and restoreState carry the pending values across activity
 * recreation in a Bundle.
 */
package unnamed;
import com.vk.auth.main.SignUpData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import com.vk.auth.DefaultAuthActivity;

public final class CredentialsSaverDelegate {
    public static final Companion companion = new Companion(null);
    private final DefaultAuthActivity activity;
    private CredentialsHelper.Client credentialsClient;
    /**
     * True from the start of a save until clearState; while it is true, results and sign-up data
     * are held rather than delivered.
     */
    private boolean savingStarted;
    private AuthResult3 authResult;
    private long userId;
    private SignUpData signUpData;

    public CredentialsSaverDelegate(DefaultAuthActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final void saveAuthResult(AuthResult3 authResult) {
        Intrinsics.checkNotNullParameter(authResult, "authResult");
        // A second result that arrives during a pending save is dropped; only the first is
        // delivered when the save ends.
        if (savingStarted) {
            return;
        }

        CredentialsHelper.Client client = this.credentialsClient;
        TokenInfo tokenInfo = authResult.getTokenInfo();
        // Saving starts only when both a token and a client exist; otherwise the result goes
        // straight to the activity below.
        if (tokenInfo != null && client != null) {
            savingStarted = true;
            this.authResult = authResult;
            // 13573 is the request code that comes back in onActivityResult
            client.authenticate(13573, tokenInfo, new Function0() {
                @Override
                public final Object invoke() {
                    // On success, clearing delivers the held auth result and sign-up data to the
                    // activity.
                    clearStateOf(CredentialsSaverDelegate.this);
                    return Unit.INSTANCE;
                }
            }, new ArgumentInvoker() {
                @Override
                public final Object invoke(Object obj) {
                    Throwable error = (Throwable) obj;
                    VkLogger.INSTANCE.logException(error);
                    // On failure, the error is logged and the held values are still delivered, so
                    // login goes on without saved credentials.
                    clearStateOf(CredentialsSaverDelegate.this);
                    return Unit.INSTANCE;
                }
            });
            return;
        }

        activity.D0(authResult);
    }

    public final void restoreState(Bundle savedInstanceState) {
        CredentialsHelper credentialsHelper = ServiceLocator.INSTANCE.getCredentialsHelper();
        credentialsClient = credentialsHelper != null ? credentialsHelper.create(activity) : null;
        // A null Bundle resets every pending value to its default, as on a first creation.
        savingStarted = savedInstanceState != null ? savedInstanceState.getBoolean("CredentialsActivitySaverDelegate_savingStarted") : false;
        authResult = savedInstanceState != null ? (AuthResult3) savedInstanceState.getParcelable("CredentialsActivitySaverDelegate_authResult") : null;
        userId = savedInstanceState != null ? savedInstanceState.getLong("CredentialsActivitySaverDelegate_userId") : 0L;
        signUpData = savedInstanceState != null ? (SignUpData) savedInstanceState.getParcelable("CredentialsActivitySaverDelegate_signUpData") : null;
    }

    /**
     * Uses the same keys that restoreState reads, so any pending save survives recreation.
     */
    public final void saveState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        outState.putBoolean("CredentialsActivitySaverDelegate_savingStarted", savingStarted);
        outState.putParcelable("CredentialsActivitySaverDelegate_authResult", authResult);
        outState.putLong("CredentialsActivitySaverDelegate_userId", userId);
        outState.putParcelable("CredentialsActivitySaverDelegate_signUpData", signUpData);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 13573) {
            clearState();
        }
    }

    /**
     * Delivers the auth result before the sign-up data. It then resets all four fields so that a
     * later save can start.
     */
    private void clearState() {
        AuthResult3 authResult3 = authResult;
        if (authResult3 != null) {
            activity.D0(authResult3);
        }

        SignUpData signUpData2 = signUpData;
        if (signUpData2 != null) {
            activity.F0(userId, signUpData2);
        }

        savingStarted = false;
        authResult = null;
        userId = 0L;
        signUpData = null;
    }

    /**
     * While a save is pending, the sign-up data is kept until clearState; otherwise it goes to the
     * activity at once and nothing is kept.
     */
    public final void setSignUpData(long userId2, SignUpData signUpData2) {
        Intrinsics.checkNotNullParameter(signUpData2, "signUpData");
        if (savingStarted) {
            userId = userId2;
            signUpData = signUpData2;
        } else {
            activity.F0(userId2, signUpData2);
            signUpData = null;
            userId = 0L;
        }
    }

    /**
     * Static bridge that lets the anonymous callbacks reach the private clearState.
     */
    public static final void clearStateOf(CredentialsSaverDelegate oi) {
        oi.clearState();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
