/*
 * Holds a fixed key and value plus a mutable enabled flag that starts true; create is a static
 * factory over the protected constructor.
 */
package unnamed;

public class NamedValue {
  private final String key;
  private final String value;
  private boolean enabled = true;

  protected NamedValue(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public static NamedValue create(String key, String value) {
    return new NamedValue(key, value);
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
