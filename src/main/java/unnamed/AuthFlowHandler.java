/*
 * Defines a callback that receives the observables of the sign-up and auth flows. Companion holds
 * two built-in implementations. NOOP only checks its arguments for null. EMITTING also subscribes
 * with empty consumers, which starts the observable's work and discards each item and error.
 * getNoOp is the only accessor shown.
 */
package unnamed;
import com.vk.auth.main.SignUpData;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

public interface AuthFlowHandler {
    /**
     * Shortcut to the singleton Companion, so callers can reach getNoOp() through the interface
     * name.
     */
    static final Companion INSTANCE = Companion.INSTANCE;

    void onSignUp(String str, SignUpData signupData, Observable<AuthResult3> observable);

    void onAuth(Observable<AuthResult3> observable);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private static final AuthFlowHandler NOOP = new AuthFlowHandler() {
            @Override
            public void onSignUp(String sid, SignUpData signUpData, Observable<AuthResult3> signUpObservable) {
                // These Kotlin checks throw NullPointerException naming the parameter when an
                // argument is null; nothing else happens.
                Intrinsics.checkNotNullParameter(sid, "sid");
                Intrinsics.checkNotNullParameter(signUpData, "signUpData");
                Intrinsics.checkNotNullParameter(signUpObservable, "signUpObservable");
            }

            @Override
            public void onAuth(Observable<AuthResult3> authObservable) {
                Intrinsics.checkNotNullParameter(authObservable, "authObservable");
            }

        };

        private static final AuthFlowHandler EMITTING = new AuthFlowHandler() {
            @Override
            public void onSignUp(String sid, SignUpData signUpData, Observable<AuthResult3> signUpObservable) {
                Intrinsics.checkNotNullParameter(sid, "sid");
                Intrinsics.checkNotNullParameter(signUpData, "signUpData");
                Intrinsics.checkNotNullParameter(signUpObservable, "signUpObservable");
                // Subscribing is what starts a cold observable; both empty consumers drop the
                // results, so an error is swallowed instead of reaching a handler.
                signUpObservable.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            }

            @Override
            public void onAuth(Observable<AuthResult3> authObservable) {
                Intrinsics.checkNotNullParameter(authObservable, "authObservable");
                authObservable.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            }

        };

        private Companion() {
        }

        public final AuthFlowHandler getNoOp() {
            return NOOP;
        }

    }

}
