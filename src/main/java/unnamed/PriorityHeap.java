/*
 * Keeps elements in an array-backed binary min-heap ordered by compareTo, with the smallest
 * element at slot 0. Each element stores its heap and its slot index, and swap keeps those indexes
 * in step with the elements' positions, so remove can delete any element without searching. offer
 * appends an element and sifts it up; removeAt swaps the target with the last element, shrinks the
 * size and sifts the moved element up or down. peekAtomic, poll and remove lock on the heap, while
 * offer, peek and removeAt do not lock on their own.
 */
package unnamed;

import java.util.Arrays;

public class PriorityHeap<T extends HeapElement & Comparable<? super T>> {

    /**
     * Volatile so size() and isEmpty() read a current value without taking the lock.
     */
    private volatile int _size = 0;
    /**
     * Allocated lazily by ensureCapacity; removeAt nulls each slot it frees.
     */
    private T[] heap;

    private final void siftUp(int i0) {
        int i = i0;
        while (i > 0) {
            Object[] it = this.heap;
            Intrinsics.checkNotNull(it);
            // The parent of slot i is (i - 1) / 2, so slots 5 and 6 both have parent 2. The loop
            // stops once the parent is not larger, so equal elements are never swapped.
            int j = (i - 1) / 2;
            HeapElement parent = (HeapElement) it[j];
            Intrinsics.checkNotNull(parent);
            HeapElement current = (HeapElement) it[i];
            Intrinsics.checkNotNull(current);
            if (((Comparable) parent).compareTo(current) <= 0) {
                break;
            }

            this.swap(i, j);
            i = j;
        }
    }

    private final void siftDown(int i0) {
        int i = i0;
        while (2 * i + 1 < this.size()) {
            Object[] it = this.heap;
            Intrinsics.checkNotNull(it);
            int j = 2 * i + 1;
            // Moves to the right child only when it is strictly smaller, so on a tie the left
            // child at 2i + 1 is used.
            if (j + 1 < this.size()) {
                HeapElement rightChild = (HeapElement) it[j + 1];
                Intrinsics.checkNotNull(rightChild);
                Comparable rightComparable = (Comparable) rightChild;
                HeapElement leftChild = (HeapElement) it[j];
                Intrinsics.checkNotNull(leftChild);
                if (rightComparable.compareTo(leftChild) < 0) {
                    ++j;
                }
            }

            HeapElement current = (HeapElement) it[i];
            Intrinsics.checkNotNull(current);
            Comparable currentComparable = (Comparable) current;
            HeapElement child = (HeapElement) it[j];
            Intrinsics.checkNotNull(child);
            // Stops once the current element is no larger than its smaller child, which restores
            // heap order below this point.
            if (currentComparable.compareTo(child) <= 0) {
                break;
            }

            this.swap(i, j);
            i = j;
        }

    }

    private final void swap(int index1, int index2) {
        Object[] allocatedHeap = this.heap;
        Intrinsics.checkNotNull(allocatedHeap);
        HeapElement element2 = (HeapElement) allocatedHeap[index2];
        Intrinsics.checkNotNull(element2);
        HeapElement element1 = (HeapElement) allocatedHeap[index1];
        Intrinsics.checkNotNull(element1);
        allocatedHeap[index1] = element2;
        allocatedHeap[index2] = element1;
        // Each moved element gets its new slot at once, so a stored index always names its real
        // position.
        element2.setIndex(index1);
        element1.setIndex(index2);
    }

    private final void setSize(int value) {
        this._size = value;
    }

    private final T[] ensureCapacity() {
        HeapElement[] allocatedHeap = this.heap;
        if (allocatedHeap == null) {
            allocatedHeap = new HeapElement[4];
            this.heap = (T[]) allocatedHeap;
        } else if (this.size() >= allocatedHeap.length) {
            Object[] copiedHeap =
                Arrays
                    .copyOf(allocatedHeap, this.size() * 2);
            Intrinsics.checkNotNullExpressionValue(copiedHeap, "java.util.Arrays.copyOf(this, newSize)");
            allocatedHeap = (HeapElement[]) copiedHeap;
            this.heap = (T[]) allocatedHeap;
        }

        return (T[]) allocatedHeap;
    }

    public final int size() {
        return this._size;
    }

    public final boolean isEmpty() {
        return this.size() == 0;
    }

    public final T peekAtomic() {
        T element;
        synchronized (this) {
            element = this.peek();
        }
        return element;
    }

    public final T poll() {
        T it;
        synchronized (this) {
            T element;
            if (this.size() > 0) {
                element = this.removeAt(0);
            } else {
                element = null;
            }

            it = element;

        }

        return it;
    }

    public final T peek() {
        Object[] allocatedHeap = this.heap;
        // Reads slot 0 without checking size; because removeAt nulls freed slots, an emptied heap
        // yields null here.
        return allocatedHeap != null ? (T) (allocatedHeap[0]) : null;
    }

    public final void offer(T element) {

        element.setHeap(this);
        // Runs before the size grows, so when size equals the array length the array is doubled
        // first and slot last exists.
        Object heap = this.ensureCapacity();
        int last = this.size();
        this.setSize(last + 1);
        ((Object[]) heap)[last] = element;
        element.setIndex(last);
        this.siftUp(last);
    }

    public final boolean remove(T element) {
        synchronized (this) {
            boolean after;
            // Any non-null heap counts as membership, and the element is removed at the index it
            // stores.
            if (element.getHeap() != null) {
                this.removeAt(element.getIndex());
                after = true;
            } else {
                after = false;
            }
            return after;
        }
    }

    public final T removeAt(int index) {
        Object[] allocatedHeap = this.heap;
        Intrinsics.checkNotNull(allocatedHeap);
        this.setSize(this.size() - 1);
        // When the removed slot is the last one, nothing else moves and no reordering is needed.
        if (index < this.size()) {
            // Moves the target into the freed end slot and brings the former last element into the
            // target's slot.
            this.swap(index, this.size());
            int j = (index - 1) / 2;
            if (index > 0) {
                HeapElement current = (HeapElement) allocatedHeap[index];
                Intrinsics.checkNotNull(current);
                Comparable currentComparable = (Comparable) current;
                HeapElement parent = (HeapElement) allocatedHeap[j];
                Intrinsics.checkNotNull(parent);
                // The moved element can break heap order in only one direction. If it is smaller
                // than its parent it goes up; otherwise it sifts down. For example, with size 5
                // before the call, removeAt(1) swaps slots 1 and 4, then compares slot 1 with slot
                // 0.
                if (currentComparable.compareTo(parent) < 0) {
                    // After this one swap, sifting carries on upward from the parent slot.
                    this.swap(index, j);
                    this.siftUp(j);
                } else {
                    this.siftDown(index);
                }
            } else {
                this.siftDown(index);
            }
        }

        // After the swap the removed element sits at the old last slot, now index size. It is
        // detached from the heap, its index is set to -1 and the slot is cleared.
        HeapElement element = (HeapElement) allocatedHeap[this.size()];
        Intrinsics.checkNotNull(element);
        element.setHeap(null);
        element.setIndex(-1);
        allocatedHeap[this.size()] = null;
        return (T) element;
    }
}
