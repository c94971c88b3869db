/*
 * Lists four authentication kinds, each paired with a fixed string that getValue returns.
 */
package unnamed;

public enum AuthType {
    AUTH_LK("auth_lk"),

    AUTH_SUB_APP("auth_subapp"),

    AUTH_WITHOUT_PASSWORD("auth_without_password"),

    AUTH_OLD("auth_old");

    private final String value;

    AuthType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
