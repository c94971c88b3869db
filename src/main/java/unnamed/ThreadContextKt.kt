/*
 * Saves and restores thread-bound values for the ValueCodec elements of a coroutine context.
 * countThreadElements encodes how many there are: 0 for none, the element itself for one, and an
 * Int count for two or more. updateThreadContext reads the current values into a matching state,
 * and restoreThreadContext takes that state and writes the values back.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Marks the no-element state, so restore can return at once.
 */
private val ZERO = Symbol("ZERO")

/**
 * Trace: the fold starts at 0, the first codec yields the element, the second yields 2 (the
 * element is not an Int, so 1 + 1), and the third yields 3.
 */
private val countAll = { result: Any?, element: CoroutineContext.Element ->
    if (element is ValueCodec<*>) {
        val oldValue = result as? Int ?: 1
        if (oldValue == 0) element else oldValue + 1
    } else result
}

private val findOne = { result: ValueCodec<*>?, element: CoroutineContext.Element ->
    if (result != null) result else element as? ValueCodec<*>
}

private val updateState = { ip: ReusableBuffer, element: CoroutineContext.Element ->
    if (element is ValueCodec<*>) { ip.put(element.read(ip.owner)) }
    ip
}

/**
 * Must fold in the same order as updateState, and only after reset, so that each take pairs with
 * its own put.
 */
private val restoreState = { ip: ReusableBuffer, element: CoroutineContext.Element ->
    if (element is ValueCodec<*>) {
        // Writes back the value saved for this element.
        (element as ValueCodec<Any?>).write(ip.owner, ip.take())
    }
    ip
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    @Suppress("NAME_SHADOWING")
    val oldState = oldState ?: countThreadElements(context)

    return when {
        oldState === 0 -> ZERO
        oldState is Int -> context.fold(ReusableBuffer(context, oldState), updateState)
        else -> (oldState as ValueCodec<Any?>).read(context)
    }
}

internal fun countThreadElements(context: CoroutineContext): Any {
    return context.fold(0, countAll)!!
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        // countThreadElements has counted no elements
        oldState === ZERO -> return

        // several elements were stored: reset the buffer and restore each of them
        oldState is ReusableBuffer -> {
            oldState.reset()
            context.fold(oldState, restoreState)
        }

        // a single element: restore its state directly
        else -> {
            // The first codec in the context is the one that was counted, so it gets back the
            // value it read.
            val threadElement = context.fold(null, findOne)
            return (threadElement as ValueCodec<Any?>).write(context, oldState)
        }
    }
}
