/*
 * Maps view ids to the views given to addView or addViews, and getView returns the stored view
 * cast to the requested type.
 */
package unnamed

import android.view.View
import androidx.annotation.IdRes
import androidx.collection.ArrayMap

class ViewCache2 {
    private val cache = ArrayMap<Int, View>()

    fun <V : View> getView(@IdRes id: Int): V {
        return cache[id] as V
    }

    fun addViews(vararg views: View) {
        for (view in views) {
            // A later view with the same id replaces the earlier entry.
            cache[view.id] = view
        }
    }

    fun addView(view: View) {
        cache[view.id] = view
    }
}
