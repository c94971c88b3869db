/*
 * Static facade that forwards each call, with its arguments unchanged, to one of several helper
 * classes, mostly IterableExtensions and ListExtensions, and returns that class's result. It holds
 * no state and adds no checks of its own, so null handling, copying and exceptions are whatever
 * the target method does. Because it also extends IterableExtensions, any method here with the
 * same signature as an inherited one hides it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CollectionExtensions extends IterableExtensions {
   public static Object elementAt(Iterable iterable, int index) {
      // Every forwarder names its target class explicitly. An unqualified call to a same-signature
      // method would resolve to this class's own hiding method and recurse until the stack
      // overflows.
      return IterableExtensions.elementAt(iterable, index);
   }

   public static List toList(Iterable iterable) {
      return IterableExtensions.toList(iterable);
   }

   public static Object first(Iterable iterable) {
      return IterableExtensions.first(iterable);
   }

   /**
    * first, elementAt, reversed and toMutableList have overloads that are picked at compile time
    * by the argument's static type. A value declared as List takes the List form even though the
    * Iterable form also fits, while the same list held in an Iterable variable takes the Iterable
    * form.
    */
   public static Object first(List list) {
      return IterableExtensions.first(list);
   }

   public static Object firstOrNull(Iterable iterable) {
      return IterableExtensions.firstOrNull(iterable);
   }

   public static Object last(List list) {
      return IterableExtensions.last(list);
   }

   public static Object elementAt(List list, int index) {
      return IterableExtensions.elementAt(list, index);
   }

   public static int indexOf(List list, Object element) {
      return IterableExtensions.indexOf(list, element);
   }

   /**
    * The separator, prefix, postfix, limit, truncation text, transform, defaultMask and marker all
    * reach IterableExtensions exactly as given; this layer neither checks nor defaults any of
    * them.
    */
   public static Appendable joinTo(Iterable iterable, Appendable buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, ElementTransform transform, int defaultMask, Object marker) {
      return IterableExtensions.joinTo(iterable, buffer, separator, prefix, postfix, limit, truncated, transform, defaultMask, marker);
   }

   public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, ElementTransform transform, int defaultMask, Object marker) {
      return IterableExtensions.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, defaultMask, marker);
   }

   public static Object lastOrNull(List list) {
      return IterableExtensions.lastOrNull(list);
   }

   public static Object random(List list) {
      return IterableExtensions.random(list);
   }

   public static Comparable max(Iterable iterable) {
      return IterableExtensions.max(iterable);
   }

   public static List plus(Iterable iterable, Iterable other) {
      return IterableExtensions.plus(iterable, other);
   }

   public static List plusAll(Collection collection, Iterable other) {
      return IterableExtensions.plusAll(collection, other);
   }

   /**
    * When the first argument is a Collection and the second an Iterable, both plus overloads apply
    * and neither is more specific, so the call does not compile without a cast; plusAll takes
    * exactly that pair of types.
    */
   public static List plus(Collection collection, Object element) {
      return IterableExtensions.plus(collection, element);
   }

   public static Object find(Collection collection, ElementPicker picker) {
      return IterableExtensions.find(collection, picker);
   }

   public static List distinct(Iterable iterable) {
      return IterableExtensions.distinct(iterable);
   }

   public static Object single(Iterable iterable) {
      return IterableExtensions.single(iterable);
   }

   public static List sortedWith(Iterable iterable, Comparator comparator) {
      return IterableExtensions.sortedWith(iterable, comparator);
   }

   public static ArrayList arrayListOf(Object... elements) {
      return ListExtensions.arrayListOf(elements);
   }

   public static List take(Iterable iterable, int count) {
      return IterableExtensions.take(iterable, count);
   }

   public static void emptyList() {
      ListExtensions.emptyList();
   }

   public static HashSet toHashSet(Iterable iterable) {
      return IterableExtensions.toHashSet(iterable);
   }

   public static boolean contains(Iterable iterable, Object element) {
      return IterableExtensions.contains(iterable, element);
   }

   public static int[] toIntArray(Collection collection) {
      return IterableExtensions.toIntArray(collection);
   }

   public static List listOf(Object... elements) {
      return ListExtensions.listOf(elements);
   }

   public static List filterNotNull(Iterable iterable) {
      return IterableExtensions.filterNotNull(iterable);
   }

   public static List listOfNotNull(Object... elements) {
      return ListExtensions.listOfNotNull(elements);
   }

   public static long[] toLongArray(Collection collection) {
      return IterableExtensions.toLongArray(collection);
   }

   public static Iterator iterator(Enumeration enumeration) {
      return EnumerationIterators.iterator(enumeration);
   }

   public static List reversed(Iterable iterable) {
      return IterableExtensions.reversed(iterable);
   }

   public static TypedIterable withIndex(Iterable iterable) {
      return IterableExtensions.withIndex(iterable);
   }

   public static List toMutableList(Collection collection) {
      return IterableExtensions.toMutableList(collection);
   }

   public static List drop(Iterable iterable, int count) {
      return IterableExtensions.drop(iterable, count);
   }

   public static void clearAll() {
      ListExtensions.clearAll();
   }

   public static Set toSet(Iterable iterable) {
      return IterableExtensions.toSet(iterable);
   }

   public static List takeLast(List list, int count) {
      return IterableExtensions.takeLast(list, count);
   }

   public static Set intersect(Iterable iterable, Iterable other) {
      return IterableExtensions.intersect(iterable, other);
   }

   public static int lastIndex(List list) {
      return ListExtensions.lastIndex(list);
   }

   public static void sort(List list) {
      ListSortsKt.sort(list);
   }

   public static Iterable asIterable(Iterable iterable) {
      return IterableExtensions.asIterable(iterable);
   }

   /**
    * With one argument that is not an array, this fixed-arity overload beats listOf(Object...),
    * because Java tries non-varargs methods first, and the call then goes to SingletonListFactory.
    * With no arguments or with two or more, the varargs form and ListExtensions are used.
    */
   public static List listOf(Object element) {
      return SingletonListFactory.listOf(element);
   }

   public static List chunked(Iterable iterable, int size) {
      return IterableExtensions.chunked(iterable, size);
   }

   public static List subtract(Iterable iterable, Iterable other) {
      return IterableExtensions.subtract(iterable, other);
   }

   public static void sortWith(List list, Comparator comparator) {
      ListSortsKt.sortWith(list, comparator);
   }

   /**
    * Any argument whose static type is List lands here and goes to ListExtensions; other Iterables
    * use the overload above, which goes to IterableExtensions.
    */
   public static List reversed(List list) {
      return ListExtensions.reversed(list);
   }

   public static List mutableListOf(Object... elements) {
      return ListExtensions.mutableListOf(elements);
   }

   public static int indexOfFirst(Iterable iterable, int value) {
      return IterableConversions.indexOfFirst(iterable, value);
   }

   public static List emptyMutableList() {
      return ListExtensions.emptyMutableList();
   }

   public static boolean removeAll(Collection collection, Iterable elements) {
      return CollectionUtilsKt.removeAllElements(collection, elements);
   }

   /**
    * The search range and the two trailing arguments are passed to ListExtensions without any
    * range check here.
    */
   public static int binarySearch(List list, Comparable element, int fromIndex, int toIndex, int defaultMask, Object marker) {
      return ListExtensions.binarySearch(list, element, fromIndex, toIndex, defaultMask, marker);
   }

   /**
    * A Collection argument resolves to the Collection overload above, which forwards to
    * IterableExtensions; only other Iterables arrive here and go to IterableConversions.
    */
   public static List toMutableList(Iterable iterable) {
      return IterableConversions.toMutableList(iterable);
   }

   public static IntegerRange asSequence(Collection collection) {
      return ListExtensions.asSequence(collection);
   }

   public static boolean addAll(Collection collection, Object[] elements) {
      return CollectionUtilsKt.addAllArray(collection, elements);
   }

   public static boolean retainAll(Collection collection, Iterable elements) {
      return kotlin.collections.CollectionsKt.retainAll(collection, elements);
   }
}
