/*
 * Holds an optional API key as Google Play services API options and turns it into a Bundle.
 * Builder creates instances with the key it holds, and equality and hash depend only on that key.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;

public class ApiOptions implements Api.HasOptions {
    private final String apiKey;

    /**
     * The "api" entry is added only when a key is set, so a keyless instance yields an empty
     * Bundle.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        String apiKey = this.apiKey;
        if (apiKey != null) {
            bundle.putString("api", apiKey);
        }
        return bundle;
    }

    public static Builder builder() {
        return new Builder(null);
    }

    ApiOptions(String apiKey, OptionsConstructorMarker marker) {
        this.apiKey = apiKey;
    }

    @Override
    public final boolean equals(Object artist){
        if (artist == this){
            return true;
        }
        if (!(artist instanceof ApiOptions)) {
            return false;
        }else {
            ApiOptions other = (ApiOptions)artist;
            return Objects.equal(apiKey, other.apiKey);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(apiKey);
    }

    /**
     * Built from a fresh Builder with no key set, so its toBundle returns an empty Bundle.
     */
    public static final ApiOptions NO_OPTIONS = builder().build();
    public static class Builder {
        private String apiKey;

        Builder(BuilderConstructorMarker marker) {
        }

        public ApiOptions build() {
            return new ApiOptions(this.apiKey, (OptionsConstructorMarker)null);
        }
    }

}
