/*
 * Stateless singleton guard that throws IllegalArgumentException when a context or access token is
 * null.
 */
package unnamed;

import android.content.Context;

public final class SdkValidator {
    public static final SdkValidator INSTANCE = new SdkValidator();

    private SdkValidator() {
    }

    public final void checkContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }

    /**
     * Only null is rejected; an empty or blank token passes.
     */
    public final void checkAccessToken(String accessToken) {
        if (accessToken == null) {
            throw new IllegalArgumentException("Illegal accessToken value");
        }
    }
}
