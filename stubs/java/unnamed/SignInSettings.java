package unnamed;

import android.net.Uri;

import com.vk.auth.enterphone.choosecountry.Country;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Plain stand-in of the VK SDK's sign-in settings behind AuthContract (the sign-in service is not rebuilt): it keeps
 * the user's ads agreement, offers the default country and no outside sign-in providers, and signs no one in nor
 * verifies any phone.
 */
final class SignInSettings implements AuthContract {
    private volatile AgreementState agreementState = AgreementState.UNKNOWN;

    @Override
    public void setAgreementState(AgreementState state) {
        agreementState = state;
    }

    @Override
    public AgreementState getAgreementState() {
        return agreementState;
    }

    @Override
    public boolean isTermsAccepted() {
        return agreementState == AgreementState.ACCEPTED;
    }

    @Override
    public Pattern getPasswordPattern() {
        return Pattern.compile(".+");
    }

    @Override
    public Pattern getPhonePattern() {
        return Pattern.compile("\\+?[0-9]+");
    }

    @Override
    public int getMinLength() {
        return 6;
    }

    @Override
    public int getMaxLength() {
        return 32;
    }

    @Override
    public boolean isPasswordRequired() {
        return true;
    }

    @Override
    public ActivityResultHandler getActivityResultHandler() {
        return ActivityResultHandler.Companion.INSTANCE.getDefaultHandler();
    }

    @Override
    public Observable<AuthStatus> requestStatus(AuthHost host) {
        return Observable.error(new UnsupportedOperationException("the sign-in service is not available"));
    }

    @Override
    public Observable<PhoneValidationResult> validatePhone(String phone, String session, boolean isAuth, boolean isResend,
            boolean callAllowed, boolean smsForced) {
        return Observable.error(new UnsupportedOperationException("the sign-in service is not available"));
    }

    @Override
    public Observable<List<Country>> loadCountries() {
        return Observable.just(Collections.singletonList(getCountry()));
    }

    @Override
    public Country getCountry() {
        return Country.Companion.getDefaultCountry();
    }

    @Override
    public Single<List<AuthProvider2>> getAuthProviders() {
        return Single.just(Collections.emptyList());
    }

    @Override
    public AuthConfig getAuthConfig() {
        return new AuthConfig(null);
    }

    @Override
    public String getPrivacyLink(String code) {
        return "";
    }

    @Override
    public String getTermsLink(String code) {
        return "";
    }

    @Override
    public String getSupportEmail() {
        return "";
    }

    @Override
    public String getServiceName() {
        return "";
    }

    @Override
    public void openUri(AuthHost host, Uri uri) {
    }
}
