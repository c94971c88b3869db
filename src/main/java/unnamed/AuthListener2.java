/*
 * Extends the AuthListener callbacks with five more events, and AuthListenerDefaults supplies
 * static default bodies that each take the listener as _this. Those helpers do one of three
 * things: forward to an AuthListener.ListenerDefaults method, do nothing, or only null-check their
 * argument. An implementer can delegate to them instead of writing bodies.
 */
package unnamed;
import com.vk.auth.main.SignUpData;

import kotlin.jvm.internal.Intrinsics;

public interface AuthListener2 extends AuthListener {
    void onCreate2();

    void onServiceAdded(AuthSource service);

    void onLogout(AuthErrorType reason);
    void onSessionStart();
    void onReady();

    /**
     * Helper names do not mirror their targets, so read each body: dispatchStart goes to onIdle,
     * dispatchCreate to onReset, dispatchPause to onCancelled.
     */
    final class AuthListenerDefaults {
        public static void noopStart(AuthListener2 _this) {
        }
        public static void dispatchStart(AuthListener2 _this) {
            AuthListener.ListenerDefaults.onIdle(_this);
        }
        public static void dispatchStop(AuthListener2 _this) {
            AuthListener.ListenerDefaults.onDismissed(_this);
        }

        public static void noopReady(AuthListener2 _this) {
        }
        public static void noopStop(AuthListener2 _this) {
        }
        public static void dispatchCreate(AuthListener2 _this) {
            AuthListener.ListenerDefaults.onReset(_this);
        }
        public static void dispatchBind(AuthListener2 _this) {
            AuthListener.ListenerDefaults.onLoading(_this);
        }
        public static void dispatchResume(AuthListener2 _this, ServiceClient result) {
            // Kotlin's checkNotNullParameter throws NullPointerException naming the parameter when
            // result is null, before anything is forwarded; the other checked helpers behave the
            // same for their argument.
            Intrinsics.checkNotNullParameter(result, "result");
            AuthListener.ListenerDefaults.onSignIn(_this, result);
        }
        public static void dispatchSuspend(AuthListener2 _this) {
            AuthListener.ListenerDefaults.onError(_this);
        }
        public static void dispatchResult(AuthListener2 _this, ChatSource result) {
            Intrinsics.checkNotNullParameter(result, "result");
            AuthListener.ListenerDefaults.onSessionUpdated(_this, result);
        }
        public static void dispatchRefresh(AuthListener2 _this) {
            AuthListener.ListenerDefaults.onComplete(_this);
        }
        public static void dispatchToken(AuthListener2 _this, String token) {
            Intrinsics.checkNotNullParameter(token, "token");
            AuthListener.ListenerDefaults.onToken(_this, token);
        }
        public static void dispatchPause(AuthListener2 _this) {
            AuthListener.ListenerDefaults.onCancelled(_this);
        }
        public static void dispatchError(AuthListener2 _this, LogoutAction reason) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            AuthListener.ListenerDefaults.onLogout(_this, reason);
        }
        /**
         * The timestamp is passed through untouched; only signUpData is null-checked, since a
         * primitive long cannot be null.
         */
        public static void dispatchSignUp(AuthListener2 _this, long currentTimeMillis, SignUpData signUpData) {
            Intrinsics.checkNotNullParameter(signUpData, "signUpData");
            AuthListener.ListenerDefaults.onSignUp(_this, currentTimeMillis, signUpData);
        }

        /**
         * Takes the same AuthSource type as onServiceAdded and only rejects null; nothing else
         * happens, and validateLogout does the same for AuthErrorType.
         */
        public static void validateService(AuthListener2 _this, AuthSource service) {
            Intrinsics.checkNotNullParameter(service, "service");
        }

        public static void validateLogout(AuthListener2 _this, AuthErrorType logoutReason) {
            Intrinsics.checkNotNullParameter(logoutReason, "logoutReason");
        }
    }
}
