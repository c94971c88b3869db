/*
 * Holds three immutable settings made through the nested Builder; enabled and secure start as
 * true, and scopes stays null unless code in this package assigns it before build.
 */
package unnamed;

public final class ConfigOptions {

    public final boolean enabled;
    public final boolean secure;
    public final String scopes[];

    ConfigOptions(boolean enabled, boolean secure, String scopes[]) {
        this.enabled = enabled;
        this.secure = secure;
        this.scopes = scopes;
    }

    public static final class Builder {
        boolean enabled = true;
        boolean secure = true;
        String scopes[];

        public ConfigOptions build() {
            return new ConfigOptions(enabled, secure, scopes);
        }
    }
}
