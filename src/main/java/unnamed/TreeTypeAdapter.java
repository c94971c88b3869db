/*
 * JSON adapter that converts a value through an element tree when a custom serializer or
 * deserializer is supplied, and otherwise passes that direction to a delegate adapter fetched
 * lazily from the converter. SingleTypeFactory, built by newFactory, decides which requested types
 * get such an adapter and passes itself along when the delegate is requested. The nested context
 * lets a custom deserializer parse sub-elements back through the converter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public final class TreeTypeAdapter<T> extends JsonAdapter<T> {

    private final Converter3<T> serializer;
    private final TypeDeserializer<T> deserializer;
    final Converter gson;
    private final TypeFactory<T> typeToken;
    private final ObjectAdapterFactory factory;
    private final GsonContext context = new GsonContext();
    private JsonAdapter<T> delegate;


    public TreeTypeAdapter(Converter3<T> serializer, TypeDeserializer<T> deserializer, Converter gson, TypeFactory<T> typeToken, ObjectAdapterFactory factory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        Converter3<T> serializer = this.serializer;
        // Each direction is handled on its own: without a serializer, writing goes to the delegate
        // even if a deserializer exists, and a null value is written directly without calling the
        // serializer.
        if (serializer == null) {
            this.getDelegate().write(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            JsonElement tree = serializer.convert(value, typeToken.getType(), context);
            JsonStreams.write(tree, out);
        }
    }

    @Override
    public T read(ApiContext in) throws IOException {
        if (deserializer == null) {
            return this.getDelegate().read(in);
        }

        JsonElement value = JsonStreams.parse(in);
        // A JSON null becomes null without calling the deserializer.
        if (value.isJsonNull()) {
            return null;
        }
        return deserializer.deserialize(value, typeToken.getType(), context);
    }

    private JsonAdapter<T> getDelegate() {
        final JsonAdapter<T> delegate = this.delegate;
        // Looked up on first use and then cached in the field, so later calls reuse the same
        // delegate.
        return delegate != null ? delegate : (this.delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken));
    }

    public static ObjectAdapterFactory newFactory(final TypeFactory<?> exactType, final Object typeAdapter) {
        // True when the token's type is itself a Class rather than a parameterized type, which
        // lets create also match requests whose raw type is that class.
        final boolean matchRawType = exactType.getType() == exactType.getRawType();
        return new SingleTypeFactory(typeAdapter, exactType, matchRawType, null);
    }

    private final class GsonContext implements SerializationContext, Deserializer {
        GsonContext() {
        }

        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) throws BaseException {
            return gson.fromJson(json, typeOfT);
        }
    }

    private static final class SingleTypeFactory implements ObjectAdapterFactory {

        private final TypeFactory<?> typeToken;

        private final boolean exactMatch;

        private final Class<?> rawType;

        private final Converter3<?> serializer;

        private final TypeDeserializer<?> deserializer;

        SingleTypeFactory(Object typeAdapter, TypeFactory<?> type, boolean matchRawType, Class<?> rawType) {
            serializer = typeAdapter instanceof Converter3 ? (Converter3<?>) typeAdapter : null;
            deserializer = typeAdapter instanceof TypeDeserializer ? (TypeDeserializer<?>) typeAdapter : null;
            // typeAdapter must implement at least one of the two interfaces, otherwise
            // construction fails.
            Preconditions.checkArgument(serializer != null || deserializer != null);

            this.typeToken = type;
            this.exactMatch = matchRawType;
            this.rawType = rawType;
        }

        @Override
        public <T> JsonAdapter<T> create(Converter gson, TypeFactory<T> type) {
            // With a token, a type matches when it equals the token or, with exact matching on,
            // when the token's type is the requested raw class; without a token, any type
            // assignable to rawType matches. Non-matching types get null.
            boolean b = typeToken != null && (typeToken.equals(type) || exactMatch && typeToken.getType() == type.getRawType());

            if (!(typeToken != null ? b : rawType.isAssignableFrom(type.getRawType()))) {
                return null;
            }

            return new TreeTypeAdapter<>((Converter3<T>) serializer, (TypeDeserializer<T>) deserializer, gson, type, this);
        }
    }
}
