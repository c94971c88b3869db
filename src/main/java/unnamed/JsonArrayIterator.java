/*
 * Walks a JSONArray by index as a read-only iterator, returning the elements in order and refusing
 * removal.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONArray;

public final class JsonArrayIterator implements Iterator<Object>, ReadOnlyMarker {
    final JSONArray array;
    private int position;

    JsonArrayIterator(JSONArray array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return position < array.length();
    }

    @Override
    public Object next() {
        try {
            // The index advances before get runs; reading past the end makes JSONArray.get throw
            // JSONException, which rethrow passes on unwrapped.
            return array.get(position++);
        }
        catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Throws the given exception unchanged, also a checked one, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none.
        throw (T) thrown;
    }
}
