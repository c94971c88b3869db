/*
 * Notifies a listener that a menu action's bounds changed.
 */
package unnamed;

import android.graphics.Rect;

public interface BoundsListener {
    void onBoundsChanged(MenuAction action, Rect bounds);
}
