package unnamed;
import androidx.collection.ArrayMap.MapIterator;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Read-only iterator over a JSONObject's entries, driven by an iterator of its keys.
 */
public final class JsonObjectIterator implements Iterator<Map.Entry<? extends String, ? extends Object>>, MapIterator {
    final Iterator<String> iterator;
    final JSONObject jsonObject;

    JsonObjectIterator(Iterator<String> it, JSONObject jsonObject) {
        this.iterator = it;
        this.jsonObject = jsonObject;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }


    @Override
    public void remove() {
        // Removal is never supported.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override

    public Map.Entry<String, Object> next() {
        try {
            String key = this.iterator.next();
            // The value is fetched from the JSONObject at each step. A missing key makes get
            // throw, and that error is rethrown unchecked.
            return new JsonEntry(key, this.jsonObject.get(key));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception (such as JSONException) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
