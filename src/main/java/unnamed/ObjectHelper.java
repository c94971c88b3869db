/*
 * Small null-tolerant helpers for equality and hashing, plus a builder that collects name=value
 * pairs and prints them as SimpleName{a=1, b=2}.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObjectHelper {

    public static ToStringHelper toStringHelper(Object instance) {
        return new ToStringHelper(instance);
    }

    public static int hashOf(Object... values) {
        // Arrays.hashCode depends on element order and gives 0 for a null array, with null
        // elements counting as 0.
        return Arrays.hashCode(values);
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls give true; a null a alone returns false, and otherwise a.equals decides.
        if (a == b) return true;
        if (a == null) return false;
        return a.equals(b);
    }

    public static final class ToStringHelper {
        private final Object instance;
        private final List<String> values;

        private ToStringHelper(Object instance) {
            Checks2.checkNotNull(instance);

            this.instance = instance;
            this.values = new ArrayList<>();
        }

        
        public ToStringHelper add(String name, Object value) {
            /*
             * Null values are written as "null", so they stay visible in the
             * resulting String.
             */
            Checks2.checkNotNull(name);
            values.add(name + '=' + value);
            return this;
        }

        @Override
        public String toString() {
            // Pairs are joined with ", " and no separator follows the last, so with no pairs the
            // result is just Name{}.
            StringBuilder sb = new StringBuilder(100);
            sb.append(instance.getClass().getSimpleName()).append('{');

            final int size = values.size();
            for (int i = 0; i < size; i++) {
                sb.append(values.get(i));
                if (i < size - 1) sb.append(", ");
            }

            return sb.append('}').toString();
        }
    }
}
