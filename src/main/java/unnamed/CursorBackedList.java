/*
 * Wraps a cursor-reading iterable so that grouping, reading the first row, listing, keying by a
 * long and hashing by a key each run the inherited logic and then close the instance, as Kotlin's
 * use does. readRow, called on the current row, turns that row into a T. count asks the cursor for
 * its row count and leaves it open.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each read goes through the cursor once and closes it afterwards,
 * whether the read succeeded or failed.
 */
public abstract class CursorBackedList<T> extends CursorIterable<T> {
    public CursorBackedList(Cursor cursor) {
        super(cursor);
        Intrinsics.checkNotNullParameter(cursor, "cursor");
    }

    @Override
    public LongSparseMap<ArrayList<T>> groupBy(Function1<? super T, Long> keySelector) {
        Intrinsics.checkNotNullParameter(keySelector, "keySelector");
        LongSparseMap<ArrayList<T>> result;
        try {
            result = super.groupBy(keySelector);
        } catch (Throwable th2) {
            // Rethrowing inside try/finally closes the instance while the original throwable still
            // propagates; closeFinally attaches any failure from close to it as suppressed rather
            // than replacing it.
            try {
                throw th2;
            } finally {
                CloseableKt.closeFinally(this, th2);
            }
        }
        // Success path: closeFinally with no cause closes normally, so a failure in close itself
        // reaches the caller.
        CloseableKt.closeFinally(this, null);
        return result;
    }

    @Override
    public T first() {
        T result;
        try {
            // moveToFirst returns false on an empty cursor, so an empty result gives null instead
            // of reading a row.
            result = this.getCursor().moveToFirst() ? this.readRow(this.getCursor()) : null;
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseableKt.closeFinally(this, th2);
            }
        }
        CloseableKt.closeFinally(this, null);
        return result;
    }

    @Override
    public List<T> toList() {
        List<T> result;
        try {
            // The inherited toList walks the rows; closing happens here only after it returns or
            // throws.
            result = super.toList();
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseableKt.closeFinally(this, th2);
            }
        }
        CloseableKt.closeFinally(this, null);
        return result;
    }

    @Override
    public LongSparseMap<T> associateBy(Function1<? super T, Long> keySelector) {
        Intrinsics.checkNotNullParameter(keySelector, "keySelector");
        LongSparseMap<T> result;
        try {
            // When keys repeat, the result is whatever the inherited associateBy keeps; this
            // override only adds the close.
            result = super.associateBy(keySelector);
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseableKt.closeFinally(this, th2);
            }
        }
        CloseableKt.closeFinally(this, null);
        return result;
    }

    @Override
    public <TKey> HashMap<TKey, T> toHashMap(Function1<? super T, ? extends TKey> keySelector) {
        Intrinsics.checkNotNullParameter(keySelector, "keySelector");
        HashMap<TKey, T> result;
        try {
            result = super.toHashMap(keySelector);
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseableKt.closeFinally(this, th2);
            }
        }
        CloseableKt.closeFinally(this, null);
        return result;
    }

    @Override
    public int count() {
        // Unlike the other reads, this does not close the cursor, so it can be called before one
        // of them.
        return this.getCursor().getCount();
    }
}
