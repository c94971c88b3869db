package unnamed

import android.view.View
import android.view.WindowInsets

/** Kotlin's view of WindowInsetsExtensions: the insets listener as an extension of the view. */
fun View.applyWindowInsetsListener(f: (View, WindowInsets) -> Unit) =
    WindowInsetsExtensions.applyWindowInsetsListener(this, f)

/** The system window inset that the callers keep free at the top of the screen: the status bar's height. */
@Suppress("DEPRECATION")
fun WindowInsets.getBottomInset(): Int = systemWindowInsetTop

/** The status bar's inset at the top of the screen (RadioPlayerHolder keeps its header below it). */
@Suppress("DEPRECATION")
fun WindowInsets.getTopInset(): Int = systemWindowInsetTop
