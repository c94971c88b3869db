/*
 * Static guard checks that throw when a condition fails and otherwise return, some passing the
 * checked value back for inline use. Argument checks throw IllegalArgumentException and state
 * checks IllegalStateException; message variants use String.valueOf, so a null message becomes the
 * text null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.dataflow.qual.Pure;

public final class Preconditions {

  @Pure
  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  @Pure
  public static void checkArgumentWithMessage(boolean expression, Object message) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
  }

  @Pure
  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  @Pure
  public static void checkStateWithMessage(boolean expression, Object message) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(message));
    }
  }

  @EnsuresNonNull("#1")
  @Pure
  public static <T> T checkNotNull(T reference) {
    // Throws NullPointerException, whereas checkNotNullWithMessage throws IllegalStateException.
    return Objects.requireNonNull(reference);
  }

  @EnsuresNonNull("#1")
  @Pure
  public static <T> T checkNotNullWithMessage(T reference, Object message) {
    if (reference == null) {
      throw new IllegalStateException(String.valueOf(message));
    }
    return reference;
  }

  @EnsuresNonNull("#1")
  @Pure
  public static <T> T checkStateNotNull(T reference) {
    if (reference == null) {
      throw new IllegalStateException();
    }
    return reference;
  }

  @EnsuresNonNull("#1")
  @Pure
  public static String checkNotEmpty(String string) {
    // TextUtils.isEmpty rejects both null and a zero-length string.
    if (TextUtils.isEmpty(string)) {
      throw new IllegalArgumentException();
    }
    return string;
  }

  @Pure
  public static int checkElementIndex(int index, int start, int end) {
    // The range is half-open: with start 0 and end 3, indexes 0 to 2 pass and 3 throws.
    if (index < start || index >= end) {
      throw new IndexOutOfBoundsException();
    }
    return index;
  }
}
