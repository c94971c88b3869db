/*
 * Configures a RecyclerPaginatedView's block decoration and padding, with extra side spacing on
 * tablets. attachDecorator builds the decoration, keeps it in a view tag so a recycler reset can
 * reinstall it, and then calls setupRecyclerView, which sets padding through applyTabletPadding
 * and tabletSidePadding.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.uma.musicvl.R
import com.vk.lists.RecyclerPaginatedView

fun RecyclerPaginatedView.attachDecorator(decorationFactory: RecyclerDecorationFactory? = null, padded: Boolean = true): BlockDecoration {
    val isTablet = DensityUtils.isTablet(recyclerView.context)
    val decoration = if (decorationFactory == null) {
        // A paginated wrapper is unwrapped first; the resulting adapter must implement
        // BlockTypeProvider or the cast throws.
        val adapter = (if (recyclerView.adapter is PaginatedRecycleAdapter) {
            (recyclerView.adapter as PaginatedRecycleAdapter).wrappedAdapter
        } else {
            recyclerView.adapter
        }) as BlockTypeProvider

        BlockDecoration(recyclerView, adapter, !isTablet)
    } else {
        decorationFactory.createHelper(recyclerView, !isTablet)
    }

    // The third value is 8dp only on tablets with padded true, and 0 otherwise.
    decoration.setPaddings(
        DensityUtils.dpToPx(2f),
        DensityUtils.dpToPx(3f),
        if (isTablet && padded) DensityUtils.dpToPx(8f) else 0,
        0
    )

    setTag(R.id.prevItemDecoration, decoration)

    recyclerView.doOnReset {
        // The tag is cleared after reinstalling, so one stored decoration is restored at most
        // once.
        getTag(R.id.prevItemDecoration)?.let { oldDecoration ->
            setItemDecoration(oldDecoration as RecyclerView.ItemDecoration)
            setTag(R.id.prevItemDecoration, null)
        }
    }

    setupRecyclerView(recyclerView.context)

    if (isTablet) {
        setDecoration(PaddingDecoration())
    }
    return decoration
}

fun RecyclerPaginatedView.setupRecyclerView(context: Context, applyPadding: Boolean = false, topPadding: Int = 0, bottomPadding: Int = 0) {
    recyclerView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
    recyclerView.clipToPadding = false
    recyclerView.applyTabletPadding(context, applyPadding, topPadding, bottomPadding)
}

fun RecyclerView.applyTabletPadding(context: Context, applyPadding: Boolean, topPadding: Int, bottomPadding: Int) {
    // Phones get no side padding; top and bottom are always applied as passed.
    val padding = if (DensityUtils.isTablet(context)) context.tabletSidePadding(applyPadding) else 0
    setPadding(padding, topPadding, padding, bottomPadding)
}

fun Context.tabletSidePadding(applyPadding: Boolean): Int {
    val screenWidthDp = resources.configuration.screenWidthDp
    // Half of the width left beside the content, but not below the minimum
    return if (applyPadding) {
        // Example: at 1280dp width this gives (1280 - 800) / 2 = 240dp, or 178dp in the other
        // branch; at 900dp both fall back to their minimums, 64dp and 16dp.
        DensityUtils.dpToPx(Math.max(64f, (screenWidthDp - 800) / 2f))
    } else {
        DensityUtils.dpToPx(Math.max(16f, (screenWidthDp - 924) / 2f))
    }
}
