/*
 * Predicate over ResolveInfo entries that returns true when the entry's activity package name
 * appears in the captured collection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.pm.ResolveInfo;

import java.util.Collection;

final class PackageNameFilter extends Lambda implements Function1 {
    final Collection<String> $packageNames;

    PackageNameFilter(Collection<String> collection) {
        super(1);
        this.$packageNames = collection;
    }

    @Override // unnamed.Function12
    public final Object invoke(Object o) {
        ResolveInfo it = (ResolveInfo) o;
        // The test uses the collection's own contains, so its cost depends on the collection type,
        // for example constant time for a HashSet and linear for a List.
        return Boolean.valueOf(this.$packageNames.contains(it.activityInfo.packageName));
    }
}
