/*
 * Declares a singleton registry and the toggle types it works with. Each Toggle carries a required
 * key with an enabled flag and an optional value. SupportedToggles groups such toggles under a
 * version number and compares by both. A ToggleFetcher maps one SupportedToggles to an Observable
 * of SupportedToggles.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ToggleRegistry extends BaseRegistry {
    /**
     * The only instance, since the constructor is private.
     */
    public static final ToggleRegistry INSTANCE = new ToggleRegistry();

    private ToggleRegistry() {
    }

    public static final class SupportedToggles {
        private final int version;
        private final List<Toggle> toggles;

        public SupportedToggles(int version, List<? extends Toggle> toggles) {
            Intrinsics.checkNotNullParameter(toggles, "toggles");

            this.version = version;
            // The list is stored and later returned as the same object, not copied; the cast
            // changes only its static type.
            this.toggles = (List<Toggle>) toggles;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;

            if (!(o instanceof SupportedToggles))
                return false;

            SupportedToggles other = (SupportedToggles) o;


            if (version != other.version)
                return false;

            // Toggle does not override equals, so two lists match only when they hold the same
            // Toggle objects in the same order.
            if (!Intrinsics.areEqual(toggles, other.toggles))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = version;
            result = 31 * result;

            // Gives 31 * version + the list hash; for version 2 and an empty list that is 62 + 1 =
            // 63.
            return toggles.hashCode() + result;
        }

        public final int getVersion() {
            return version;
        }

        public final List<Toggle> getToggles() {
            return toggles;
        }

        @Override
        public String toString() {
            return "SupportedToggles(version=" + version + ", toggles=" + toggles + ")";
        }
    }

    public interface KeyHolder {
        String getKey();
    }

    public interface ToggleFetcher {
        Observable<SupportedToggles> fetch(SupportedToggles toggles);
    }

    public static class Toggle {
        private final String key;
        private boolean enabled;
        private String value;

        public Toggle(String key, boolean enabled, String value) {
            Intrinsics.checkNotNullParameter(key, "key");

            this.key = key;
            this.enabled = enabled;
            this.value = value;
        }

        public Toggle(String key, boolean enabled, String value, int mask, DefaultConstructorMarker marker) {
            // Kotlin default-argument entry point: mask bit 2 replaces enabled with false and bit
            // 4 replaces value with null. So mask 6 yields Toggle(key, false, null) whatever was
            // passed.
            this(key, (mask & 2) != 0 ? false : enabled, (mask & 4) != 0 ? null : value);
        }

        public final String getValue() {
            return value;
        }

        public final String getKey() {
            return key;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        @Override
        public String toString() {
            return "Toggle(key='" + key + "', enable=" + enabled + ", value=" + value + ")";
        }
    }
}
