/*
 * Holds an enabled flag and a set of API method names, compared and hashed on both fields. A
 * shared default, disabled, is exposed through getDefault, and the nested Builder's build returns
 * that same instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class OwnerConfig {
    private static final OwnerConfig defaultConfig = new OwnerConfig(false, u05.new__3());
    /**
     * Passes null as the unused marker argument; the Builder keeps no state.
     */
    public static final Builder builder = new Builder(null);
    private final boolean enabled;
    private final Set<String> apiMethods;

    public OwnerConfig(boolean isEnabled,  Set<String> apiMethods) {
        this.enabled = isEnabled;
        this.apiMethods = apiMethods;
        // A null set throws NullPointerException here, so a constructed instance always holds a
        // non-null set.
        Intrinsics.checkNotNullParameter(apiMethods, "apiMethods");
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final  Set<String> getApiMethods() {
        return this.apiMethods;
    }

    @Override
    public boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OwnerConfig)) {
            return false;
        } else {
            OwnerConfig otherConfig = (OwnerConfig) other;
            if (this.enabled != otherConfig.enabled) {
                return false;
            } else if (!Intrinsics.areEqual(this.apiMethods, otherConfig.apiMethods)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Maps enabled to 1 or 0, multiplies by 31, then adds the set's hash; enabled with an empty
     * set gives 31 + 0 = 31.
     */
    @Override
    public int hashCode() {
        int result = this.enabled ? 1 : 0;
        result *= 31;
        return result + this.apiMethods.hashCode();
    }

    @Override
    public  String toString() {
        boolean isEnabled = this.enabled;
         Set<String> apiMethods = this.apiMethods;
        return "XOwnerConfig(isEnabled=" + isEnabled + ", apiMethods=" + apiMethods + ")";
    }

    public static final OwnerConfig getDefault() {
        return defaultConfig;
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder( DefaultConstructorMarker constructorMarker) {
            this();
        }
        /**
         * Returns the shared default rather than a new object, so every built config is disabled
         * with the default method set.
         */
        public final  OwnerConfig build() {
            return getDefault();
        }
    }
}
