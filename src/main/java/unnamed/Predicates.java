/*
 * Combines two predicates with AND, keeping them in a fixed two-element list that is evaluated in
 * order with short-circuiting. Equality, hashing and the "Predicates.and(...)" string are all
 * derived from that list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.annotation.CheckForNull;

public final class Predicates {

    private static <T> List<TypedPredicate<? super T>> pairOf(TypedPredicate<? super T> first, TypedPredicate<? super T> second) {
        return Arrays.asList(first, second);
    }

    public static <T> TypedPredicate<T> and(TypedPredicate<? super T> first, TypedPredicate<? super T> second) {
        // Both inputs pass checkNotNull before the pair is built.
        return new AndPredicate<>(pairOf(Preconditions3.checkNotNull(first), Preconditions3.checkNotNull(second)));
    }

    private static class AndPredicate<T> implements TypedPredicate<T>, Serializable {
        private final List<? extends TypedPredicate<? super T>> components;

        private AndPredicate(List<? extends TypedPredicate<? super T>> list) {
            this.components = list;
        }

        @Override
        public boolean apply(T t) {
            // Components run left to right and stop at the first false, so the second is never
            // called when the first rejects.
            for (int i = 0; i < this.components.size(); i++) {
                if (!this.components.get(i).apply(t)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(@CheckForNull Object obj) {
            if (obj instanceof AndPredicate) {
                // Equality requires equal component lists in the same order, so and(a, b) differs
                // from and(b, a).
                return this.components.equals(((AndPredicate) obj).components);
            }
            return false;
        }

        public int hashCode() {
            // The constant offset moves the hash away from that of a bare list with the same
            // components.
            return this.components.hashCode() + 306654252;
        }

        public String toString() {
            return Predicates.toStringWithName("and", this.components);
        }
    }

    private static String toStringWithName(String str, Iterable<?> iterable) {
        StringBuilder sb = new StringBuilder("Predicates.");
        sb.append(str);
        sb.append('(');
        // The flag puts a comma before every item but the first; for example, name "and" with p
        // and q gives "Predicates.and(p,q)".
        boolean first = true;
        for (Object obj : iterable) {
            if (!first) {
                sb.append(',');
            }
            sb.append(obj);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
