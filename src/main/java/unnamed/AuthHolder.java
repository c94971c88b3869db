/*
 * Declares how the current authorization is read and stored. AuthHolderDefaults gives static
 * bodies that implementations can delegate to: hasToken, isAuthSupported returning false, and
 * getAuthStatus returning zero.
 */
package unnamed;
import com.vk.superapp.core.api.models.BanInfo;

public interface AuthHolder {

    void showAuth(androidx.fragment.app.FragmentActivity activity, String host, AnalyticsEvent analyticsEvent);
    AuthData getAuthWithArgs(AnalyticsEvent analyticsEvent);
    String getAccessToken();
    String getUserId();
    AuthInfo getProvider();
    int getStatus();
    BanInfo getAuth();
    void setAuth(BanInfo auth);
    void setListener(AuthErrorType listener);
    void saveSession(String authUid, String uid, int secret, long accessToken);

    interface AuthInfo {
        String getToken();
        boolean isValid();
    }

    boolean isAuthSupported();

    boolean hasToken();

    final class AuthHolderDefaults {

        public static boolean isAuthSupported(AuthHolder holder) {
            return false;
        }

        public static boolean hasToken(AuthHolder holder) {
            // Mask 1 makes getAuthDefault replace the null event with AnalyticsEvent.Empty, so the
            // token comes from getAuthWithArgs(Empty); a null or empty token counts as no token.
            CharSequence authToken = getAuthDefault(holder, null, 1, null).getAccessToken();
            return !(authToken == null || authToken.length() == 0);
        }

        /**
         * Bit 1 of mask marks event as not supplied and substitutes AnalyticsEvent.Empty; with
         * that bit clear the given event passes through as is, and a non-null marker always
         * throws.
         */
        public static AuthData getAuthDefault(AuthHolder holder, AnalyticsEvent event, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAuth");
            }

            if ((mask & 1) != 0) {
                event = AnalyticsEvent.Empty.INSTANCE;
            }
            return holder.getAuthWithArgs(event);
        }

        public static int getAuthStatus(AuthHolder holder) {
            return 0;
        }
    }
}
