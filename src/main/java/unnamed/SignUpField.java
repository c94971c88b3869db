package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;

/**
 * A field that sign-up asks for, as the server names it in "signup_fields" (the lower-case constant name).
 */
public enum SignUpField {
    NAME, FIRST_LAST_NAME, GENDER, AVATAR, BIRTHDAY, PASSWORD;

    public static final Companion Companion = new Companion(null);

    /** The fields a new sign-up asks for: all of them. */
    public static List<SignUpField> defaultFields() {
        return java.util.Arrays.asList(values());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Null for a missing array; names that match no field are skipped. */
        public final List<SignUpField> fromJsonArray(JSONArray names) {
            if (names == null) {
                return null;
            }
            List<SignUpField> fields = new ArrayList<>(names.length());
            for (int i = 0; i < names.length(); i++) {
                String name = names.optString(i, "");
                for (SignUpField field : values()) {
                    if (field.name().equals(name.toUpperCase(Locale.US))) {
                        fields.add(field);
                    }
                }
            }
            return fields;
        }
    }
}
