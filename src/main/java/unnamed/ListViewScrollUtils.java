/*
 * Static wrappers that pass a pixel amount straight to ListView.scrollListBy and canScrollList.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewScrollUtils {

  public static void scrollBy(ListView listView, int amount) {
    listView.scrollListBy(amount);
  }

  public static boolean canScrollBy(ListView listView, int amount) {
    return listView.canScrollList(amount);
  }
}
