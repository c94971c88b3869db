package unnamed;

import java.io.Serializable;

/**
 * A mutable holder for a value of type T.
 */
public final class ObjectRef<T> implements Serializable {
   /**
    * Stays null until assigned, and toString then returns "null".
    */
   public T value;

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
