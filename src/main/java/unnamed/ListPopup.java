/*
 * Popup holding a list view that can be shown, dismissed and checked for visibility.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopup {
    void dismiss();

    boolean isShowing();

    void show();

    ListView getListView();
}
