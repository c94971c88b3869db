/*
 * Holds one token that Gson reads from the "token" JSON key. Equality and hashing both rest on
 * that token alone.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCheckAccessResponse {
    @SerializedName("token")
    private String token;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        AuthCheckAccessResponse that = (AuthCheckAccessResponse) other;

        // Intrinsics.areEqual counts two null tokens as equal, which matches hashCode returning 0
        // for a null token.
        return Intrinsics.areEqual(this.token, that.token);
    }

    @Override
    public int hashCode() {
        return token != null ? token.hashCode() : 0;
    }

    public final String getToken() {
        return token;
    }

    public String toString() {
        return "AuthCheckAccessResponse(token=" + this.token + ")";
    }
}
