/*
 * Verification screen for registration email codes: it reports the REGISTRATION_EMAIL_VERIFY
 * screen type, builds a SidConfirmPresenter from state held by the base fragment, and its
 * companion builds the fragment's arguments from a verification challenge and a confirmation sid.
 */
package unnamed;
import com.vk.auth.verification.base.CodeState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

public final class RegistrationEmailVerifyFragment extends BaseVerifyFragment<SidConfirmContract> implements BinderSupportInterface {

    public static final Companion COMPANION = new Companion(null);

    @Override
    protected void attachPresenter() {
        // Attaches this fragment as the view of the presenter returned by getPresenter.
        getPresenter().attachView(this);
    }

    @Override
    public AuthScreen getVerificationType() {
        return AuthScreen.REGISTRATION_EMAIL_VERIFY;
    }

    @Override
    public SidConfirmContract createPresenter(Bundle bundle) {
        // requireContext throws when the fragment isn't attached; the code state, validation sid
        // and security step come from base-fragment getters, and the given bundle goes to the
        // presenter unchanged.
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        CodeState codeState = getCodeState();
        String sessionId = getValidationSid();
        SecurityStep securityStep = getSecurityStep();
        return new SidConfirmPresenter(requireContext, codeState, bundle, sessionId, securityStep);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Arguments carry the masked address from the validation data, the confirmation sid, a
         * ValidationStep wrapping that data, and a new EmailWait code state.
         */
        public final Bundle buildArguments(VerificationChallenge signUpValidationData, String confirmationSid) {
            Intrinsics.checkNotNullParameter(signUpValidationData, "signUpValidationData");
            Intrinsics.checkNotNullParameter(confirmationSid, "confirmationSid");
            return BaseVerifyFragment.Companion.buildArgs(BaseVerifyFragment.ARGS_KEY, signUpValidationData.getMaskedIdentifier(), confirmationSid, new SecurityStep.ValidationStep(signUpValidationData), new CodeState.EmailWait(0L, 1, null), null, 0, false, null, 240, null);
        }
    }
}
