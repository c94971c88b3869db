/*
 * Orders files newest first: negating each lastModified time makes the ascending comparison put
 * larger timestamps before smaller ones.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        File file = (File) t;
        File file2 = (File) t2;
        return ComparisonsKt.compareValues(-file.lastModified(), -file2.lastModified());
    }
}
