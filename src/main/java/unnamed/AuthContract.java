/*
 * Defines what the auth screens ask of their host: input rules such as the phone and password
 * patterns and the min and max lengths, country and link lookups, agreement state, and reactive
 * phone validation and status requests. Nested types add an activity-result handler with a shared
 * do-nothing default, the three-value agreement state, and static helpers in DefaultImpls. These
 * helpers fill in default arguments for validatePhone, getTermsLink and getPrivacyLink, then
 * forward to the interface method.
 */
package unnamed;

import com.vk.auth.enterphone.choosecountry.Country;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.regex.Pattern;

public interface AuthContract {
    Pattern getPasswordPattern();

    ActivityResultHandler getActivityResultHandler();

    Observable<AuthStatus> requestStatus(AuthHost host);

    void setAgreementState(AgreementState state);

    int getMinLength();

    String getPrivacyLink(String code);

    Observable<List<Country>> loadCountries();

    AuthConfig getAuthConfig();

    Country getCountry();

    Pattern getPhonePattern();

    boolean isPasswordRequired();

    String getSupportEmail();

    boolean isTermsAccepted();

    void openUri(AuthHost host, Uri uri);

    Observable<PhoneValidationResult> validatePhone(String phone, String session, boolean isAuth, boolean isResend,
            boolean callAllowed, boolean smsForced);

    String getServiceName();

    String getTermsLink(String code);

    Single<List<AuthProvider2>> getAuthProviders();

    int getMaxLength();

    AgreementState getAgreementState();

    interface ActivityResultHandler {
        /**
         * Lets callers reach the default handler through the interface itself, as
         * ActivityResultHandler.INSTANCE.getDefaultHandler().
         */
        Companion INSTANCE = Companion.INSTANCE;

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void attach(Fragment fragment, FacebookTokenListener facebookTokenListener);

        final class Companion {
            static final Companion INSTANCE = new Companion();
            /**
             * One shared instance; it ignores activity results, and attach only checks that both
             * arguments are non-null before doing nothing.
             */
            private static final ActivityResultHandler DEFAULT_HANDLER = new ActivityResultHandler() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                }

                @Override
                public void attach(Fragment fragment, FacebookTokenListener facebookTokenListener) {
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    Intrinsics.checkNotNullParameter(facebookTokenListener, "facebookTokenListener");
                }
            };

            private Companion() {
            }

            public final ActivityResultHandler getDefaultHandler() {
                return DEFAULT_HANDLER;
            }
        }
    }

    interface FacebookTokenListener {
    }

    /**
     * UNKNOWN sits apart from NOT_ACCEPTED, so "not yet known" can be told from an explicit
     * refusal.
     */
    enum AgreementState {
        UNKNOWN,
        ACCEPTED,
        NOT_ACCEPTED
    }

    /**
     * Each helper takes a bit mask telling which arguments the caller left out, and a handler that
     * must be null.
     */
    final class DefaultImpls {
        public static Observable validatePhone$default(AuthContract contract, String phone, String session,
                boolean isAuth, boolean isResend, boolean callAllowed, boolean smsForced, int mask, Object handler) {
            // A non-null handler is rejected outright, so these helpers can only forward to the
            // interface method.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validatePhone");
            }
            // Bit 0x10 replaces callAllowed with true and bit 0x20 replaces smsForced with false.
            // For example, mask 0x30 with callAllowed false and smsForced true sends true and
            // false.
            return contract.validatePhone(phone, session, isAuth, isResend, (mask & 0x10) != 0 ? true : callAllowed,
                    (mask & 0x20) != 0 ? false : smsForced);
        }

        public static String getTermsLink$default(AuthContract contract, String code, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTermsLink");
            }
            // Bit 1 set means no code was passed, so the ISO code of getCountry() is used; this
            // needs getCountry() to be non-null.
            return contract.getTermsLink((mask & 1) != 0 ? contract.getCountry().getIsoCode() : code);
        }

        public static String getPrivacyLink$default(AuthContract contract, String code, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPrivacyLink");
            }
            // Same default rule as getTermsLink: bit 1 swaps in the current country's ISO code.
            return contract.getPrivacyLink((mask & 1) != 0 ? contract.getCountry().getIsoCode() : code);
        }
    }
}
