package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.vk.core.extensions.d
import com.vk.search.view.VkBaseSearchParamsView

class BottomSheetController2(activity: Activity, childView: View) {

    private val disposables = CompositeDisposable()

    private var sheet = BottomSheetBuilder.SimpleBottomSheetBuilder(activity)
        .withChildView(childView)
        .setStyle(DEFAULT_STYLE)
        .setTint(attrAccent)
        .setOnAction { (childView as VkBaseSearchParamsView<*>).getSearchParams().p().also { childView.c() } }
        .setOnHide { subscribeToEvents() }
        .setSize(DEFAULT_SIZE)
        .setConfig(SheetConfig())
        .build()

    fun show(fragmentManager: FragmentManager) {
        sheet.show(null, fragmentManager)
    }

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
}
