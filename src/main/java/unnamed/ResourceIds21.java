/*
 * Holds three int constants that are set once, in the static block, when the class loads.
 */
package unnamed;

public final class ResourceIds21 {

  public static final int idFirst;

  public static final int theme;

  public static final int value;

  static {
    idFirst = 2130969443;
    theme = 2130969194;
    value = 2130968627;
  }
}
