/*
 * Extension-style helpers that wrap lists, collections, arrays, single items and other iterables
 * in Query objects, then apply Query's map, where, cast or firstWhere. Lists become QueryRootList,
 * collections and arrays become IterableQuery, and a single item becomes SingleQuery. An iterable
 * that is already a Query is reused as it is. The map and filter helpers only choose the wrapper
 * and delegate the rest to the Query they create.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class SequenceUtilsKt2 {

    public static final <T> Query<T> listToSequence(List<? extends T> receiver) {
        return (Query)(new Query.QueryRootList(receiver));
    }

    public static final <TItem, TResult> Query<TResult> mapList(List<? extends TItem> receiver, Function1<? super TItem, ? extends TResult> selector) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        return listToSequence(receiver).map(selector);
    }

    public static final <TItem> Query<TItem> filterList(List<? extends TItem> receiver, Function1<? super TItem, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return SequenceUtilsKt2.<TItem>listToSequence(receiver).where(predicate);
    }

    public static final <T> Query<T> collectionToSequence(Collection<? extends T> receiver) {
        // The collection is used only as an Iterable, so every Collection type is wrapped the same
        // way.
        return (Query)(new Query.IterableQuery((Iterable)receiver));
    }

    public static final <TItem, TResult> Query<TResult> mapCollection(Collection<? extends TItem> receiver, Function1<? super TItem, ? extends TResult> selector) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        return collectionToSequence(receiver).map(selector);
    }

    /**
     * The array is wrapped through ArraysKt.asIterable rather than copied into a new list
     * here.
     */
    public static final <T> Query<T> arrayToSequence(T[] receiver) {
        return (Query)(new Query.IterableQuery((Iterable)kotlin.collections.ArraysKt.asIterable(receiver)));
    }

    public static final <TItem, TResult> Query<TResult> mapArray(TItem[] receiver, Function1<? super TItem, ? extends TResult> selector) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        return arrayToSequence(receiver).map(selector);
    }

    public static final <TItem> Query<TItem> filterArray(TItem[] receiver, Function1<? super TItem, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        return arrayToSequence(receiver).where(predicate);
    }

    /**
     * An existing Query is returned as is, so chaining does not add wrapper layers. Any other
     * iterable becomes an IterableQuery.
     */
    public static final <T> Query<T> toSequence(Iterable<? extends T> receiver) {
        // Returning an existing Query unchanged means calling mapIterable on a Query maps it
        // directly instead of wrapping it again.
        if (receiver instanceof Query) {
            return (Query)receiver;
        } else {
            Iterable source = receiver;
            return (Query)(new Query.IterableQuery(source));
        }
    }

    public static final <TItem, TResult> Query<TResult> mapIterable(Iterable<? extends TItem> receiver, Function1<? super TItem, ? extends TResult> selector) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        return toSequence(receiver).map(selector);
    }

    public static final <Item> Query<Item> filterNotNull(Query<Item> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // The shared NonNullPredicate drops null items through where, and cast is applied only to
        // the filtered query.
        return receiver.where((Function1)NonNullPredicate.INSTANCE).cast();
    }

    public static final <TItem> TItem findFirst(List<? extends TItem> receiver, Function1<? super TItem, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // Wraps the list in its QueryRootList form and returns whatever firstWhere yields for the
        // predicate, cast to TItem.
        return (TItem)listToSequence(receiver).firstWhere(predicate);
    }

    public static final <T> Query<T> sequenceOf(T item) {
        // Wraps one value in a SingleQuery so it can be chained with other Query operations.
        return (Query)(new Query.SingleQuery(item));
    }
}
