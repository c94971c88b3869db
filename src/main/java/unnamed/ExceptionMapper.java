/*
 * Maps a throwable of type T to a pair of an integer and a string.
 */
package unnamed;

import android.util.Pair;

public interface ExceptionMapper<T extends Throwable> {
    Pair<Integer, String> map(T throwable);
}
