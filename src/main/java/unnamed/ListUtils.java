/*
 * Stateless singleton that finds the index of the first list element matching a predicate and
 * builds equality predicates to use with it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListUtils {
    public static final ListUtils INSTANCE = new ListUtils();

    private ListUtils() {
    }

    /**
     * Scans from index 0 and stops at the first element the filter accepts; it returns -1 when
     * nothing matches or the list is empty. For [a, b, b] with equalsPredicate(b) it returns 1.
     */
    public final <T> int indexOfFirst(List<? extends T> list, Function1<? super T, Boolean> filter) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(filter, "filter");
        int n = -1;
        int n2 = list.size();
        int n3 = 0;
        while (n3 < n2) {
            if (filter.invoke(list.get(n3))) {
                n = n3;
                break;
            }
            ++n3;
        }
        return n;
    }

    public final <T> Function1<T, Boolean> equalsPredicate(T t) {
        return new EqualsPredicate(t);
    }
}
