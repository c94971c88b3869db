package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * Raises a screen's app bar as its list scrolls under it: the elevation grows over the first app
 * bar height of scrolling, up to LayoutDimensions' elevation, and drops back at the top.
 */
class AppBarOffsetListener(private val appbar: AppBarLayout, private val titleViewgroup: ActivityHost2) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A list that still scrolls after its screen left the activity has no app bar to lift.
        if (titleViewgroup.activity == null) return
        val offset = recyclerView.computeVerticalScrollOffset().toFloat()
        val distance = appbar.height.toFloat()
        val ratio = if (distance > 0f && offset < distance) offset / distance else 1f
        appbar.elevation = App2.getLayoutDimensions().elevation * ratio
    }
}
