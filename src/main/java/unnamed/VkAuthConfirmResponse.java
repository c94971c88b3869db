/*
 * Holds an immutable result of an authentication confirm step read from JSON. Companion.fromJson
 * reads the session id, profile, password-screen mode, sign-up fields and parameters, skip flag,
 * incomplete-field values, next step and hash, and passes them to the constructor. Two nested
 * enums convert wire values: PasswordScreenLogic maps the hide_password integer and rejects
 * unknown codes, while NextStep maps the next_step string and gives null for unknown ones. equals,
 * hashCode and toString cover all ten fields.
 */
package unnamed;

import com.vk.superapp.api.dto.auth.VkAuthProfileInfo;
import kotlin.collections.CollectionsKt;

import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel;
import kotlin.jvm.internal.Intrinsics;
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VkAuthConfirmResponse {
    public static final VkAuthConfirmResponse.Companion Companion = new VkAuthConfirmResponse.Companion(null);
    /**
     * Falls back to the caller's defaultSid when the JSON has no sid key.
     */
    private final String sid;
    /**
     * Null when the JSON carries no profile object.
     */
    private final VkAuthProfileInfo profile;
    private final VkAuthConfirmResponse.PasswordScreenLogic passwordScreenLogic;
    /**
     * Never null after fromJson; an unparsed field list becomes an empty list.
     */
    private final List<SignUpField> signUpFields;
    private final String restrictedSubject;
    /**
     * Null when the JSON has no hash key, because fromJson passes an explicit null default.
     */
    private final String hash;
    private final SignUpParams signUpParams;
    private final boolean canSkipPassword;
    private final SignUpIncompleteFieldsModel signUpIncompleteFieldsModel;
    /**
     * Null when next_step is missing or matches none of the known steps.
     */
    private final VkAuthConfirmResponse.NextStep nextStep;

    public VkAuthConfirmResponse(String sid, VkAuthProfileInfo profile, VkAuthConfirmResponse.PasswordScreenLogic passwordScreenLogic, List<? extends SignUpField> signUpFields, String restrictedSubject, String hash, SignUpParams signUpParams, boolean canSkipPassword, SignUpIncompleteFieldsModel signUpIncompleteFieldsModel, VkAuthConfirmResponse.NextStep nextStep) {
        this.sid = sid;
        this.profile = profile;
        this.passwordScreenLogic = passwordScreenLogic;
        this.signUpFields = (List<SignUpField>) signUpFields;
        this.restrictedSubject = restrictedSubject;
        this.hash = hash;
        this.signUpParams = signUpParams;
        this.canSkipPassword = canSkipPassword;
        this.signUpIncompleteFieldsModel = signUpIncompleteFieldsModel;
        this.nextStep = nextStep;
    }

    public final String getHash() {
        return this.hash;
    }

    public final NextStep getNextStep() {
        return this.nextStep;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references return true at once. Otherwise every field must match; both enums
        // are compared by identity and all other fields by null-tolerant equality.
        if (this != other) {
            if (!(other instanceof VkAuthConfirmResponse)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.sid, ((VkAuthConfirmResponse) other).sid)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.profile, ((VkAuthConfirmResponse) other).profile)) {
                return false;
            }

            if (this.passwordScreenLogic != ((VkAuthConfirmResponse) other).passwordScreenLogic) {
                return false;
            }

            if (!Intrinsics.areEqual(this.signUpFields, ((VkAuthConfirmResponse) other).signUpFields)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.restrictedSubject, ((VkAuthConfirmResponse) other).restrictedSubject)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.hash, ((VkAuthConfirmResponse) other).hash)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.signUpParams, ((VkAuthConfirmResponse) other).signUpParams)) {
                return false;
            }

            if (this.canSkipPassword != ((VkAuthConfirmResponse) other).canSkipPassword) {
                return false;
            }

            if (!Intrinsics.areEqual(this.signUpIncompleteFieldsModel, ((VkAuthConfirmResponse) other).signUpIncompleteFieldsModel)) {
                return false;
            }

            if (this.nextStep != ((VkAuthConfirmResponse) other).nextStep) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // sid, passwordScreenLogic and signUpParams are dereferenced without null checks, so all
        // three must be non-null here. Profile, hash, the incomplete-fields model and nextStep
        // each add 0 when null, and each step multiplies the running total by 31 before the next
        // field is added.
        int result = this.sid.hashCode() * 31;
        result = (result + (this.profile == null ? 0 : this.profile.hashCode())) * 31;
        result = (this.passwordScreenLogic.hashCode() + result) * 31;
        result = HashUtils.combine(this.signUpFields, result, 31);
        result = HashUtils.combine(this.restrictedSubject, result, 31);
        result = (result + (this.hash == null ? 0 : this.hash.hashCode())) * 31;
        result = (this.signUpParams.hashCode() + result) * 31;
        // The boolean adds 1 when true and 0 when false.
        int canSkipPassword = this.canSkipPassword ? 1 : 0;
        result = (result + canSkipPassword) * 31;
        result = (result + (this.signUpIncompleteFieldsModel == null ? 0 : this.signUpIncompleteFieldsModel.hashCode())) * 31;
        return result + (this.nextStep == null ? 0 : this.nextStep.hashCode());
    }

    public final VkAuthProfileInfo getProfile() {
        return this.profile;
    }

    public final SignUpParams getSignUpParams() {
        return this.signUpParams;
    }

    public final boolean getCanSkipPassword() {
        return this.canSkipPassword;
    }

    public final boolean isPasswordSkipped() {
        // isPasswordSkipped and isPasswordShown are both false when the mode is HIDE.
        return this.passwordScreenLogic == VkAuthConfirmResponse.PasswordScreenLogic.SKIP;
    }

    public final boolean isPasswordShown() {
        return this.passwordScreenLogic == VkAuthConfirmResponse.PasswordScreenLogic.SHOW;
    }

    @Override
    public String toString() {
        return "VkAuthConfirmResponse(sid=" + this.sid + ", profile=" + this.profile + ", passwordScreenLogic=" + this.passwordScreenLogic + ", signUpFields=" + this.signUpFields + ", restrictedSubject=" + this.restrictedSubject + ", hash=" + this.hash + ", signUpParams=" + this.signUpParams + ", canSkipPassword=" + this.canSkipPassword + ", signUpIncompleteFieldsModel=" + this.signUpIncompleteFieldsModel + ", nextStep=" + this.nextStep + ")";
    }

    public final String getSid() {
        return this.sid;
    }

    public final String getRestrictedSubject() {
        return this.restrictedSubject;
    }

    public final List<SignUpField> getSignUpFields() {
        return this.signUpFields;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final VkAuthConfirmResponse fromJson(JSONObject json, String defaultSid) throws JSONException {
            String sid = json.optString("sid", defaultSid);
            JSONObject profileJson = json.optJSONObject("profile");
            VkAuthProfileInfo profile = profileJson != null ? VkAuthProfileInfo.COMPANION.fromJson(profileJson) : null;
            // A missing hide_password defaults to 0, which maps to SHOW. An unknown code such as 3
            // throws IllegalArgumentException and aborts the whole parse.
            VkAuthConfirmResponse.PasswordScreenLogic passwordScreenLogic = VkAuthConfirmResponse.PasswordScreenLogic.Companion.fromCode(json.optInt("hide_password", 0));
            JSONArray signUpFieldsJson = json.optJSONArray("signup_fields");
            // optString without a fallback yields an empty string rather than null when the key is
            // absent.
            String restrictedSubject = json.optString("signup_restricted_subject");
            SignUpParams signUpParams = SignUpParams.Companion.fromJson(json.optJSONObject("signup_params"));
            // An absent can_skip_password reads as false.
            boolean canSkipPassword = json.optBoolean("can_skip_password");
            SignUpIncompleteFieldsModel incompleteFieldsModel = SignUpIncompleteFieldsModel.Companion.fromJson(json.optJSONObject("extend_fields_values"));

            VkAuthConfirmResponse.NextStep.Companion nextStepCompanion = VkAuthConfirmResponse.NextStep.Companion;
            String step = json.optString("next_step");
            // A missing next_step arrives as an empty string, which matches no step, so nextStep
            // becomes null.
            VkAuthConfirmResponse.NextStep nextStep = nextStepCompanion.fromStep(step);
            List<SignUpField> parsedFields = SignUpField.Companion.fromJsonArray(signUpFieldsJson);
            // A null parse result is replaced by an empty list, so getSignUpFields never returns
            // null for a response built here.
            List<SignUpField> signUpFields = parsedFields == null ? CollectionsKt.emptyList() : parsedFields;

            String hash = json.optString("hash", null);
            return new VkAuthConfirmResponse(sid, profile, passwordScreenLogic, signUpFields, restrictedSubject, hash, signUpParams, canSkipPassword, incompleteFieldsModel, nextStep);
        }
    }

    /**
     * Each constant carries the exact string used in the next_step field.
     */
    public static enum NextStep {
        AUTH("auth"),
        REGISTRATION("registration"),
        SHOW_WITH_PASSWORD("show_with_password"),
        SHOW_WITHOUT_PASSWORD("show_without_password");

        public static final VkAuthConfirmResponse.NextStep.Companion Companion = new VkAuthConfirmResponse.NextStep.Companion(null);
        private final String step;

        public final String getStep() {
            return this.step;
        }

        private NextStep(String step) {
            this.step = step;
        }

        public static final class Companion {
            /**
             * Scans the values in declaration order and returns the first exact, case-sensitive
             * match. For example, "auth" gives AUTH, while "AUTH", an empty string or null gives
             * null.
             */
            public final VkAuthConfirmResponse.NextStep fromStep(String step) {
                VkAuthConfirmResponse.NextStep[] values = VkAuthConfirmResponse.NextStep.values();
                int length = values.length;
                int i = 0;
                while (i < length) {
                    VkAuthConfirmResponse.NextStep candidate = values[i];
                    if (Intrinsics.areEqual(step, candidate.getStep())) {
                        return candidate;
                    }

                    i++;
                }

                return null;
            }

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Codes 0, 1 and 2 are the accepted hide_password values.
     */
    public static enum PasswordScreenLogic {
        SHOW(0),
        HIDE(1),
        SKIP(2);

        public static final VkAuthConfirmResponse.PasswordScreenLogic.Companion Companion = new VkAuthConfirmResponse.PasswordScreenLogic.Companion(null);
        private final int code;

        public final int getCode() {
            return this.code;
        }

        private PasswordScreenLogic(int code) {
            this.code = code;
        }

        public static final class Companion {
            /**
             * Scans the values for a matching code; for example, 2 gives SKIP, and any code
             * outside 0 to 2 throws instead of returning null.
             */
            public final VkAuthConfirmResponse.PasswordScreenLogic fromCode(int code) {
                VkAuthConfirmResponse.PasswordScreenLogic[] values = VkAuthConfirmResponse.PasswordScreenLogic.values();
                int length = values.length;
                int i = 0;
                VkAuthConfirmResponse.PasswordScreenLogic found;

                while (true) {
                    if (i >= length) {
                        found = null;
                        break;
                    }

                    found = values[i];
                    if (code == found.getCode()) {
                        break;
                    }

                    i++;
                }

                if (found == null) {
                    throw new IllegalArgumentException("Unknown value for hide_password field");
                } else {
                    return found;
                }
            }

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
