/*
 * Chooses what collection to use for the receiver when combining it with elements. A Set receiver
 * is returned as is, and a plain iterable is copied to a hash set or a list depending on
 * CollectionSettings.convertArgToSet. A collection is copied to a hash set only when
 * isLargeArrayList holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class CollectionPlusKt {
    private static final <T> boolean isLargeArrayList(Collection<? extends T> $receiver) {
        return CollectionSettings.convertArgToSet && $receiver.size() > 2 && ($receiver instanceof ArrayList);
    }

    public static final <T> Collection<T> plus(Iterable<? extends T> $receiver, Iterable<? extends T> elements) {
        if (!($receiver instanceof Set)) {
            if (!($receiver instanceof Collection)) {
                return CollectionSettings.convertArgToSet ? CollectionsKt.toHashSet($receiver) : CollectionsKt.toList($receiver);
            }
            // elements matters only through its size here: a collection with fewer than two items
            // keeps the receiver unchanged.
            if (!(elements instanceof Collection) || ((Collection) elements).size() >= 2) {
                return isLargeArrayList((Collection) $receiver) ? CollectionsKt.toHashSet($receiver) : (Collection) $receiver;
            }
        }
        return (Collection) $receiver;
    }
}
