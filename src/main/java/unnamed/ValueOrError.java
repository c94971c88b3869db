/*
 * Holds either a value or an error; each constructor sets one of them and leaves the other null.
 */
package unnamed;

import java.util.Arrays;

public final class ValueOrError<V> {
    private final Throwable error;
    private final V value;

    public ValueOrError(V v) {
        this.value = v;
        this.error = null;
    }

    public ValueOrError(Throwable th) {
        this.error = th;
        this.value = null;
    }

    public V getValue() {
        return this.value;
    }

    public Throwable getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueOrError)) {
            return false;
        }
        ValueOrError valueOrError = (ValueOrError) obj;
        // Equal non-null values are checked first; otherwise errors are compared by their toString
        // text, so two separate IOException("x") instances count as equal.
        if (getValue() != null && getValue().equals(valueOrError.getValue())) {
            return true;
        }
        if (getError() == null || valueOrError.getError() == null || !getError().toString().equals(valueOrError.getError().toString())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the error's text rather than the error object, to match how equals compares
        // errors.
        return Arrays.hashCode(new Object[]{getValue(), getError() == null ? null : getError().toString()});
    }
}
