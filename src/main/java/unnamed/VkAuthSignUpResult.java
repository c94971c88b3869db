/*
 * Holds the result of a sign-up response, an integer mid and two optional hash strings, parsed
 * from JSON by Companion.parse. It uses value equality over all three fields, and only csrfHash
 * has a getter.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class VkAuthSignUpResult {
    public static final Companion Companion = new Companion(null);
    private final int mid;
    private final String directAuthHash;
    private final String csrfHash;

    public VkAuthSignUpResult(int mid, String directAuthHash, String csrfHash) {
        this.mid = mid;
        this.directAuthHash = directAuthHash;
        this.csrfHash = csrfHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof VkAuthSignUpResult)) {
            return false;
        }

        VkAuthSignUpResult other = (VkAuthSignUpResult) o;
        if (this.mid != other.mid) {
            return false;
        }

        if (!Intrinsics.areEqual(this.directAuthHash, other.directAuthHash)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.csrfHash, other.csrfHash)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int i;
        // mid is multiplied by 31, the direct auth hash added, the sum multiplied by 31 and the
        // CSRF hash added, with 0 for null; mid 1 with both hashes null gives 961.
        int i11 = ((this.mid * 31) + (this.directAuthHash == null ? 0 : this.directAuthHash.hashCode())) * 31;
        if (this.csrfHash != null) {
            i = this.csrfHash.hashCode();
        } else {
            i = 0;
        }

        return i11 + i;
    }

    public final String getCsrfHash() {
        return this.csrfHash;
    }

    @Override
    public String toString() {
        return "VkAuthSignUpResult(mid=" + this.mid + ", directAuthHash=" + this.directAuthHash + ", csrfHash=" +
                this.csrfHash + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final VkAuthSignUpResult parse(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // getInt throws JSONException when mid is missing or not numeric, so it is the only
            // required key.
            int mid = json.getInt("mid");
            String direct_auth_hash = json.optString("direct_auth_hash", null);
            // The JSON key hash fills csrfHash; with a null fallback, absent hashes stay null
            // rather than empty.
            String hash = json.optString("hash", null);
            return new VkAuthSignUpResult(mid, direct_auth_hash, hash);
        }

        private Companion() {
        }
    }
}
