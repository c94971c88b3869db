/*
 * Base for an OAuth authorizer built on MailRuAuthSdk. onCreate records the start in
 * AuthScreenAnalytics and asks the OAuthLauncher to open the login from the given Activity.
 * handleActivityResult later passes the returned activity result to the SDK. The SDK callback
 * sends a failure to this handler's onError with the error message, and a success to onAuthorized
 * with the access token.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.pelraro.auth.sdk.AuthError;
import ru.pelraro.auth.sdk.AuthResult;
import ru.pelraro.auth.sdk.MailRuAuthSdk;
import ru.pelraro.auth.sdk.MailRuCallback;

public abstract class MailRuAuthHandler implements OAuthAuthorizer {

    private final OAuthLauncher oauthManager;
    private final AuthScreenAnalytics analytics;

    public MailRuAuthHandler(OAuthLauncher oauthManager) {
        Intrinsics.checkNotNullParameter(oauthManager, "oauthManager");
        this.oauthManager = oauthManager;
        // Every instance reports its analytics under AuthScreen.OAUTH_MAIL.
        this.analytics = new AuthScreenAnalytics(AuthScreen.OAUTH_MAIL);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        Object objM150constructorimpl;
        // Any Throwable from getInstance or handleActivityResult is kept as a Result2 failure and
        // does not propagate.
        try {
            objM150constructorimpl = Result2.constructorImpl(Boolean.valueOf(MailRuAuthSdk.getInstance().handleActivityResult(requestCode, resultCode, data, new MailRuCallback<AuthResult, AuthError>() {
                public void failure(AuthError authError) {
                    Intrinsics.checkNotNullParameter(authError, "authError");
                    MailRuAuthHandler.this.onError(authError.getMessage());
                }

                public void success(AuthResult authResult) {
                    Intrinsics.checkNotNullParameter(authResult, "authResult");
                    MailRuAuthHandler.this.onAuthorized(authResult.getAccessToken());
                }
            })));
        } catch (Throwable th) {
            objM150constructorimpl = Result2.constructorImpl(new Result2.Failure(th));
        }
        // A captured failure is reported as false, the same value as when the SDK does not handle
        // the request.
        if (Result2.exceptionOrNull(objM150constructorimpl) != null) {
            objM150constructorimpl = Boolean.FALSE;
        }
        return ((Boolean) objM150constructorimpl).booleanValue();
    }

    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.analytics.trackAuthStarted();
        this.oauthManager.startMailRuLogin(activity);
    }
}
