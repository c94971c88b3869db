/*
 * Immutable value holding a required name, an enabled flag and an optional value string. Equality,
 * hashing and the text form are all derived from those three fields. The constructor rejects a
 * null name through the Kotlin null check, while a null value is accepted and handled by both
 * equals and hashCode.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountFeature {

    /**
     * Shared holder instance; the Companion type has no members beyond its constructors.
     */
    public static final Companion COMPANION = new Companion(null);

    private final String name;

    private final boolean enabled;

    private final String value;

    public AccountFeature(String name, boolean enabled, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.enabled = enabled;
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountFeature)) return false;

        AccountFeature objAThat;
        objAThat = (AccountFeature) other;
        if (!Intrinsics.areEqual(this.name, objAThat.name)) return false;
        if (this.enabled != objAThat.enabled) return false;
        if (!Intrinsics.areEqual(this.value, objAThat.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int objA;
        // Standard 31-multiplier combination: for a name hash h, enabled true and a null value,
        // the result is (h*31+1)*31+0.
        int ourNew =
                ((this.name.hashCode() * 31) +
                        (this.enabled ? 1 : 0)) * 31;
        // A null value contributes 0, so two features with null values hash alike, which matches
        // equals treating them as equal.
        objA = (this.value == null ? 0 : this.value.hashCode());
        return ourNew + objA;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String toString() {
        return "AccountAnonymousFeature(name=" + this.name + ", enabled=" + this.enabled + ", value=" + this.value + ')';
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
