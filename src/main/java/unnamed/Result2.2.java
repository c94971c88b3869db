package unnamed;

import java.util.Arrays;

/**
 * Holds either a value or an error. The other field is null.
 */
public final class Result2<V> {
    private final Throwable error;
    private final V value;

    public Result2(V v) {
        this.value = v;
        this.error = null;
    }

    public Result2(Throwable th) {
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
        if (!(obj instanceof Result2)) {
            return false;
        }
        Result2 result2 = (Result2) obj;
        // Values compare with equals. Errors compare by toString, so two exceptions with the same
        // class and message are equal. Results with a null value and no error equal only
        // themselves.
        if (getValue() != null && getValue().equals(result2.getValue())) {
            return true;
        }
        if (getError() == null || result2.getError() == null || !getError().toString().equals(result2.getError().toString())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getValue(), getError() == null ? null : getError().toString()});
    }
}
