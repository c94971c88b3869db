package unnamed;
import com.google.common.collect.Range;

import java.util.List;

public final class ListUtils2 {
    /**
     * Raw list of the elements of a Range built from size.
     */
    public static List createList(int size) {
        return ListHelpers.toList(new Range(size));
    }
}
