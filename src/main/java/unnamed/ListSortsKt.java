/*
 * Sorts a list in place, either by natural order or with a comparator.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class ListSortsKt extends CollectionsBaseKt {

	public static <T extends Comparable<? super T>> void sort(List<T> list) {
		Intrinsics.checkNotNullParameter(list, "<this>");
		// Lists of zero or one element are already sorted, so Collections.sort is not called for
		// them.
		if (list.size() > 1) {
			Collections.sort(list);
		}
	}

	public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
		Intrinsics.checkNotNullParameter(list, "<this>");
		Intrinsics.checkNotNullParameter(comparator, "comparator");
		if (list.size() > 1) {
			Collections.sort(list, comparator);
		}
	}
}
