/*
 * Holds a super-app token read from a JSON object, with value equality on the token. The shared
 * parser reads the super_app_token field and wraps it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuperappTokenResponse {

    private final String superappToken;

    public SuperappTokenResponse(String superappToken) {
        Intrinsics.checkNotNullParameter(superappToken, "superappToken");
        this.superappToken = superappToken;
    }

    public final String getSuperappToken() {
        return superappToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuperappTokenResponse)) {
            return false;
        }
        SuperappTokenResponse superappTokenResponse = (SuperappTokenResponse) other;
        if (!Intrinsics.areEqual(this.superappToken, superappTokenResponse.superappToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This cannot throw, because the constructor rejects a null token.
        return this.superappToken.hashCode();
    }

    @Override
    public String toString() {
        return "VkAuthGetContinuationForServiceResponse(superappToken=" + this.superappToken + ')';
    }

    /**
     * Single shared parser; its marker argument is ignored and passed as null.
     */
    public static final Parser parser = new Parser(null);

    public static final class Parser {

        private Parser() {
        }

        public Parser(DefaultConstructorMarker marker) {
            this();
        }

        public final SuperappTokenResponse fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // Throws JSONException when super_app_token is missing, so fromJson never returns a
            // response without a token.
            String string = json.getString("super_app_token");
            Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"super_app_token\")");
            return new SuperappTokenResponse(string);
        }
    }
}
