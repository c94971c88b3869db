/*
 * Holds the sign-up data holder, router view and flow together in final fields, and its nested
 * Builder assembles them. The builder restores the data holder from a saved Bundle when one is
 * present and starts with the default screen strategy. setRouter must be called before build.
 * build then creates a SignUpFlow from the activity, data, router and strategy, and gives the
 * component that same data holder and router.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class SignUpComponent {
    private final SignUpFlow flow;
    private final AuthView router;
    private final SignUpDataHolder signUpData;

    public final SignUpDataHolder getSignUpData() {
        return this.signUpData;
    }

    public final AuthView getRouter() {
        return this.router;
    }

    public final SignUpFlow getFlow() {
        return this.flow;
    }

    private SignUpComponent(SignUpDataHolder signUpDataHolder, AuthView authView, SignUpFlow signUpFlow) {
        this.signUpData = signUpDataHolder;
        this.router = authView;
        this.flow = signUpFlow;
    }

    // The marker argument only tells this constructor apart from the private one.
    public SignUpComponent(SignUpDataHolder signUpDataHolder, AuthView authView, SignUpFlow signUpFlow, DefaultConstructorMarker marker) {
        this(signUpDataHolder, authView, signUpFlow);
    }

    /**
     * setStrategyInfo and setRouter may be called in any order, and each returns the builder for
     * chaining.
     */
    public static final class Builder {
        private final FragmentActivity activity;
        private SignUpFlow cachedFlow;
        private AuthView router;
        private SignUpDataHolder signUpData;
        private SignUpScreens strategyInfo;

        public Builder(FragmentActivity fragmentActivity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            this.activity = fragmentActivity;
            // A null bundle, or a bundle without this key, leaves parcelable null, which leads to
            // a new holder below.
            SignUpDataHolder parcelable = bundle == null ? null : (SignUpDataHolder) bundle.getParcelable("___VkAuthLib_SignUpDataHolder___");
            this.signUpData = parcelable == null ? new SignUpDataHolder() : parcelable;
            // This default applies unless setStrategyInfo replaces it before build.
            this.strategyInfo = SignUpScreens.Companion.getDefault();
        }

        public final Builder setStrategyInfo(SignUpScreens signUpScreens) {
            Intrinsics.checkNotNullParameter(signUpScreens, "strategyInfo");
            this.strategyInfo = signUpScreens;
            return this;
        }

        public final Builder setRouter(AuthView authView) {
            Intrinsics.checkNotNullParameter(authView, "router");
            this.router = authView;
            return this;
        }

        public final SignUpComponent build() {
            SignUpFlow signUpFlow = this.cachedFlow;
            // With no flow on hand, one is created here from the current activity, data, router
            // and strategy.
            if (signUpFlow == null) {
                FragmentActivity fragmentActivity = this.activity;
                SignUpDataHolder signUpDataHolder = this.signUpData;
                AuthView authView = this.router;
                if (authView == null) {
                    // This call throws, so the null assignment after it is never reached, and
                    // build fails here if setRouter was never called.
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    authView = null;
                }
                signUpFlow = new SignUpFlow(fragmentActivity, signUpDataHolder, authView, this.strategyInfo);
            }
            SignUpDataHolder signUpDataHolder2 = this.signUpData;
            AuthView authView2 = this.router;
            // The router is checked again because this line runs even when a flow was already on
            // hand and the check above was skipped.
            if (authView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("router");
                authView2 = null;
            }
            // The null marker only selects the public constructor, which passes the three values
            // to the private one.
            return new SignUpComponent(signUpDataHolder2, authView2, signUpFlow, null);
        }
    }
}
