/*
 * Shows the code-entry screen for a phone number and wires it to a DefaultPhoneVerifyPresenter
 * built from the fragment's arguments. The Companion methods build those argument Bundles for
 * three paths, each storing a different SecurityStep kind: an AuthStateStep for two-factor login,
 * a ValidationStep for sign-up and a ConfirmStep for confirming a phone. getVerificationType later
 * reads that step back to report which AuthScreen is showing, so the step chosen when the
 * arguments are built decides the screen.
 */
package unnamed;
import com.vk.auth.verification.base.CodeState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public final class PhoneVerifyFragment extends BaseVerifyFragment<PhoneVerifyPresenter> implements PhoneVerifyView {
    public static final PhoneVerifyFragment.Companion FACTORY = new PhoneVerifyFragment.Companion(null);

    @Override
    protected void attachPresenter() {
        // Connects the presenter to this fragment as its view.
        this.getPresenter().attachView(this);
    }

    @Override
    public AuthScreen getVerificationType() {
        // Any step outside the three known kinds throws NoWhenBranchMatchedException, and so does
        // null, since instanceof is false for null.
        SecurityStep step = this.getSecurityStep();
        AuthScreen screen;
        if (step instanceof SecurityStep.ConfirmStep) {
            screen = AuthScreen.VERIFICATION_PHONE_VERIFY;
        } else if (step instanceof SecurityStep.AuthStateStep) {
            screen = AuthScreen.PHONE_2FA_VERIFY;
        } else {
            if (!(step instanceof SecurityStep.ValidationStep)) {
                throw new NoWhenBranchMatchedException();
            }

            screen = AuthScreen.REGISTRATION_PHONE_VERIFY;
        }

        return screen;
    }

    @Override
    public PhoneVerifyPresenter createPresenter(Bundle savedInstanceState) {
        // The presenter gets the phone mask, validation sid and step read from this fragment, plus
        // a function that lets it start activities for a result through this fragment.
        return new DefaultPhoneVerifyPresenter(this.getPhoneMask(), savedInstanceState, this.getValidationSid(), this.getSecurityStep(),
                new StartActivityForResult(this));
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * The access token is passed only when includeToken is true and authState has token info;
         * otherwise null is passed. Both paths build the same AuthStateStep carrying the password
         * value.
         */
        public final Bundle createTwoFactorArgs(String phoneMask, AuthState2 authState, String validationSid, CodeState
                codeState, boolean includeToken, int password) {
            Intrinsics.checkNotNullParameter(phoneMask, "phoneMask");
            Intrinsics.checkNotNullParameter(authState, "authState");
            Intrinsics.checkNotNullParameter(validationSid, "validationSid");

            String accessToken;
            if (includeToken) {
                TokenInfo token = authState.getTokenInfo();
                if (token != null) {
                    accessToken = token.getToken();
                    return BaseVerifyFragment.Companion.buildArgs(BaseVerifyFragment.ARGS_KEY, phoneMask, validationSid,
                            new SecurityStep.AuthStateStep(authState, password), codeState, accessToken,
                            0, false, null, 192, null);
                }
            }

            accessToken = null;
            return BaseVerifyFragment.Companion.buildArgs(BaseVerifyFragment.ARGS_KEY, phoneMask, validationSid,
                    new SecurityStep.AuthStateStep(authState, password), codeState, accessToken,
                    0, false, null, 192, null);
        }

        public final Bundle createSignUpVerifyArgs(VerificationChallenge signUpValidationData,
                                                   String validationSid, CodeState codeState) {
            Intrinsics.checkNotNullParameter(signUpValidationData, "signUpValidationData");
            Intrinsics.checkNotNullParameter(validationSid, "validationSid");
            // The challenge's masked identifier fills the phone-mask slot, and its silent flag is
            // forwarded.
            String maskedIdentifier = signUpValidationData.getMaskedIdentifier();
            return BaseVerifyFragment.Companion.buildArgs(BaseVerifyFragment.ARGS_KEY, maskedIdentifier,
                    validationSid,
                    new SecurityStep.ValidationStep(signUpValidationData), codeState,
                    null, 0, signUpValidationData.isSilent(), null, 176, null);
        }

        /**
         * phone is not null-checked, unlike phoneMask and validationSid; phone and forceSignOut
         * are stored in the ConfirmStep.
         */
        public final Bundle createPhoneVerifyArgs(String phone, String phoneMask, String validationSid,
                                                  boolean forceSignOut, CodeState codeState) {
            Intrinsics.checkNotNullParameter(phoneMask, "phoneMask");
            Intrinsics.checkNotNullParameter(validationSid, "validationSid");
            return BaseVerifyFragment.Companion.buildArgs(BaseVerifyFragment.ARGS_KEY, phoneMask,
                    validationSid,
                    new SecurityStep.ConfirmStep(phone, forceSignOut, null, 4, null),
                    codeState, null, 0, false, null, 240, null);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
