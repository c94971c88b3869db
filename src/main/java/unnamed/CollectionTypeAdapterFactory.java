/*
 * Builds JSON adapters for any Collection type. create resolves the element type, fetches an
 * adapter for it from the converter and obtains a constructor for the concrete collection. The
 * nested Adapter then reads a JSON array into a freshly built collection and writes a collection
 * back out as an array, element by element.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionTypeAdapterFactory implements ObjectAdapterFactory {
    private final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> JsonAdapter<T> create(Converter gson, TypeFactory<T> typeToken) {
        Type type = typeToken.getType();

        Class<? super T> rawType = typeToken.getRawType();
        // A null result tells the caller this factory does not handle the type, for example a Map
        // or a String.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        // For a List of String, for instance, the element type resolved here is String.
        Type elementType = Types.getCollectionElementType(type, rawType);
        JsonAdapter<?> elementTypeAdapter = gson.getAdapter(TypeFactory.get(elementType));
        Provider2 constructor = constructorConstructor.get(typeToken);


        @SuppressWarnings({"unchecked", "rawtypes"})
        // create() doesn't define a type parameter
        JsonAdapter<T> result = new Adapter(gson, elementType, elementTypeAdapter, constructor);
        return result;
    }

    private static final class Adapter<E> extends JsonAdapter<Collection<E>> {
        private final JsonAdapter<E> elementTypeAdapter;
        private final Provider2<? extends Collection<E>> constructor;

        public Adapter(Converter context, Type elementType,
                       JsonAdapter<E> elementTypeAdapter,
                       Provider2<? extends Collection<E>> constructor) {
            // Element reads and writes go through a runtime wrapper built from the declared
            // element type, not straight to the fetched adapter.
            this.elementTypeAdapter =
                    new RuntimeTypeAdapter<>(context, elementTypeAdapter, elementType);
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(ApiResponse2 in) throws IOException {
            // A JSON null yields a null collection, not an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            Collection<E> collection = constructor.get();
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementTypeAdapter.read(in);
                // add follows the collection's own rules, so a Set built by the constructor keeps
                // only one of any duplicate elements.
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection is written as JSON null, mirroring read.
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : collection) {
                elementTypeAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
