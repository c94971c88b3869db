/*
 * Base for iterators whose subclasses implement computeNext, which returns the next element or
 * calls endOfData. hasNext computes and caches one element ahead, and next hands that element out
 * and resets the state so the following hasNext computes again. The state moves from NOT_READY to
 * READY and back until it reaches DONE. remove is unsupported.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

abstract class PrefetchingIterator<T extends Object> implements Iterator<T> {
    private PrefetchingIterator.State state = PrefetchingIterator.State.NOT_READY;
    @CheckForNull
    private T nextValue;

    protected PrefetchingIterator() {
    }

    @CheckForNull
    protected abstract T computeNext();

    @CheckForNull
    @CanIgnoreReturnValue
    protected final T endOfData() {
        this.state = PrefetchingIterator.State.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        // FAILED remains set only when computeNext threw partway through, and this check then
        // rejects further use.
        Preconditions3.checkState(this.state != PrefetchingIterator.State.FAILED);
        switch(this.state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
                return this.tryToComputeNext();
        }
    }

    private boolean tryToComputeNext() {
        // Setting FAILED before the call leaves the iterator marked broken if computeNext throws.
        this.state = PrefetchingIterator.State.FAILED;
        this.nextValue = this.computeNext();
        // A call to endOfData inside computeNext sets DONE, and the null it returned is ignored
        // because hasNext reports false.
        if (this.state != PrefetchingIterator.State.DONE) {
            this.state = PrefetchingIterator.State.READY;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final T next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            this.state = PrefetchingIterator.State.NOT_READY;
            T result = (T) NullableHelper.passThrough(this.nextValue);
            // Clearing nextValue drops this iterator's reference to the element it has handed out.
            this.nextValue = null;
            return result;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    private enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED;

        State() {
        }
    }
}
