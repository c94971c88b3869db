/*
 * Declares the callbacks a view implements to receive alternative-login state: a data snapshot, a
 * phone validation result, an auth request and an error. The nested AlternativeAuthData class
 * bundles the values passed to showData into one immutable object. Its equals and hashCode let two
 * snapshots with the same field values compare equal, so a caller can detect unchanged data.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public interface AlternativeAuthView {

    /**
     * Every field is final and set only in the constructor, so an instance never changes after it
     * is built.
     */
    final class AlternativeAuthData {
        private final SecondaryAuth secondaryAuth;
        /**
         * Holds the list reference it was given. equals and hashCode call methods on it without a
         * null check, so it must not be null.
         */
        private final List<SecondaryAuth> externalServices;
        private final Country2 preFillCountry;
        private final String preFillPhoneWithoutCode;
        private final String validatePhoneSid;
        private final AuthMetaInfo authMetaInfo;
        private final boolean isEmailAvailable;
        private final String loginSource;
        private final boolean removeVkcLogo;

        @SuppressWarnings("unchecked")
        public AlternativeAuthData(SecondaryAuth secondaryAuth,
                                   List<? extends SecondaryAuth> externalServices,
                                   Country2 preFillCountry,
                                   String preFillPhoneWithoutCode,
                                   String validatePhoneSid,
                                   AuthMetaInfo authMetaInfo,
                                   boolean isEmailAvailable,
                                   String loginSource,
                                   boolean removeVkcLogo) {
            this.secondaryAuth = secondaryAuth;
            // The cast only changes the static type, and the same list object is kept. Every
            // element of a List<? extends SecondaryAuth> is a SecondaryAuth, so reads through this
            // field return the right type.
            this.externalServices = (List<SecondaryAuth>) externalServices;
            this.preFillCountry = preFillCountry;
            this.preFillPhoneWithoutCode = preFillPhoneWithoutCode;
            this.validatePhoneSid = validatePhoneSid;
            this.authMetaInfo = authMetaInfo;
            this.isEmailAvailable = isEmailAvailable;
            this.loginSource = loginSource;
            this.removeVkcLogo = removeVkcLogo;
        }

        public String getLoginSource() {
            return loginSource;
        }

        public Country2 getPreFillCountry() {
            return preFillCountry;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AlternativeAuthData)) {
                return false;
            }

            AlternativeAuthData data = (AlternativeAuthData) o;

            // secondaryAuth is compared by reference with ==. Other object fields use a null-aware
            // equals, where two nulls match and null never matches a value. Booleans are compared
            // directly.
            return secondaryAuth == data.secondaryAuth &&
                    externalServices.equals(data.externalServices) &&
                    (preFillCountry != null ? preFillCountry.equals(data.preFillCountry) : data.preFillCountry == null) &&
                    (preFillPhoneWithoutCode != null ? preFillPhoneWithoutCode.equals(data.preFillPhoneWithoutCode) : data.preFillPhoneWithoutCode == null) &&
                    (validatePhoneSid != null ? validatePhoneSid.equals(data.validatePhoneSid) : data.validatePhoneSid == null) &&
                    (authMetaInfo != null ? authMetaInfo.equals(data.authMetaInfo) : data.authMetaInfo == null) &&
                    isEmailAvailable == data.isEmailAvailable &&
                    (loginSource != null ? loginSource.equals(data.loginSource) : data.loginSource == null) &&
                    removeVkcLogo == data.removeVkcLogo;
        }

        @Override
        // @formatter:off
        public int hashCode() {
            int result;
            // Starts from secondaryAuth's hash, then for each field multiplies the running total
            // by 31 and adds that field's hash. A null contributes 0 and a boolean 1 or 0, and int
            // overflow simply wraps. For the no-argument instance the first two steps give 31*0 +
            // 1 = 1, because an empty list hashes to 1.
            result = (secondaryAuth != null ? secondaryAuth.hashCode() : 0);
            result = 31 * result + externalServices.hashCode();
            result = 31 * result + (preFillCountry != null ? preFillCountry.hashCode() : 0);
            result = 31 * result + (preFillPhoneWithoutCode != null ? preFillPhoneWithoutCode.hashCode() : 0);
            result = 31 * result + (validatePhoneSid != null ? validatePhoneSid.hashCode() : 0);
            result = 31 * result + (authMetaInfo != null ? authMetaInfo.hashCode() : 0);
            result = 31 * result + (isEmailAvailable ? 1 : 0);
            result = 31 * result + (loginSource != null ? loginSource.hashCode() : 0);
            result = 31 * result + (removeVkcLogo ? 1 : 0);
            return result;
        }
        // @formatter:on

        public String getPreFillPhoneWithoutCode() {
            return preFillPhoneWithoutCode;
        }

        public boolean isEmailAvailable() {
            return isEmailAvailable;
        }

        public List<SecondaryAuth> getExternalServices() {
            return externalServices;
        }

        public AuthMetaInfo getAuthMetaInfo() {
            return authMetaInfo;
        }

        /**
         * Builds an empty default with null references, false flags and an empty immutable list.
         * Using an empty list instead of null keeps equals and hashCode from failing on
         * externalServices.
         */
        public AlternativeAuthData() {
            this(null, Collections.emptyList(), null, null, null, null, false, null, false);
        }

        @Override
        public String toString() {
            return "AlternativeAuthData(" +
                   "secondaryAuth=" + secondaryAuth +
                   ", externalServices=" + externalServices +
                   ", preFillCountry=" + preFillCountry +
                   ", preFillPhoneWithoutCode=" + preFillPhoneWithoutCode +
                   ", validatePhoneSid=" + validatePhoneSid +
                   ", authMetaInfo=" + authMetaInfo +
                   ", isEmailAvailable=" + isEmailAvailable +
                   ", loginSource=" + loginSource +
                   ", removeVkcLogo=" + removeVkcLogo +
                   ")";
        }

        public SecondaryAuth getSecondaryAuth() {
            return secondaryAuth;
        }

        public boolean isRemoveVkcLogo() {
            return removeVkcLogo;
        }

        public String getValidatePhoneSid() {
            return validatePhoneSid;
        }
    }

    /**
     * Receives a complete snapshot. Every value the view needs comes from the data object rather
     * than from separate calls.
     */
    void showData(AlternativeAuthData data);

    void onPhoneValidation(PhoneValidationHolder.PhoneValidationResult result);

    void onAuthRequest(AuthRequest request);

    void showError(AuthError2 result);
}
