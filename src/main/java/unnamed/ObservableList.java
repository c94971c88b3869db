/*
 * Keeps items in a public ItemList and wraps each mutation in notifications inherited from
 * ListDataSet. Each change fires a pre-notification before the mutation and a post-notification
 * after it. Whole-list changes use data-set notifications, and positional changes use item or
 * range notifications with the affected index.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public class ObservableList<T> extends ListDataSet<T> {
    /**
     * Is the live backing list; changing it directly sends no notifications.
     */
    public final ItemList<T> items = new ItemList<>();

    @Override
    public void clear() {
        // Clearing counts as a whole-set change, not per-item removals.
        notifyDataSetPreChanged();
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void add(T value) {
        // Appends by inserting at the current size, so observers get the index of the new last
        // item.
        add(items.size(), value);
    }

    @Override
    public int indexOf(T object) {
        // Uses each element's equals; the first match wins, and -1 means no match.
        for (int i = 0; i < this.items.size(); i++) {
            if (items.get(i).equals(object)) return i;
        }

        return -1;
    }

    public void insertAll(int index, List<T> listValue) {
        // Index and count are taken before the insert, so both notifications name the same range.
        // Adding 3 items at index 2 reports range 2..4.
        notifyItemRangePreInserted2(index, listValue.size());
        items.addAll(index, listValue);
        notifyItemRangeInserted2(index, listValue.size());
    }

    @Override
    public T get(int i) {
        // An out-of-range index returns null instead of throwing.
        if (i < 0 || i >= items.size()) return null;
        return items.get(i);
    }

    @Override
    public List<T> getItems() {
        // Returns the live list, not a copy.
        return items;
    }

    @Override
    public void setList(List<? extends T> newItems) {
        notifyDataSetPreChanged();

        items.clear();
        // A null argument leaves the list empty, after the same pair of notifications.
        if (newItems != null) {
            items.addAll(newItems);
        }

        notifyDataSetChanged();
    }

    @Override
    public int size() {
        return items.size();
    }

    public void removeIf(Function1<? super T, Boolean> predicate) {
        // Removes only the first element matching the predicate; later matches stay.
        int index = ListUtils.INSTANCE.indexOfFirst(
                items,
                predicate
        );
        if (index >= 0) {
            notifyItemPreRemoved2(index);
            items.remove(index);
            notifyItemRemoved2(index);
        }
    }

    @Override
    public void addAll(List<T> list) {
        insertAll(items.size(), list);
    }

    @Override
    public void add(int position, T object) {
        notifyItemPreInserted2(position);
        items.add(position, object);
        notifyItemInserted2(position);
    }

    public static final class ItemList<T> extends ArrayList<T> {
    }
}
