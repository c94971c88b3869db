/*
 * Defines callbacks for the lifecycle of an authentication flow. Some report a state change:
 * loading, idle, cancelled, dismissed, reset, error or complete. Others carry data: a token, a
 * sign-in or authentication result, sign-up data, a logout reason or a session update. The nested
 * defaults class holds one static no-op body per callback, each taking the listener as its first
 * argument. Those with an object parameter only reject null through Kotlin's Intrinsics check, so
 * an implementer can forward to them.
 */
package unnamed;
import com.vk.auth.main.SignUpData;

import kotlin.jvm.internal.Intrinsics;

public interface AuthListener {

    public final class ListenerDefaults {
        public static void onComplete(AuthListener authListener) {
        }

        public static void onError(AuthListener authListener) {
        }

        public static void onIdle(AuthListener authListener) {
        }

        public static void onCancelled(AuthListener authListener) {
        }

        public static void onDismissed(AuthListener authListener) {
        }

        public static void onReset(AuthListener authListener) {
        }

        public static void onLoading(AuthListener authListener) {
        }

        public static void onToken(AuthListener authListener, String token) {
            Intrinsics.checkNotNullParameter(token, "token");
        }

        public static void onSignIn(AuthListener authListener, ServiceClient result) {
            Intrinsics.checkNotNullParameter(result, "result");
        }

        public static void onAuthenticated(AuthListener authListener, AuthResult3 authResult) {
            Intrinsics.checkNotNullParameter(authResult, "authResult");
        }

        /**
         * The long argument needs no check because a primitive cannot be null, so only signUpData
         * is validated.
         */
        public static void onSignUp(AuthListener authListener, long signUpCoinResult, SignUpData signUpData) {
            Intrinsics.checkNotNullParameter(signUpData, "signUpData");
        }

        public static void onLogout(AuthListener authListener, LogoutAction reason) {
            Intrinsics.checkNotNullParameter(reason, "reason");
        }

        public static void onSessionUpdated(AuthListener authListener, ChatSource result) {
            Intrinsics.checkNotNullParameter(result, "result");
        }
    }

    void onAuthenticated(AuthResult3 authResult);

    void onCancelled();

    void onComplete();

    void onDismissed();

    void onError();

    void onIdle();

    void onLoading();

    void onLogout(LogoutAction reason);

    void onReset();

    void onSessionUpdated(ChatSource result);

    void onSignIn(ServiceClient result);

    void onSignUp(long signUpCoinResult, SignUpData signUpData);

    void onToken(String token);
}
