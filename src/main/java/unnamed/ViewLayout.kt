/*
 * Extension helpers that change one size or margin on a view. Each edits the view's current layout
 * params and assigns them back, so the view picks up the change.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

fun View.setWidth(width: Int) {
    val params = layoutParams
    params.width = width
    layoutParams = params
}

fun View.setHeight(height: Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
}

fun View.setSize(size: LayoutDimensions.Size) {
    val params = layoutParams
    params.width = size.width
    params.height = size.height
    layoutParams = params
}

fun View.setTopMargin(topMargin: Int) {
    // The margin helpers need MarginLayoutParams, and the cast throws ClassCastException if the
    // view has any other params type.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = topMargin
    layoutParams = params
}

fun View.setBottomMargin(bottomMargin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = bottomMargin
    layoutParams = params
}

fun View.setMarginStart(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.marginStart = margin
    layoutParams = params
}

fun View.setLeftMargin(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = margin
    layoutParams = params
}
