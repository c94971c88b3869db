/*
 * Fixed-size object array tied to a CoroutineContext; put and take share one cursor, so reset must
 * come between filling and reading. Neither checks bounds, so going past the size throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

final class ReusableBuffer {

    private final CoroutineContext owner;
    private Object[] buffer;
    private int pos;

    public ReusableBuffer(CoroutineContext owner, int size) {
        this.owner = owner;
        this.buffer = new Object[size];
    }

    public final void reset() {
        pos = 0;
    }

    public final Object take() {
        return buffer[pos++];
    }

    public final CoroutineContext getOwner() {
        return owner;
    }

    public final void put(Object queueOrException) {
        buffer[pos++] = queueOrException;
    }
}
