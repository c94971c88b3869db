/*
 * Value object holding a minimum password length. Its equality, hash code and string form all
 * depend on that one int, and the companion builds it from JSON.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

public final class SignUpParams {

    private final int passwordMinLength;

    public SignUpParams(int passwordMinLength) {
        this.passwordMinLength = passwordMinLength;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignUpParams)) {
            return false;
        }
        SignUpParams other = (SignUpParams) o;
        return passwordMinLength == other.passwordMinLength;
    }

    @Override
    public int hashCode() {
        // The length itself serves as the hash, which stays consistent with equals.
        return passwordMinLength;
    }

    public final int getPasswordMinLength() {
        return passwordMinLength;
    }

    @Override
    public String toString() {
        return "SignUpParams(passwordMinLength=" + passwordMinLength + ")";
    }

    public static final SignUpParamsFactory Companion = new SignUpParamsFactory(null);

    public static final class SignUpParamsFactory {

        private SignUpParamsFactory() {
        }

        public SignUpParamsFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final SignUpParams fromJson(JSONObject jSONObject) {
            // A null object, or a missing or non-numeric key, gives 8. For example,
            // {"password_min_length": 6} gives 6, and optInt also converts "6" given as a string.
            return new SignUpParams(jSONObject != null ? jSONObject.optInt("password_min_length", 8) : 8);
        }

    }
}
