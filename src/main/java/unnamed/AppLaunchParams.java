/*
 * Wraps a JSONObject as a value type. Equality, hash code and text form all delegate to the
 * wrapped object. The nested factory checks its argument and calls the constructor, so both routes
 * give the same result.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AppLaunchParams {
    public static final Companion Companion = new Companion(null);
    private final JSONObject json;

    public AppLaunchParams(JSONObject json) {
        // A null json fails here with an exception, so getJson, equals and hashCode can rely on a
        // non-null field.
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppLaunchParams)) {
            return false;
        }
        AppLaunchParams that = (AppLaunchParams) other;
        // Two wrappers are equal exactly when their JSONObject fields are equal by JSONObject's
        // own equals.
        return Intrinsics.areEqual(this.json, that.json);
    }

    @Override
    public int hashCode() {
        return this.json.hashCode();
    }

    public final JSONObject getJson() {
        return this.json;
    }

    @Override // java.lang.Object
    public String toString() {
        return "AppLaunchParams(json=" + this.json + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AppLaunchParams create(JSONObject appJson) {
            Intrinsics.checkNotNullParameter(appJson, "json");
            return new AppLaunchParams(appJson);
        }
    }
}
