package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.vk.search.view.VkBaseSearchParamsView

class BottomSheetController2(activity: Activity, childView: View) {

    // The SDK sheet's tint (attrAccent), size (DEFAULT_SIZE) and config (SheetConfig) are in no file; the sheet is
    // the stand-in's, shown on the activity: its apply button applies the params and closes it.
    private var sheet = BottomSheetBuilder.Builder(activity, null)
        .setView(childView)
        .withDefaultStyle()
        .setOnAction { (childView as VkBaseSearchParamsView<*>).c() }

    fun show(fragmentManager: FragmentManager) {
        sheet.show(null)
    }

    // The events the SDK sheet follows once hidden are in no file and nothing posts them (VisibilityEvent,
    // PlayerEvent: BottomSheetController2.kt below), so it follows none:
    /*
    private val disposables = CompositeDisposable()

    /**
     * Runs from the hide callback, so nothing is observed before the sheet has been hidden once.
     * Errors are logged rather than passed to the default handler.
     */
    private fun subscribeToEvents() {
        RxBus.instance.events
            .filter(::isVisibilityEvent)
            .observeOn(SchedulersHelper.mainThread())
            .subscribe(::updateVisibility) { WebLogger.e(it) }
            .d(disposables)

        RxBus.instance.events
            .filter(::isPlayerEvent)
            .observeOn(SchedulersHelper.mainThread())
            .subscribe(::onSheetEvent) { WebLogger.e(it) }
            .addTo(disposables)
    }

    private fun onSheetEvent(event: Any) {
        sheet.hide()
    }

    /**
     * Only reached after the isVisibilityEvent filter, so the cast always holds.
     */
    private fun updateVisibility(event: Any) {
        sheet.visibility = if ((event as VisibilityEvent).state.isHidden) View.GONE else View.VISIBLE
    }

    private fun isPlayerEvent(event: Any): Boolean = event is PlayerEvent

    private fun isVisibilityEvent(event: Any): Boolean = event is VisibilityEvent
    */
}
