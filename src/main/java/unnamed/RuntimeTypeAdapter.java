/*
 * Wraps a Gson delegate adapter so that, when writing, it can switch to the adapter for a value's
 * runtime class if the declared type is a plain class or a type variable. Reading always goes to
 * the delegate.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
   private final Gson gson;
   private final TypeAdapter<T> delegate;
   private final Type declaredType;

   RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
      this.gson = gson;
      this.delegate = delegate;
      this.declaredType = declaredType;
   }

   /**
    * For a non-null value declared as a Class or TypeVariable, returns value.getClass(). For null,
    * or for any other Type such as a parameterized one, returns the declared type. For example,
    * declared Number with an Integer value gives Integer.
    */
   private Type chooseRuntimeType(Type type, Object value) {
      Type chosen = type;
      if (value != null) {
         if (!(type instanceof Class)) {
            chosen = type;
            if (!(type instanceof TypeVariable)) {
               chosen = type;
               if (type != Object.class) {
                  return type;
               }
            }
         }

         chosen = value.getClass();
      }

      return (Type)chosen;
   }

   @Override
   public T read(JsonReader reader) throws IOException {
      return this.delegate.read(reader);
   }

   @Override
   public void write(JsonWriter writer, T value) throws IOException {
      TypeAdapter adapter = this.delegate;
      Type runtimeType = this.chooseRuntimeType(this.declaredType, value);
      if (runtimeType != this.declaredType) {
         TypeAdapter runtimeAdapter = this.gson.getAdapter(TypeToken.get(runtimeType));
         adapter = runtimeAdapter;
         // If the runtime adapter is reflective but the delegate is not, the delegate is kept.
         if (runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
            adapter = runtimeAdapter;
            if (!(this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
               adapter = this.delegate;
            }
         }
      }

      adapter.write(writer, value);
   }
}
