/*
 * Callbacks a menu uses to report that one of its items was hovered or selected.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemListener {
  void onMenuItemHovered(MenuBuilder menu, MenuItem item);

  void onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
