/*
 * Orders CountryHolder elements by the lengths of their country names via
 * ComparatorFactory.compare; other element types fail the cast.
 */
package unnamed;

import java.util.Comparator;

public final class NameLengthComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparatorFactory.compare(((CountryHolder) obj).getCountry().getName().length(), ((CountryHolder) obj2).getCountry().getName().length());
    }
}
