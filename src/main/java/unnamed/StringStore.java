/*
 * Key-value string storage with a default putOrRemove that writes a non-null value and deletes the
 * key when the value is null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public interface StringStore {
   void save(String key, String value);

   void put(String key, String value);

   void remove(String key);

   String get(String key);

   public static final class DefaultImpls {
      public static void putOrRemove(StringStore this_, String key, String value) {
         Intrinsics.checkNotNullParameter(key, "key");
         // result stays null only when value is null, which sends that case to remove.
         Unit result = (Unit)null;
         if (value != null) {
            this_.put(key, value);
            result = Unit.INSTANCE;
         }

         if (result == null) {
            this_.remove(key);
         }

      }
   }
}
