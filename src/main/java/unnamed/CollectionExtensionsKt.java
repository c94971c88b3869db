/*
 * Static helpers over Java and Kotlin collection types: iteration that keeps going after an
 * element throws, string joining with a per-thread reusable builder, key-set comparison, list
 * copying or reuse, removal by predicate, and extraction of values from a SimpleArrayMap. The only
 * shared state is the thread-local builder used by joinToString, and the only call between these
 * methods is the default-argument bridge forwarding to joinToString.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CollectionExtensionsKt {
    // One builder per thread, reused by joinToString
    private static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder();
        }
    };

    /**
     * Runs block on every element; a throw from one element goes to onError, or is swallowed when
     * onError is null, and the loop continues with the next element.
     */
    public static final <T> void forEachCatching(Iterable<? extends T> $this$forEachCatching, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> block) {
        Iterable<? extends T> $this$forEach$iv = $this$forEachCatching;
        for (T element$iv : $this$forEach$iv) {
            try {
                block.invoke(element$iv);
            } catch (Throwable ex) {
                if (onError != null) {
                    onError.invoke(ex);
                }
            }
        }
    }

    public static final <E> String joinToString(Collection<? extends E> $this$joinToString, String separator, Function1<? super E, ? extends Object> transform) {
        if ($this$joinToString.isEmpty()) {
            return "";
        }
        Object obj = builderCache.get();
        StringBuilder sb = (StringBuilder) obj;
        // Clearing the length drops text left in the builder by the previous call on this thread.
        sb.setLength(0);
        for (E item : $this$joinToString) {
            E element = item;
            if (transform != null) {
                Object invoke = transform.invoke(element);
                // A null transform result keeps the original element instead of appending "null".
                if (invoke != null) {
                    element = (E) invoke;
                }
            }
            // Integer and Long use the primitive append overloads; anything else goes through
            // append(Object), so a null element prints as "null".
            if (element instanceof Integer) {
                sb.append(((Number) element).intValue());
            } else if (element instanceof Long) {
                sb.append(((Number) element).longValue());
            } else {
                sb.append(element);
            }
            sb.append(separator);
        }
        // Every element is followed by a separator, so trimming one separator length drops the
        // trailing one: [1, 2] with ", " builds "1, 2, " and becomes "1, 2". The empty check above
        // keeps this from trimming an empty builder.
        sb.setLength(sb.length() - separator.length());
        return sb.toString();
    }

    // Default-argument bridge: bit 2 of the mask leaves transform unset
    public static String joinToString$default(Collection collection, String str, Function1 function1, int i, Object obj) {
        if ((i & 2) != 0) {
            function1 = null;
        }
        return joinToString(collection, str, function1);
    }

    /**
     * Equal sizes plus every key of this map present in the other means the key sets match; values
     * are ignored, so {a=1} and {a=9} give true.
     */
    public static final <K, V> boolean sameKeys(Map<K, ? extends V> $this$sameKeys, Map<K, ? extends V> map) {
        if ($this$sameKeys.size() != map.size()) {
            return false;
        }
        for (Map.Entry<K, ? extends V> entry : $this$sameKeys.entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
        }
        return true;
    }

    public static final <E> List<E> copyList(List<? extends E> $this$copyList) {
        ArrayList<E> arrayList = new ArrayList<>($this$copyList.size());
        arrayList.addAll($this$copyList);
        return arrayList;
    }

    public static final <T> ArrayList<T> toArrayList(Collection<? extends T> $this$toArrayList) {
        // An ArrayList is returned as is, so changes to the result also change the caller's list;
        // other collections are copied.
        ArrayList it = $this$toArrayList instanceof ArrayList ? (ArrayList) $this$toArrayList : null;
        return it == null ? new ArrayList<>($this$toArrayList) : it;
    }

    public static final <E> boolean removeMatching(Collection<E> $this$removeMatching, Function1<? super E, Boolean> filter) {
        boolean updated = false;
        Iterator<E> it = $this$removeMatching.iterator();
        while (it.hasNext()) {
            // Removing through the iterator avoids ConcurrentModificationException; the result is
            // true once any element was removed.
            if (filter.invoke(it.next()).booleanValue()) {
                it.remove();
                updated = true;
            }
        }
        return updated;
    }

    public static final <K, V> List<V> valuesList(SimpleArrayMap<K, V> $this$valuesList) {
        if ($this$valuesList.isEmpty()) {
            return new ArrayList<>();
        }
        List<V> answer = new ArrayList<>($this$valuesList.size());
        int size = $this$valuesList.size();
        // Values are collected in the map's index order.
        for (int i = 0; i < size; i++) {
            answer.add($this$valuesList.valueAt(i));
        }
        return answer;
    }
}
