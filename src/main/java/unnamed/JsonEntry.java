package unnamed;
import androidx.collection.ArrayMap.MapIterator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Immutable map entry. The key must not be null; the value may be null.
 */
public final class JsonEntry implements Map.Entry<String, Object>, MapIterator {

    private final String key;

    private final Object value;

    JsonEntry(String str, Object obj) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.key = str;
        this.value = obj;
    }

    @Override

    public Object getValue() {
        return this.value;
    }

    @Override

    public String getKey() {
        return this.key;
    }


    @Override
    public Object setValue(Object obj) {
        // Entries are read-only, so this always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
