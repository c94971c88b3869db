/*
 * AutoValue type for two strings marked non-null; of builds the tq implementation.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
abstract class StringPair4 {
  public abstract @Nonnull String first();
  public abstract @Nonnull String second();
    
  static StringPair4 of(String first, String second) {
    return new tq(first, second);
  }
}
