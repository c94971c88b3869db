/*
 * Iterator over primitive longs with advance, read and peek operations; EMPTY has no elements and
 * throws NoSuchElementException from both readers.
 */
package unnamed;

import java.util.NoSuchElementException;

public interface LongIterator {
    long nextLong();

    boolean next();

    long peekLong();

    LongIterator EMPTY = new LongIterator() {
        @Override
        public long nextLong() {
            throw new NoSuchElementException();
        }

        @Override
        public boolean next() {
            return false;
        }

        @Override
        public long peekLong() {
            throw new NoSuchElementException();
        }
    };
}
