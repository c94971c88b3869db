/*
 * Adapts RecyclerView scroll callbacks to a GenderListener, reporting the item count with the
 * visible position range on every scroll and forwarding scroll state changes.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingOnScrollListenerWrapper(private val scroll: GenderListener) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val adapter = recyclerView.adapter
        // With no adapter attached the count is reported as 0.
        val contentCount = adapter?.itemCount ?: 0

        scroll.onRangeChanged(contentCount,
                recyclerView.firstVisiblePosition,
                recyclerView.lastVisiblePosition,
                dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Each of the three RecyclerView states is forwarded with its own value; any other value
        // is ignored.
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING  -> scroll.onIndexSelected(RecyclerView.SCROLL_STATE_DRAGGING)
            RecyclerView.SCROLL_STATE_IDLE      -> scroll.onIndexSelected(RecyclerView.SCROLL_STATE_IDLE)
            RecyclerView.SCROLL_STATE_SETTLING  -> scroll.onIndexSelected(RecyclerView.SCROLL_STATE_SETTLING)
        }
    }

    /**
     * Equality follows the wrapped listener, so two wrappers around one listener are equal and a
     * fresh wrapper matches the registered one wherever listeners are compared by equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PagingOnScrollListenerWrapper

        if (scroll != other.scroll) return false

        return true
    }

    override fun hashCode(): Int {
        return scroll.hashCode()
    }
}

/**
 * Falls back to RecyclerView.NO_POSITION when the layout manager is missing or is not a
 * LinearLayoutManager.
 */
private val RecyclerView.firstVisiblePosition: Int
    get() = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

private val RecyclerView.lastVisiblePosition: Int
    get() = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
