/*
 * Immutable AutoValue value type holding an installation response's id, auth token, refresh token,
 * status and URI, assembled through builder().
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class InstallationResponse {

    /**
     * Status values a response can carry.
     */
    public enum ConfigStatus {
        OK,
        BAD_CONFIG
    }

    public abstract String getFid();

    public abstract AuthResult2 getAuthToken();

    public abstract String getRefreshToken();

    public abstract ConfigStatus getResponseCode();

    public abstract String getUri();

    /**
     * Returns a fresh generated builder, whose build() fails if any of these non-nullable
     * properties is left unset.
     */
    public static Builder builder() {
        return new AutoValue_InstallationResponse.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract InstallationResponse build();

        public abstract Builder setAuthToken(AuthResult2 authResult2);

        public abstract Builder setFid(String str);

        public abstract Builder setRefreshToken(String str);

        public abstract Builder setResponseCode(ConfigStatus configStatus);

        public abstract Builder setUri(String str);
    }
}
