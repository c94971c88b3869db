/*
 * Pools fixed-size ByteChunk buffers. peek hands one out, push and add put chunks back on a stack
 * of free chunks, and clear drops surplus free chunks down to a byte target. Chunks preallocated
 * at construction slice one shared backing array and are never dropped by clear; chunks created
 * later each own a new array. Pool state is changed only under the instance monitor, and each
 * return calls notifyAll on it.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultAllocator implements NodeStack
{
    private final boolean trimOnReset;
    private final byte[] backingBuffer;

    /**
     * Stack of free chunks: slots below availableCount are non-null and the slots above are null.
     */
    private ByteChunk[] availableAllocations;
    private int availableCount;

    private final int allocationSize;
    /**
     * Number of chunks handed out and not yet returned.
     */
    private int allocatedCount;
    private int targetBufferSize;

    public DefaultAllocator(boolean trimOnReset, int allocationSize)
    {
        this(trimOnReset, allocationSize, 0);
    }

    public DefaultAllocator(boolean trimOnReset, int allocationSize, int initialAllocationCount)
    {
        Preconditions.checkArgument(allocationSize > 0);
        Preconditions.checkArgument(initialAllocationCount >= 0);

        this.trimOnReset = trimOnReset;
        this.allocationSize = allocationSize;
        availableCount = initialAllocationCount;
        availableAllocations = new ByteChunk[initialAllocationCount + 100];

        if (initialAllocationCount > 0)
        {
            this.backingBuffer = new byte[initialAllocationCount * allocationSize];

            for (int i = 0; i < initialAllocationCount; i++)
            {
                // Chunk i starts at offset i * allocationSize. With size 64 and 3 chunks, the
                // backing array is 192 bytes and the offsets are 0, 64 and 128.
                int allocationIndex = i * allocationSize;
                availableAllocations[i] = new ByteChunk(backingBuffer, allocationIndex);
            }
        } else
        {
            backingBuffer = null;
        }
    }

    @Override
    public synchronized ByteChunk peek()
    {
        allocatedCount++;

        final ByteChunk result;
        if (availableCount > 0)
        {
            int index = --availableCount;
            result = Preconditions.checkNotNull(availableAllocations[index]);
            availableAllocations[availableCount] = null;
        } else
        {
            result = new ByteChunk(new byte[allocationSize], 0);

            // Doubling once allocatedCount exceeds capacity keeps room to push back every
            // outstanding chunk.
            if (allocatedCount > availableAllocations.length)
            {
                availableAllocations = Arrays.copyOf(availableAllocations, availableAllocations.length * 2);
            }
        }

        return result;
    }

    @Override
    public synchronized void clear()
    {
        // Example: a 1000-byte target with 256-byte chunks needs 4 chunks; with 1 chunk
        // outstanding, at most 3 free chunks are kept.
        int targetAllocationCount = MathUtil.ceilDivide(targetBufferSize, allocationSize);

        int targetAvailableCount = Math.max(0, targetAllocationCount - allocatedCount);
        if (targetAvailableCount >= availableCount)
        {
            // We're already at or below the target.
            return;
        }

        // Sort the available allocations so that unused backing buffer blocks are at the beginning.
        if (backingBuffer != null)
        {
            int lowIndex = 0;
            int highIndex = availableCount - 1;
            // Two-pointer partition that moves free chunks slicing the backing array to the front,
            // so that only separately allocated chunks get dropped below.
            while (lowIndex <= highIndex)
            {
                ByteChunk lowAllocation = Preconditions.checkNotNull(availableAllocations[lowIndex]);
                if (lowAllocation.data == backingBuffer)
                {
                    lowIndex++;
                    continue;
                }

                ByteChunk highAllocation = Preconditions.checkNotNull(availableAllocations[highIndex]);
                if (highAllocation.data != backingBuffer)
                {
                    highIndex--;
                    continue;
                }

                // lowAllocation points at an external buffer. highAllocation points at a block in the backing buffer.
                // Swap them.
                availableAllocations[lowIndex] = highAllocation;
                availableAllocations[highIndex] = lowAllocation;
                highIndex--;
                lowIndex++;
            }

            // lowIndex points to the first block that's not in the backing buffer.
            targetAvailableCount = Math.max(targetAvailableCount, lowIndex);
            if (targetAvailableCount >= availableCount)
            {
                // We're already at or below the target.
                return;
            }
        }

        // Drop references to the slots we no longer need.
        Arrays.fill(availableAllocations, targetAvailableCount, availableCount, null);
        availableCount = targetAvailableCount;
    }

    /**
     * Byte size of one chunk, not a chunk count.
     */
    @Override
    public int size()
    {
        return allocationSize;
    }

    @Override
    public synchronized void push(ByteChunk source)
    {
        availableAllocations[availableCount++] = source;
        allocatedCount--;
        notifyAll();
    }

    /**
     * Walks the linked nodes through next(), returns each node's chunk to the stack, and notifies
     * once after the whole chain.
     */
    @Override
    public synchronized void add(final Node node)
    {
        Node next = null;
        for (Node slot = node; slot != null; slot = next)
        {
            next = slot.next();
            availableAllocations[availableCount++] = slot.getValue();
            allocatedCount--;
        }
        notifyAll();
    }

    public synchronized void reset()
    {
        // This trims only if the current target is above 0, because setTargetBufferSize trims only
        // on a decrease.
        if (trimOnReset)
        {
            setTargetBufferSize(0);
        }
    }

    public synchronized int getTotalBytesAllocated()
    {
        // Counts only outstanding chunks, not the free ones held in the pool.
        return allocatedCount * allocationSize;
    }

    /**
     * Sets the target buffer size in bytes. Lowering it trims currently unused allocations via {@link #clear}.
     *
     * @param targetBufferSize The target size in bytes of the buffer space to retain for future allocations.
     */
    public synchronized void setTargetBufferSize(int targetBufferSize)
    {
        boolean trimOnClear = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;

        if (trimOnClear)
        {
            clear();
        }
    }
}
