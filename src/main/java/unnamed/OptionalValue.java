/*
 * A wrapper that may hold null, with equality and hashing by the wrapped value. Two wrappers of
 * null are equal and both hash to 0. Companion.of does the same as the constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OptionalValue<T> {
    public static final Companion Companion = new Companion(null);
    private final T value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final <T> OptionalValue<T> of(T t) {
            return new OptionalValue<>(t);
        }
    }

    public OptionalValue(T t) {
        this.value = t;
    }

    public final T getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionalValue)) {
            return false;
        }
        // Intrinsics.areEqual compares null safely, so an empty wrapper equals only another empty
        // wrapper.
        return Intrinsics.areEqual(this.value, ((OptionalValue) obj).value);
    }

    @Override
    public int hashCode() {
        T t = this.value;
        // A null value hashes to 0, which keeps hashing consistent with equals.
        return t == null ? 0 : t.hashCode();
    }

    @Override
    public String toString() {
        return "Optional(value=" + this.value + ')';
    }
}
