/*
 * Base for bottom-sheet dialog fragments that use a wrapped context, expand the sheet when shown
 * and keep it at most 480.dp wide and centred. onAttach wraps the context, and getContext returns
 * that wrapper until a6 clears it. onCreateDialog keeps one bottom-sheet callback, which is
 * attached to the sheet's behavior when the dialog is shown and released in onDismiss. Subclasses
 * supply layoutRes and may override getSheetHeight or wrapContext.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class SheetDialogFragment : BottomSheetDialogFragment() {
    protected open fun wrapContext(context: Context) = ContextThemer.wrap(context)

    /**
     * Shadows the fragment's own context; it is null before onAttach and after a6.
     */
    private var context: Context? = null
    override fun getContext() = context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = wrapContext(context)
    }

    companion object {
        /**
         * Delay after a configuration change before the sheet is laid out again against its
         * parent's new size.
         */
        private const val RELAYOUT_DELAY_MS = 100L

        private fun onDialogShown(bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback,
                                  fragment: SheetDialogFragment,
                                  dialogInterface: DialogInterface) {
            // The sheet is found by the DimenIds.dimenIdValue id; if the dialog has no such view,
            // nothing is set up.
            val sheet = (dialogInterface as BottomSheetDialog).findViewById<View>(DimenIds.dimenIdValue)
                    ?: return
            val behavior = BottomSheetBehavior.Y(sheet)
            behavior.O(bottomSheetCallback)
            // This extra behavior call runs only for subclasses that ask for a full-height sheet.
            if (fragment.getSheetHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
                behavior.v0(0)
            }
            behavior.z0(BottomSheetBehavior.STATE_EXPANDED)
            fragment.layoutSheet(sheet)
        }

        private fun relayoutSheetLater(fragment: SheetDialogFragment, sheet: View) {
            fragment.layoutSheet(sheet)
        }
    }

    init {
        m7(true)
    }

    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Reuses the held callback and creates one only when none is held, e.g. after onDismiss
        // set it to null.
        val bottomSheetCallback = this.bottomSheetCallback
            ?: SheetBottomSheetCallback(this, dialog)
                .also { this.bottomSheetCallback = it }

        dialog.setOnShowListener { onDialogShown(bottomSheetCallback, this, it) }
        return dialog
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val sheet = (B7() as? BottomSheetDialog)
                ?.findViewById<View>(DimenIds.dimenIdValue)
                ?: return
        // Requests layout now and re-measures after RELAYOUT_DELAY_MS, so layoutSheet reads the
        // parent's updated width and height.
        sheet.parent.requestLayout()
        sheet.postDelayed({ relayoutSheetLater(this, sheet) }, RELAYOUT_DELAY_MS)
    }

    // Caps the sheet width at 480dp and centres it horizontally in its parent.
    private fun layoutSheet(sheet: View) {
        val layoutParams = sheet.layoutParams as CoordinatorLayout.LayoutParams
        val parent = sheet.parent as ViewGroup

        // If 480.dp comes to 960 px on a 1080 px parent, the width is measured AT_MOST 960, and a
        // sheet measuring 960 gets translationX (1080 - 960) / 2 = 60.
        sheet.measure(makeMeasureSpec(Math.min(parent.width, 480.dp), AT_MOST),
                makeMeasureSpec(parent.height, AT_MOST))
        layoutParams.height = getSheetHeight()
        layoutParams.width = sheet.measuredWidth
        // START gravity puts the sheet at the start edge, and translationX then shifts it from
        // there.
        layoutParams.gravity = Gravity.START
        sheet.translationX = (parent.width - layoutParams.width) / 2f
        sheet.layoutParams = layoutParams
    }

    /**
     * WRAP_CONTENT by default; returning MATCH_PARENT also triggers the extra step in
     * onDialogShown.
     */
    protected open fun getSheetHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    protected abstract val layoutRes: Int

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The window background drawable is removed before the content is inflated; the view is
        // not attached to container here.
        B7()?.window?.setBackgroundDrawable(null)
        return inflater.inflate(layoutRes, container, false)
    }

    protected open fun onContentReady() {}

    /**
     * The wrapped context is cleared before delegating, so getContext returns null from here on.
     */
    override fun a6() {
        context = null
        super.a6()
    }

    override fun n6() {
        super.n6()
        val window = B7()?.window ?: return

        // The light navigation bar flag is set when the bar colour counts as light and cleared
        // otherwise, only on API 26 and up, where that flag exists.
        val isLight = window.navigationBarColor.isLightColor

        if (Build.VERSION.SDK_INT >= 26) {
            window.decorView.apply {
                systemUiVisibility = if (isLight) {
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                } else {
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val sheet = (dialog as BottomSheetDialog)
                .findViewById<View>(DimenIds.dimenIdValue)
                ?: return
        val behavior = BottomSheetBehavior.Y(sheet)
        // The held callback is passed to the behavior's i0 and then dropped, so the next
        // onCreateDialog makes a new one.
        bottomSheetCallback
                ?.also { behavior.i0(it) }
        bottomSheetCallback = null
    }
}
