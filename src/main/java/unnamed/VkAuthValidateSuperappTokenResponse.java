/*
 * Holds the sid and need-password flag of a JSON response, with Companion.parse building it and
 * value-style equals, hashCode and toString over both fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class VkAuthValidateSuperappTokenResponse {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private final boolean needPassword;
    private final String sid;

    public VkAuthValidateSuperappTokenResponse(String sid, boolean needPassword) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        this.sid = sid;
        this.needPassword = needPassword;
    }

    public final String getSid() {
        return this.sid;
    }

    public final boolean getNeedPassword() {
        return this.needPassword;
    }

    public String toString() {
        return "VkAuthValidateSuperappTokenResponse(sid=" + this.sid + ", needPassword=" + this.needPassword + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final VkAuthValidateSuperappTokenResponse parse(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // sid is required: getString throws JSONException when the key is absent.
            String sid = json.getString("sid");
            boolean z = false;
            // need_password is read as a number with a missing key counting as 0; any non-zero
            // value means true, so 1 and 2 both set the flag and an absent key leaves it false.
            if (json.optInt("need_password") != 0) {
                z = true;
            }
            return new VkAuthValidateSuperappTokenResponse(sid, z);
        }
    }

    public int hashCode() {
        // The flag adds 1 when true, so two responses with the same sid differ by exactly 1 in
        // hash.
        int hashCode = this.sid.hashCode() * 31;
        boolean z = this.needPassword;
        return hashCode + (z ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VkAuthValidateSuperappTokenResponse)) {
            return false;
        }
        VkAuthValidateSuperappTokenResponse vkAuthValidateSuperappTokenResponse = (VkAuthValidateSuperappTokenResponse) other;
        // Equal only when both the sid text and the flag match.
        if (!Intrinsics.areEqual((Object) this.sid, (Object) vkAuthValidateSuperappTokenResponse.sid)) {
            return false;
        }
        return this.needPassword == vkAuthValidateSuperappTokenResponse.needPassword;
    }
}
