/*
 * Converts values whose declared type is plain Object to and from JSON. FACTORY hands out this
 * adapter only when the requested raw type is exactly Object. Writing delegates to the adapter the
 * converter holds for the value's runtime class, so output follows the real type of the value.
 * Reading ignores types and builds plain Java structures from the token stream, recursing into
 * arrays and objects so any nesting depth becomes nested lists and maps.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends JsonAdapter<Object> {
    public static final ObjectAdapterFactory FACTORY = new ObjectAdapterFactory() {
        @Override
        public <T> JsonAdapter<T> create(Converter converter, TypeFactory<T> type) {
            // Only the exact Object class matches; every other type, subclasses included, gets
            // null from this factory.
            if ((type).getRawType() == Object.class) {
                return (JsonAdapter<T>) new ObjectTypeAdapter(converter);
            }
            return null;
        }
    };
    private final Converter gson;

    ObjectTypeAdapter(Converter converter) {
        this.gson = converter;
    }

    @Override
    public void write(JsonOutput writer, Object value) throws IOException {
        if (value == null) {
            writer.writeNull();
            return;
        }
        // Looks up by runtime class rather than declared type, so a String held as an Object is
        // written by whatever adapter the converter has for String.
        JsonAdapter typeAdapter = this.gson.getAdapter(value.getClass());
        // A plain Object has no fields, so it is written as an empty JSON object
        if (typeAdapter instanceof ObjectTypeAdapter) {
            writer.beginObject();
            writer.endObject();
            return;
        }
        typeAdapter.write(writer, value);
    }

    @Override
    public Object read(ApiResponse2 in) throws IOException {
        JsonTokenType peek = in.peek();
        switch (peek) {
            case BEGIN_ARRAY:
                List<Object> res = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    // Each element is read by a recursive call, so nested arrays become nested
                    // lists.
                    res.add(read(in));
                }
                in.endArray();
                return res;

            case BEGIN_OBJECT:
                Map<String, Object> res2 = new OrderedMap<String, Object>();
                in.beginObject();
                while (in.hasNext()) {
                    // A repeated name replaces the earlier value, following the Map put contract.
                    res2.put(in.nextName(), read(in));
                }
                in.endObject();
                return res2;

            case STRING:
                return in.nextString();

            case NUMBER:
                return in.nextNumber();

            case BOOLEAN:
                return in.nextBoolean();

            case NULL:
                in.nextNull();
                return null;

            // Any other token type fails with an IllegalStateException that carries no message.
            default:
                throw new IllegalStateException();
        }
    }
}
