/*
 * Static facade with no state and no logic of its own: every method passes its arguments unchanged
 * to a method of CollectionsBase or ArraysBase and returns that method's result. What happens on
 * an empty array, a null array, an out-of-range index or a missing element is decided entirely by
 * the delegate. Overloads are resolved at compile time from the declared array type. For example,
 * an int[] goes to the int[] variant, and a String[] held in an Object[] variable goes to the
 * Object[] variant.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CollectionJoiner extends CollectionsBase {
    public static int indexOf(Object[] array, Object element) {
        return CollectionsBase.indexOf(array, element);
    }

    /**
     * The caller must supply all nine arguments, including the int mask and the Object marker,
     * because this class has no shorter overload; every argument is passed through untouched.
     */
    public static String joinToString(int[] array, CharSequence seed, CharSequence label, CharSequence suffix, int iterator, CharSequence elements, Function12 truncated, int mask, Object marker) {
        return CollectionsBase.joinToString(array, seed, label, suffix, iterator, elements, truncated, mask, marker);
    }

    public static String joinToString(Object[] array, CharSequence seed, CharSequence label, CharSequence suffix, int iterator, CharSequence elements, Function12 truncated, int mask, Object marker) {
        return CollectionsBase.joinToString(array, seed, label, suffix, iterator, elements, truncated, mask, marker);
    }

    public static Object find(Object[] array, ClosedRange range) {
        return CollectionsBase.find(array, range);
    }

    public static Object[] copy(Object[] array) {
        return CollectionsBase.copy(array);
    }

    public static char firstChar(char[] array) {
        return CollectionsBase.firstChar(array);
    }

    public static Object firstElement(Object[] array) {
        return CollectionsBase.firstElement(array);
    }

    public static HashSet toHashSet(Object[] array) {
        return CollectionsBase.toHashSet(array);
    }

    public static List asList(int[] array) {
        return CollectionsBase.asList(array);
    }

    public static List asList(long[] array) {
        return CollectionsBase.asList(array);
    }

    public static List asList(Object[] array) {
        return CollectionsBase.asList(array);
    }

    public static List toList(long[] array) {
        return CollectionsBase.toList(array);
    }

    public static List toList(Object[] array) {
        return CollectionsBase.toList(array);
    }

    public static Set toSet(int[] array) {
        return CollectionsBase.toSet(array);
    }

    public static Iterable asIterable(Object[] array) {
        return CollectionsBase.asIterable(array);
    }

    /**
     * Returns nothing, so whatever the call does is done through the caller's own array reference,
     * which is handed to ArraysBase as is.
     */
    public static void sort(Object[] array, Comparator comparator) {
        ArraysBase.sort(array, comparator);
    }

    public static List toSortedList(Object[] array) {
        return ArraysBase.toSortedList(array);
    }

    public static Iterable asIterable(int[] array) {
        return CollectionsBase.asIterable(array);
    }

    /**
     * The byte[] form returns the delegate's byte[] result, while the Object[] form below returns
     * void and takes its destination typed as Object plus a trailing marker.
     */
    public static byte[] copyInto(byte[] array, byte[] destination, int destinationPosition, int startIndex, int endIndex) {
        return ArraysBase.copyInto(array, destination, destinationPosition, startIndex, endIndex);
    }

    public static IntegerRange asSequence(Object[] array) {
        return CollectionsBase.asSequence(array);
    }

    /**
     * Two plus overloads for Object[] differ by their second parameter: this one takes a single
     * element, and the one further down takes a whole array of elements.
     */
    public static Object[] plus(Object[] array, Object element) {
        return ArraysBase.plus(array, element);
    }

    /**
     * The second argument is a full int[], not a single int, so this maps to the
     * array-concatenating variant in ArraysBase.
     */
    public static int[] plus(int[] array, int[] elements) {
        return ArraysBase.plus(array, elements);
    }

    public static boolean contains(char[] array, char element) {
        return CollectionsBase.contains(array, element);
    }

    public static boolean contains(long[] array, long element) {
        return CollectionsBase.contains(array, element);
    }

    public static int lastIndex(Object[] array) {
        return CollectionsBase.lastIndex(array);
    }

    public static int indexOf(int[] array, int element) {
        return CollectionsBase.indexOf(array, element);
    }

    public static Iterable asIterable(long[] array) {
        return CollectionsBase.asIterable(array);
    }

    public static void fill(Object[] array, Object element, int fromIndex, int toIndex) {
        ArraysBase.fill(array, element, fromIndex, toIndex);
    }

    public static boolean contains(Object[] array, Object element) {
        return CollectionsBase.contains(array, element);
    }

    public static Object getAt(Object[] array, int index) {
        return CollectionsBase.getAt(array, index);
    }

    /**
     * asList2 calls a different delegate method from the three asList overloads above, so the two
     * names may return different kinds of list.
     */
    public static List asList2(Object[] array) {
        return CollectionsBase.asList2(array);
    }

    public static Object[] plus(Object[] array, Object[] elements) {
        return ArraysBase.plus(array, elements);
    }

    public static void copyInto(Object[] array, Object destination, int destinationPosition, int startIndex, int endIndex, Object marker) {
        ArraysBase.copyInto(array, destination, destinationPosition, startIndex, endIndex, marker);
    }

    /**
     * Like asList2, this goes to its own CollectionsBase method rather than to
     * asIterable(Object[]).
     */
    public static Iterable asIterable2(Object[] array) {
        return CollectionsBase.asIterable2(array);
    }

    /**
     * All seven arguments, including offset, initialPosition and marker, are forwarded in the same
     * order the delegate declares them.
     */
    public static Object[] copyRangeWith(Object[] array, Object[] replacement, int startIndex, int endIndex, int offset, int initialPosition, Object marker) {
        return ArraysBase.copyRangeWith(array, replacement, startIndex, endIndex, offset, initialPosition, marker);
    }

    public static Object single(Object[] array) {
        return CollectionsBase.single(array);
    }

    public static byte[] copyRangeWith(byte[] array, byte[] replacement, int startIndex, int endIndex, int offset, int initialPosition, Object marker) {
        return ArraysBase.copyRangeWith(array, replacement, startIndex, endIndex, offset, initialPosition, marker);
    }

    public static boolean contains(int[] array, int element) {
        return CollectionsBase.contains(array, element);
    }

    /**
     * The byte[] result is produced by ArraysBase.copyOfRange.
     */
    public static byte[] copyOfRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysBase.copyOfRange(array, fromIndex, toIndex);
    }

    public static int sum(int[] array) {
        return CollectionsBase.sum(array);
    }
}
