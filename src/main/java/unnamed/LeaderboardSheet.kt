/*
 * Shows a bottom sheet that lists leaderboard items passed in through the fragment arguments.
 * newInstance stores the parcelable, and onCreate reads it back before setupDialog uses it, so
 * setupDialog relies on onCreate having run first. setupDialog builds the RecyclerView content,
 * hooks the sheet behavior and floats a close button over the coordinator layout. onStart then
 * sizes the window. Dragging the sheet closed and tapping the button both end in dismiss, and
 * onDismiss forwards to onDismissCallback.
 */
package unnamed

import android.content.res.Resources
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LeaderboardSheet : BottomSheetDialogFragment() {
    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var leaderboardData: LeaderboardData
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Invoked with a safe call, so while it is null, taps on items do nothing.
     */
    var onItemClick: (() -> Unit)? = null

    private val sheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Dragging the sheet closed runs the same dismiss path as the close button.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val dialogContext = dialog.context
        val recyclerView = RecyclerView(dialogContext)
        recyclerView.layoutManager = LinearLayoutManager(dialogContext)
        // The lambda reads onItemClick at click time, so a callback assigned after the dialog is
        // built still takes effect.
        recyclerView.adapter = LeaderboardAdapter(
            leaderboardData,
            { onItemClick?.invoke() }
        )
        // -1 is MATCH_PARENT for both width and height; the margin leaves a 48dp strip below the
        // list.
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        layoutParams.setMargins(0, 0, 0, DimenUtils.dpToPx(Resources.getSystem(), 48))
        dialog.setContentView(recyclerView, layoutParams)
        // The parent is the sheet container inside a CoordinatorLayout; the cast on the next lines
        // throws if its layout params are not CoordinatorLayout params.
        val view = recyclerView.parent as View
        view.setBackgroundColor(0)
        val behavior = (view.layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(sheetBehaviorCallback)
            // Peek height is 70% of the screen height, for example 1400px on a 2000px-tall screen.
            behavior.setPeekHeight((DimenUtils2.getScreenHeight() * 70.0f / 100.0f).toInt())
        }
        // Inflated with attachToRoot false so the coordinator's layout params apply, then added
        // explicitly once its label is set.
        val inflate = LayoutInflater.from(dialogContext).inflate(
            LayoutRes2.sheet_close_button,
            view.parent as CoordinatorLayout, false
        )
        // The large elevation keeps the button drawn above the sheet content.
        inflate.elevation = 200.0f
        inflate.setOnClickListener { view1 -> onCloseClick(view1) }
        val labelView = inflate.findViewById<TextView>(ResIds.close_button_label)!!
        // The label depends only on the first item; an empty item list uses the default label.
        labelView.text = getString(
            if (leaderboardData.getItems().firstOrNull()?.isPoints == true)
                StringRes.points_button_label
            else
                StringRes.default_button_label
        )
        (view.parent as CoordinatorLayout).addView(inflate)
    }

    override fun onCreate(bundle: Bundle?) {
        // Both the arguments and the parcelable must be present or the !! throws; newInstance
        // provides both.
        super.onCreate(bundle)
        leaderboardData = arguments!!
            .getParcelable("leaderboardData")!!
    }

    override fun onStart() {
        super.onStart()
        try {
            val window = dialog!!.window
            val decorView = window!!.decorView
            // Immersive full-screen flags
            decorView.systemUiVisibility = 0xd04
            val windowManager = requireActivity()
                .getSystemService("window") as WindowManager
            val defaultDisplay = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(displayMetrics)
            // Sheet width is capped at 480dp
            val width = if (displayMetrics.widthPixels < DimenUtils.dpToPx(Resources.getSystem(), 480)) {
                displayMetrics.widthPixels
            } else {
                DimenUtils.dpToPx(Resources.getSystem(), 480)
            }
            // With a 1080px-wide screen at density 3, 480dp is 1440px, so the width stays 1080;
            // height is MATCH_PARENT.
            dialog!!.window!!.setLayout(width, -1)
        } catch (e: Exception) {
        }
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Runs for every dismissal, whether from the button, a drag or the dialog itself.
        onDismissCallback?.invoke()
    }

    companion object {
        fun newInstance(leaderboardData: LeaderboardData): LeaderboardSheet {
            // The key must match the one read in onCreate.
            val bundle = Bundle(1)
            bundle.putParcelable("leaderboardData", leaderboardData)
            val leaderboardSheet = LeaderboardSheet()
            leaderboardSheet.arguments = bundle
            return leaderboardSheet
        }
    }
}
