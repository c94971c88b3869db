/*
 * Bounded single-producer, single-consumer queue stored in a power-of-two AtomicReferenceArray.
 * offer writes at producerIndex and poll reads at consumerIndex, both masked into the array; a
 * null slot means free, so null elements are refused. The producer stores the element before
 * advancing its index, and the consumer advances its index before clearing the slot, both through
 * lazySet. producerLimit lets the producer skip the full-queue check until it reaches an index
 * that an earlier look-ahead probe found free.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscQueue<E> extends AtomicReferenceArray<E> implements PollableQueue<E> {
    /**
     * Upper bound on the look-ahead distance, read from a system property with a default of 4096.
     */
    private static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    final AtomicLong consumerIndex;
    final int lookAheadStep;
    final int mask;
    final AtomicLong producerIndex;
    /**
     * Producer-side bound: slots at indices below it are known to be free, so offer needs no probe
     * there.
     */
    long producerLimit;

    public SpscQueue(int size) {
        // A power-of-two length lets masking with length() - 1 replace a modulo.
        super(Pow2.roundToPowerOfTwo(size));
        AtomicLong atomicLong = new AtomicLong();
        this.producerIndex = atomicLong;
        this.mask = length() - 1;
        this.consumerIndex = new AtomicLong();
        // The step is derived from the requested size, not the rounded capacity, so a size of 10
        // gives a step of 2.
        this.lookAheadStep = Math.min(size / 4, MAX_LOOKAHEAD_STEP.intValue());
    }

    void setProducerIndex(long newValue) {
        this.producerIndex.lazySet(newValue);
    }

    void setConsumerIndex(long newValue) {
        this.consumerIndex.lazySet(newValue);
    }

    @Override
    public void clear() {
        // Polls until a poll returns null and the indices agree, so it acts as the consumer.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override
    public boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }

    int indexOf(long index) {
        // The int cast keeps the low 32 bits, which is all the mask can use.
        return this.mask & ((int) index);
    }

    int calcIndex(long index, int mask) {
        return mask & ((int) index);
    }

    void setElement(int offset, E element) {
        lazySet(offset, element);
    }

    E elementAt(int index) {
        return get(index);
    }

    @Override
    public boolean offer(E e) {
        Objects.requireNonNull(e, "Null is not a valid element");
        int mask = this.mask;
        long index = this.producerIndex.get();
        int seqOffset = calcIndex(index, mask);
        // Past the limit, the producer probes the slot lookAheadStep ahead; if it is free, the
        // slots before it are free too, because the consumer empties slots in order, so the limit
        // moves there.
        if (index >= this.producerLimit) {
            long pIndex = this.lookAheadStep + index;
            int lookAheadElementOffset = calcIndex(pIndex, mask);
            if (elementAt(lookAheadElementOffset) == null) {
                this.producerLimit = pIndex;
            } else if (elementAt(seqOffset) != null) {
                // The current slot still holds an unconsumed element, so the queue is full.
                return false;
            }
        }
        // poll finds elements by their non-null slot, so the element is in place before the index
        // moves.
        setElement(seqOffset, e);
        setProducerIndex(index + 1);
        return true;
    }

    @Override
    public E poll() {
        long index = this.consumerIndex.get();
        int offset = indexOf(index);
        E e = elementAt(offset);
        if (e == null) {
            return null;
        }
        // The index advances before the slot is nulled, and the producer treats the slot as free
        // only once it is null.
        setConsumerIndex(index + 1);
        setElement(offset, null);
        return e;
    }
}
