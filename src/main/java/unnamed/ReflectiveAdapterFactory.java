/*
 * Reflective adapter factory in the Gson style. For any non-primitive class it maps JSON names to
 * bound fields collected from the class and its superclasses, and returns an adapter that writes
 * and reads objects through them. getBoundFields walks the hierarchy up to Object and resolves
 * generic field types at each level. createBoundField picks an adapter for each field.
 * ReflectiveAdapter iterates the map when writing and looks names up when reading. The excluder
 * decides, per field and direction, whether the field takes part.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveAdapterFactory implements ObjectAdapterFactory {
    private final ReflectionAccessor accessor = ReflectionAccessor.getInstance();
    private final ConstructorConstructor constructorConstructor;
    private final FieldNamingStrategy fieldNamingStrategy;
    private final Excluder excluder;
    private final JsonAdapterFactory jsonAdapterFactory;

    public ReflectiveAdapterFactory(ConstructorConstructor constructorConstructor,
                                    FieldNamingStrategy fieldNamingStrategy, Excluder excluder, JsonAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    /**
     * Returns true when the field is kept for the direction: neither its type nor the field itself
     * is excluded. equalType carries the serialize flag.
     */
    static boolean excludeField(Field field, boolean equalType, Excluder excluder) {
        return !excluder.excludeClass(field.getType(), equalType) && !excluder.excludeField(field, equalType);
    }

    private Map<String, BoundField> getBoundFields(Gson context, TypeFactory<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        // Interfaces yield an empty map without any fields being walked.
        if (raw.isInterface()) {
            return result;
        }

        Type originalType = type.getType();
        TypeFactory<?> declaredType = type;
        // declaredType is re-resolved at each level, so superclass type variables bind to the
        // subclass's arguments; e.g. a field T in Base<T> resolves to String for Sub extends
        // Base<String>.
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = isIncludedField(field, true);
                boolean deserialize = isIncludedField(field, false);
                // Fields excluded in both directions are skipped and never made accessible.
                if (!serialize && !deserialize) {
                    continue;
                }
                accessor.makeAccessible(field);
                Type fieldType = Companion.resolve(declaredType.getType(), raw, field.getGenericType());
                List<String> fieldNames = getFieldNames(field);
                BoundField previous = null;
                // Each name, primary first, gets its own bound field for reading, but only the
                // first may serialize, so alternates are accepted on input and never written.
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    if (i != 0) serialize = false; // only serialize the default name
                    BoundField boundField = createBoundField(context, field, name,
                            TypeFactory.get(fieldType), serialize, deserialize);
                    BoundField replaced = result.put(name, boundField);
                    // previous keeps the first entry that this field's names displaced; e.g. if a
                    // subclass and its superclass both declare a field named id, the superclass
                    // pass throws.
                    if (previous == null) previous = replaced;
                }
                if (previous != null) {
                    throw new IllegalArgumentException(originalType + " declares multiple JSON fields named " + previous.fieldName);
                }
            }
            // Moves up one level by resolving the generic superclass against the current declared
            // type.
            declaredType = TypeFactory.get(Companion.resolve(declaredType.getType(), raw, raw.getGenericSuperclass()));
            raw = declaredType.getRawType();
        }
        return result;
    }

    private BoundField createBoundField(
            final Gson context, final Field field, final String name,
            final TypeFactory<?> fieldType, boolean serialize, boolean deserialize) {
        // Recorded so that readField never sets a primitive field to null.
        final boolean isPrimitive = PrimitiveCheck.isPrimitive(fieldType.getRawType());


        TypeAdapterBinding annotation = field.getAnnotation(TypeAdapterBinding.class);
        TypeAdapter<?> mapped = null;
        // A TypeAdapterBinding annotation can supply a field-specific adapter; if none results,
        // the Gson context's adapter for the field type is used.
        if (annotation != null) {
            mapped = jsonAdapterFactory.getTypeAdapter(constructorConstructor,
                    context, fieldType, annotation);
        }
        // Remembered so that writeField uses an annotation adapter as is and wraps a context
        // adapter with the declared type for runtime-type handling.
        final boolean jsonAdapterPresent = mapped != null;
        if (mapped == null) mapped = context.getAdapter(fieldType);

        final TypeAdapter<?> typeAdapter = mapped;
        return new BoundField(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override public boolean isWritten(Object value) throws IOException, IllegalAccessException {
                boolean isWritten = false;
                // Names with serialize off, such as alternates, are never written; a null field
                // value still passes and is written.
                if(serialized) {
                    // a field that holds the object itself is skipped
                    isWritten = field.get(value) != value;
                }
                return isWritten;
            }

            @SuppressWarnings({"unchecked", "rawtypes"}) // the type adapter and field type always agree
            @Override void writeField(JsonWriter writer, Object value)
                    throws IOException, IllegalAccessException {
                Object fieldValue = field.get(value);
                TypeAdapter t = jsonAdapterPresent ? typeAdapter
                        : new TypeAdapterRuntimeTypeWrapper(context, typeAdapter, fieldType.getType());
                t.write(writer, fieldValue);
            }

            @Override void readField(ApiResponse2 readerValue, Object value)
                    throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.read(readerValue);
                // A JSON null read into a primitive field leaves the field at its constructed
                // value; reference fields do take null.
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }
        };
    }

    private List<String> getFieldNames(Field f) {
        SerializedName annotation = f.getAnnotation(SerializedName.class);
        if (annotation == null) {
            String name = fieldNamingStrategy.translateName(f);
            return Collections.singletonList(name);
        }

        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }

        List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeFactory<T> type) {
        Class<? super T> raw = type.getRawType();

        // isAssignableFrom is false for primitive classes such as int.class, so no adapter is made
        // for them.
        if (!Object.class.isAssignableFrom(raw)) {
            return null; // it's a primitive!
        }

        // The constructor provider is looked up once here and then used for every read.
        Provider2<T> constructor = constructorConstructor.get(type);
        return new ReflectiveAdapter<T>(constructor, getBoundFields(gson, type, raw));
    }

    public boolean isIncludedField(Field f, boolean serialize) {
        return excludeField(f, serialize, excluder);
    }

    /**
     * fieldName is the JSON name this entry answers to, which can differ from the Java field's
     * name.
     */
    abstract static class BoundField {
        final String fieldName;
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.fieldName = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }
        abstract boolean isWritten(Object value) throws IOException, IllegalAccessException;
        abstract void writeField(JsonWriter writer, Object value)
                throws IOException, IllegalAccessException;
        abstract void readField(ApiResponse2 reader, Object value)
                throws IOException, IllegalAccessException;
    }

    public static final class ReflectiveAdapter<T> extends TypeAdapter<T> {
        private final Provider2<T> constructor;
        private final Map<String, BoundField> boundFields;

        ReflectiveAdapter(Provider2<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            try {
                // Output follows map insertion order: subclass fields before superclass fields,
                // and within a class the order getDeclaredFields returns.
                for (BoundField boundField : boundFields.values()) {
                    if (boundField.isWritten(value)) {
                        out.name(boundField.fieldName);
                        boundField.writeField(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                // Fields were made accessible in getBoundFields, so an access failure is treated
                // as impossible.
                throw new AssertionError(e);
            }
            out.endObject();
        }

        @Override public T read(ApiResponse2 in) throws IOException {
            // A JSON null yields null without an instance being constructed.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            T instance = constructor.get();

            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    BoundField field = boundFields.get(name);
                    // Unknown keys and fields with deserialize off are skipped; if a key repeats,
                    // or a name and its alternate both appear, the later value wins.
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.readField(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // Reader state errors are surfaced as JsonSyntaxException.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }
    }
}
