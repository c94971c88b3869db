/*
 * A shared zero-argument callback whose invocation does nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object EmptyFunction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
