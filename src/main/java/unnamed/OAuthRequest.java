/*
 * Holds the parameters of an OAuth authorization request and turns them into a string map of
 * request parameters. Instances come only from the Companion. Its create fills every field except
 * the web-view refresh token, which it sets to null. Its createWithDefaults first swaps chosen
 * arguments for fixed defaults. The access token and client secret never enter the map and are
 * read through their getters.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class OAuthRequest {
    public static final Companion companion = new Companion();
    private final String accessToken;
    private final String clientSecret;
    private final Long clientId;
    private final String scope;
    private final String redirectUri;
    private final String sourceUrl;
    private final String display;
    private final String responseType;
    private final Long groupIds;
    private final boolean revoke;
    private final boolean skipConsent;
    private final String webviewRefreshToken;

    private OAuthRequest(String accessToken, String clientSecret, Long clientId, String scope, String redirectUri, String sourceUrl, String display, String responseType, Long groupIds, boolean revoke, boolean skipConsent, String webviewRefreshToken) {
        this.accessToken = accessToken;
        this.clientSecret = clientSecret;
        this.clientId = clientId;
        this.scope = scope;
        this.redirectUri = redirectUri;
        this.sourceUrl = sourceUrl;
        this.display = display;
        this.responseType = responseType;
        this.groupIds = groupIds;
        this.revoke = revoke;
        this.skipConsent = skipConsent;
        this.webviewRefreshToken = webviewRefreshToken;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getClientSecret() {
        return this.clientSecret;
    }

    /**
     * Adds a key only when its value is present: strings and longs when non-null, and flags as "1"
     * when true, leaving them out entirely when false. For example, clientId 42, scope "friends",
     * revoke true and every other optional value null or false give {client_id=42, scope=friends,
     * revoke=1}.
     */
    public final Map<String, String> toMap() {
        HashMap map = new HashMap(11);
        Companion.putLongIfNotNull(companion, map, "client_id", this.clientId);
        Companion.putStringIfNotNull(companion, map, "scope", this.scope);
        Companion.putStringIfNotNull(companion, map, "redirect_uri", this.redirectUri);
        Companion.putStringIfNotNull(companion, map, "source_url", this.sourceUrl);
        Companion.putStringIfNotNull(companion, map, "display", this.display);
        Companion.putStringIfNotNull(companion, map, "response_type", this.responseType);
        Companion.putLongIfNotNull(companion, map, "group_ids", this.groupIds);
        Companion.putFlagIfTrue(companion, map, "revoke", this.revoke);
        Companion.putFlagIfTrue(companion, map, "skip_consent", this.skipConsent);
        Companion.putStringIfNotNull(companion, map, "webview_refresh_token", this.webviewRefreshToken);
        return map;
    }

    public static final class Companion {

        private Companion() {
        }

        public final OAuthRequest create(final String accessToken, final String clientSecret, final long clientId, final String scope, final String redirectUrl, final String sourceUrl, final String display, final String responseType, final Long groupIds, final boolean revoke, final boolean skipConsent) {
            // The client id is boxed here, so a request built this way always carries client_id in
            // its map.
            return new OAuthRequest(accessToken, clientSecret, Long.valueOf(clientId), scope, redirectUrl, sourceUrl, display, responseType, groupIds, revoke, skipConsent, null);
        }

        // Each bit set in defaultsMask replaces the matching argument with its default value.
        public static OAuthRequest createWithDefaults(Companion companion, String accessToken, String clientSecret, long clientId, String scope, String redirectUrl, String sourceUrl, String display, String responseType, Long groupIds, boolean revoke, boolean skipConsent, int defaultsMask, Object marker) {
            // Example: a mask of 0x480 sets bits 0x80 and 0x400, so responseType becomes "token"
            // and skipConsent false. RedirectUrl, display, groupIds and revoke keep the values
            // passed, and the access token, client secret, client id, scope and source URL are
            // passed as given whatever the mask.
            return companion.create(accessToken, clientSecret, clientId, scope,
                    (defaultsMask & 0x10) != 0 ? "https://oauth.vk.com/blank.html" : redirectUrl, sourceUrl,
                    (defaultsMask & 0x40) != 0 ? "android" : display,
                    (defaultsMask & 0x80) != 0 ? "token" : responseType,
                    (defaultsMask & 0x100) != 0 ? null : groupIds,
                    (defaultsMask & 0x200) != 0 ? false : revoke,
                    (defaultsMask & 0x400) != 0 ? false : skipConsent);
        }

        /**
         * An empty string is still added; only null is left out.
         */
        public static final void putStringIfNotNull(Companion companion, Map map, String str, String str2) {
            if (str2 != null) {
                map.put(str, str2);
            }
        }

        public static final void putLongIfNotNull(Companion companion, Map map, String str, Long l) {
            if (l != null) {
                map.put(str, l.toString());
            }
        }

        /**
         * A false flag leaves the key out rather than writing "0".
         */
        public static final void putFlagIfTrue(Companion companion, Map map, String str, boolean z) {
            if (z) {
                map.put(str, "1");
            }
        }
    }
}
