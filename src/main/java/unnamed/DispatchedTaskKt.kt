/*
 * Delivers a DispatchedTask's stored outcome to its continuation, either through the delegate's
 * dispatcher or by resuming in place. dispatch picks the path. resumeUnconfined runs the task on
 * the thread-local event loop. resume turns the taken state into a Result and calls resumeWith.
 */
package unnamed

// mode 2 is the cancellable reusable mode
internal fun Int.isReusableMode(): Boolean = this == 2

@Suppress("UNCHECKED_CAST")
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // The state is taken once; an exceptional state becomes Result.failure, and anything else is
    // read as a success of type T.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null)
        Result.failure(exception)
    else
        Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        // The undispatched path requires a DispatchedContinuation, or the cast throws. Its thread
        // context is installed for the inner resume and restored in finally, even if resumeWith
        // throws.
        val dc = delegate as DispatchedContinuation<T>
        val context = dc.context
        val oldValue = updateThreadContext(context, dc.countOrElement)
        try {
            dc.continuation.resumeWith(result)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } else {
        delegate.resumeWith(result)
    }
}

private fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // When an unconfined loop is already running on this thread, the task is queued rather than
    // resumed, so nested resumes run after the current one instead of recursing.
    if (eventLoop.inUnconfinedLoop) {
        eventLoop.dispatchUnconfined(this)
    } else {
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, undispatched = true)
            while (eventLoop.processUnconfinedEvent()) { /* drain queued unconfined tasks */ }
        } catch (e: Throwable) {
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}

// modes 1 and 2 are the cancellable ones
internal fun Int.isCancellableMode(): Boolean =
    this == 1 || this == 2

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = this.delegate
    // mode 4 is the undispatched mode
    val undispatched = mode == 4
    // Dispatcher routing needs the requested mode and resumeMode to agree on cancellability: mode
    // 1 with resumeMode 2 qualifies, while mode 1 with resumeMode 0 resumes directly.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode() == resumeMode.isCancellableMode()) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context))
            dispatcher.dispatch(context, this)
        else
            resumeUnconfined()
    } else {
        resume(delegate, undispatched)
    }
}
