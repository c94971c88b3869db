package unnamed

/**
 * Runs an action on the main thread once calls have stopped for delayMs: each schedule(false)
 * drops the pending run and posts a new one, so a burst of calls leads to one run.
 * schedule(true) runs it at once.
 */
class Debouncer(private val delayMs: Long, private val action: () -> Unit) {
    private val pending = Runnable { action() }

    fun schedule(immediate: Boolean) {
        PriorityExecutors.mainHandler.removeCallbacks(pending)
        if (immediate) {
            action()
        } else {
            PriorityExecutors.mainHandler.postDelayed(pending, delayMs)
        }
    }
}
