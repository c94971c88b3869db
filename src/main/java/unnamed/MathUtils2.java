/*
 * Computes (left + middle) * right in int arithmetic; (2, 3, 4) gives 20.
 */
package unnamed;

public final class MathUtils2 {
  public static int addThenMultiply(int left, int middle, int right) {
    return (left + middle) * right;
  }
}
