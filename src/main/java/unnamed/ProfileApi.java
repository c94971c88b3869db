/*
 * Declares the profile operations: registration, lookup, access checks, availability and
 * access-token exchange. Each returns an Observable for callers to subscribe to. The nested
 * DefaultImpls holds static helpers for three of these calls. Each helper replaces selected
 * arguments with null according to a bitmask, then delegates to the matching interface method on
 * the given instance.
 */
package unnamed;
import io.reactivex.Observable;

import java.util.List;

public interface ProfileApi {

    Observable<ProfileResponse> sendRequest(final String phone, final String email, final  String password, final String firstname, final String lastname);
    Observable<ProfileShortInfo> getProfileShortInfo(final String phone, final String email);
    Observable<ProfilesResponse> getProfilesByIds(final List<String> ids);
    Observable<AccessResult> checkAccess(final String phone, final String email, final String hash);

    Observable<CurrentProfileResponse> getCurrentProfile();


    Observable<Boolean> isAvailable(final String token);


    Observable<AccountSignedResponse> getProfileById(long id);

    Observable<AccountSignedResponse> getProfileDetails(long profileId);

    Observable<WebAuthAnswer> sendGetAccessToken(long profileId, final OAuthRequest request, final String token);

    // Arguments whose bit is set in mask fall back to null.
    final class DefaultImpls {
        /**
         * Bit 1 clears phone and bit 2 clears email; with mask 3 both become null before
         * delegating.
         */
        public static Observable getProfileShortInfo$default(ProfileApi api, String phone, String email, int mask, Object marker) {
            // A non-null marker is rejected before any argument is touched.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendGetProfileShortInfo");
            }
            if ((mask & 1) != 0) {
                phone = null;
            }
            if ((mask & 2) != 0) {
                email = null;
            }
            return api.getProfileShortInfo(phone, email);
        }

        /**
         * Only bit 4, the third argument token, is examined. profileId and request always pass
         * through unchanged, whatever the other bits say.
         */
        public static Observable sendGetAccessToken$default(ProfileApi api, long profileId, OAuthRequest request, String token, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendGetAccessToken");
            }
            if ((mask & 4) != 0) {
                token = null;
            }
            return api.sendGetAccessToken(profileId, request, token);
        }

        /**
         * Bits 1, 2 and 4 map to phone, email and hash. For example, mask 5 nulls phone and hash
         * but keeps email.
         */
        public static Observable checkAccess$default(ProfileApi api, String phone, String email, String hash, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkAccess");
            }
            if ((mask & 1) != 0) {
                phone = null;
            }
            if ((mask & 2) != 0) {
                email = null;
            }
            if ((mask & 4) != 0) {
                hash = null;
            }
            return api.checkAccess(phone, email, hash);
        }
    }
}
