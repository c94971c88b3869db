package unnamed;
import com.vk.auth.main.SignUpData;

import kotlin.jvm.internal.Intrinsics;

public interface AuthFlowHandler {
    static final Companion INSTANCE = Companion.INSTANCE;

    void onSignUp(String str, SignUpData signupData, Observable<AuthResult2> observable);

    void onAuth(Observable<AuthResult2> observable);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        /**
         * Only null-checks its arguments and never subscribes, so the observables it is handed are
         * not subscribed here.
         */
        private static final AuthFlowHandler NOOP = new AuthFlowHandler() {
            @Override
            public void onSignUp(String sid, SignUpData signUpData, Observable<AuthResult2> signUpObservable) {
                Intrinsics.checkNotNullParameter(sid, "sid");
                Intrinsics.checkNotNullParameter(signUpData, "signUpData");
                Intrinsics.checkNotNullParameter(signUpObservable, "signUpObservable");
            }

            @Override
            public void onAuth(Observable<AuthResult2> authObservable) {
                Intrinsics.checkNotNullParameter(authObservable, "authObservable");
            }

        };

        /**
         * Subscribes with empty consumers, which starts the flow but discards both its results and
         * its errors.
         */
        private static final AuthFlowHandler EMITTING = new AuthFlowHandler() {
            @Override
            public void onSignUp(String sid, SignUpData signUpData, Observable<AuthResult2> signUpObservable) {
                Intrinsics.checkNotNullParameter(sid, "sid");
                Intrinsics.checkNotNullParameter(signUpData, "signUpData");
                Intrinsics.checkNotNullParameter(signUpObservable, "signUpObservable");
                signUpObservable.subscribe(Consumers.empty(), Consumers.empty());
            }

            @Override
            public void onAuth(Observable<AuthResult2> authObservable) {
                Intrinsics.checkNotNullParameter(authObservable, "authObservable");
                authObservable.subscribe(Consumers.empty(), Consumers.empty());
            }

        };

        private Companion() {
        }

        /**
         * Returns the same shared instance on every call.
         */
        public final AuthFlowHandler getNoOp() {
            return NOOP;
        }

    }

}
