/*
 * Immutable wrapper around one char value, read back through getValue.
 */
package unnamed;

public final class CharValue extends CountryException {

  private final char value;

  public CharValue(char c) {
    this.value = c;
  }

  public final char getValue() {
    return this.value;
  }
}
