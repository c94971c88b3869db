/*
 * Mutable serializable box for a long; its string form is just the number.
 */
package unnamed;

import java.io.Serializable;

public final class LongHolder2 implements Serializable {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
