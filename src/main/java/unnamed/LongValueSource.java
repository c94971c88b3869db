/*
 * Base class whose unset value is -1 unless a subclass overrides getUnsetValue.
 */
package unnamed;

public abstract class LongValueSource {
   public long getUnsetValue() {
      return -1L;
   }
}
