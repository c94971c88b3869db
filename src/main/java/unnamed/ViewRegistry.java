/*
 * Holds four lookup tables for views: info per view, views by int id, views by long key, and views
 * by name.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

class ViewRegistry {
    final ArrayMap<View, ViewInfo> viewInfos = new ArrayMap<>();
    final SparseArray<View> viewsById = new SparseArray<>();
    final LongSparseArrayCache<View> orderedViews = new LongSparseArrayCache<>();
    final ArrayMap<String, View> viewsByName = new ArrayMap<>();
}
