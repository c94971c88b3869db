package unnamed

/**
 * FIFO ring buffer that doubles its capacity when full.
 * Use [addLast] and [removeFirst].
 */
internal open class RingBuffer<T : Any> {
    /**
     * Capacity starts at 16 and only ever doubles, so it stays a power of two and `and (size - 1)`
     * wraps an index.
     */
    private var elements = arrayOfNulls<Any>(16)

    /**
     * `head` is the index of the first element, `tail` the index after the last one.
     * The buffer is empty when both are equal.
     */
    private var head = 0
    private var tail = 0

    /**
     * Stores the element at `tail`. Grows the buffer capacity when full.
     */
    fun addLast(element: T) {
        // Insert element.
        elements[tail] = element

        // Increase tail.
        tail = (tail + 1) and (elements.size - 1)

        // Grow buffer if needed.
        if (tail == head) grow()
    }


    /**
     * Runs as soon as the last free slot is filled, because head == tail must keep meaning empty.
     */
    private fun grow() {
        // Double the capacity, moving the elements from head to the start.
        val oldElements = elements
        val newElements = arrayOfNulls<Any>(oldElements.size shl 1)
        // Example: size 16, head 5. Slots 5..15 move to 0..10, then slots 0..4 move to 11..15.
        // Head becomes 0 and tail 16, in a 32-slot array.
        oldElements.copyInto(newElements, 0, head, oldElements.size)
        oldElements.copyInto(newElements, oldElements.size - head, 0, head)
        elements = newElements
        head = 0
        tail = oldElements.size
    }

    /**
     * Removes the element at `head`. Returns null if there are no elements.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): T? {
        // No work if empty.
        if (head == tail) return null

        // Remove the element at the front, clear its reference.
        var oldElement: Any?

        elements[head].also {
            oldElement = it
            // Clearing the slot drops the buffer's reference to the removed element.
            elements[head] = null
        }

        // Move the head index up.
        head = (head + 1) and (elements.size - 1)
        return oldElement as T
    }

    fun isEmpty(): Boolean {
        return head == tail
    }
}
