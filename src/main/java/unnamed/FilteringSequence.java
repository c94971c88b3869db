/*
 * Filters another sequence lazily: the iterator pulls source elements only when hasNext or next
 * needs one, and keeps each whose predicate result equals the inverted flag, so true keeps matches
 * and false keeps non-matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A sequence that yields the elements of another sequence whose predicate result equals the given flag.
 */
public final class FilteringSequence<T> implements Sequence<T> {
  private final Sequence<T> sequence;
  private final boolean inverted;
  private final Function1<T, Boolean> predicate;

  public FilteringSequence(
      Sequence<? extends T> sequence,
      boolean inverted,
      Function1<? super T, Boolean> predicate) {
    Intrinsics.checkNotNullParameter(sequence, "sequence");
    Intrinsics.checkNotNullParameter(predicate, "predicate");
    this.sequence = (Sequence<T>) sequence;
    this.inverted = inverted;
    this.predicate = (Function1<T, Boolean>) predicate;
  }

  @Override
  public Iterator<T> iterator() {
    return new Iterator<T>() {
      private final Iterator<T> iterator = sequence.iterator();

      // -1 means no lookup yet, 1 means nextItem holds the next kept element, 0 means the source
      // is exhausted.
      private int state = -1;
      private T nextItem;

      private void advance() {
        while (iterator.hasNext()) {
          T item = iterator.next();
          if (predicate.invoke(item) == inverted) {
            nextItem = item;
            state = 1;
            return;
          }
        }
        state = 0;
      }

      @Override
      public boolean hasNext() {
        if (state == -1) {
          advance();
        }
        return state == 1;
      }

      @Override
      public T next() {
        if (state == -1) {
          advance();
        }
        if (state == 0) {
          throw new NoSuchElementException();
        }
        T item = nextItem;
        // Clearing nextItem drops the reference, and resetting state to -1 makes the next call
        // search again, so repeated hasNext calls without next never skip an element.
        nextItem = null;
        state = -1;
        return item;
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
    };
  }
}
