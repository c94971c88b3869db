/*
 * Single callback receiving the new boolean toggle state.
 */
package unnamed;

public interface ToggleListener {
  void onToggled(boolean toggled);
}
