/*
 * Exposes a database Cursor as a read-only, closeable list. The size is the cursor's row count.
 * Iteration moves the cursor itself, and subclasses turn the current row into a value in readRow.
 * Every iterator moves the same shared cursor, so iterators used at the same time disturb each
 * other. close releases the cursor and must be called once reading is done.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CursorIterable<T> extends CloseableList<T>{
    private final Cursor cursor;

    public CursorIterable(final Cursor cursor) {
        super();

        Intrinsics.checkNotNullParameter(cursor, "cursor");
        this.cursor = cursor;
    }

    protected final Cursor getCursor() {
        return this.cursor;
    }

    public abstract T readRow(Cursor cursor);

    @Override
    public void close() {
        this.cursor.close();
    }

    @Override
    public Iterator<T> iterator() {
        final class CursorIterator implements Iterator<T>, KMappedMarker {
            /**
             * moveToFirst rewinds and also reports whether any row exists, so an empty cursor
             * gives an iterator whose hasNext is false from the start; each new iterator restarts
             * from the first row.
             */
            private boolean hasPendingRow = CursorIterable.this.getCursor().moveToFirst();

            CursorIterator() {
            }

            public boolean hasNext() {
                return this.hasPendingRow;
            }

            public T next() {
                T result;
                try {
                    result = CursorIterable.this.readRow(CursorIterable.this.getCursor());
                } finally {
                    // The advance sits in finally, so a readRow exception still moves the cursor
                    // past that row and hasNext reflects the row after it.
                    this.hasPendingRow = CursorIterable.this.getCursor().moveToNext();
                }

                return result;
            }

            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new CursorIterator();
    }

    @Override
    public int size() {
        return this.cursor.getCount();
    }
}
