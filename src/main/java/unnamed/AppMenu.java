/*
 * Marker type that adds nothing to Android's Menu interface.
 */
package unnamed;

import android.view.Menu;

public interface AppMenu extends Menu {
}
