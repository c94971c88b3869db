/*
 * Immutable-reference result of an authentication step, pairing an access token with a map of all
 * returned parameters. Both values must be non-null. The map is stored as passed, so later changes
 * to it by the caller show through getAllParams and alter equals and hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class WebAuthAnswer {
    private final String accessToken;
    private final Map<String, String> allParams;

    /**
     * Both arguments are checked before assignment, so a null argument fails here and not later.
     */
    public WebAuthAnswer(String accessToken, Map<String, String> allParams) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(allParams, "allParams");
        this.accessToken = accessToken;
        this.allParams = allParams;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final Map<String, String> getAllParams() {
        return this.allParams;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebAuthAnswer)) {
            return false;
        }
        WebAuthAnswer webAuthAnswer = (WebAuthAnswer) other;
        if (!Intrinsics.areEqual(this.accessToken, webAuthAnswer.accessToken)) {
            return false;
        }
        // Map equality compares entries, so two answers with separately built maps holding the
        // same entries are equal.
        if (Intrinsics.areEqual(this.allParams, webAuthAnswer.allParams)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same two fields as equals, keeping equal objects on equal hashes.
        return (this.accessToken.hashCode() * 31) + this.allParams.hashCode();
    }

    public String toString() {
        return "WebAuthAnswer(accessToken=" + this.accessToken + ", allParams=" + this.allParams + ')';
    }
}
