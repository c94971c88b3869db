/*
 * A shared one-argument callback that accepts a SyncResult and ignores it.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object SuperappEventIgnorer : Lambda<Unit>(1), Function1<SyncResult, Unit> {
    override fun invoke(it: SyncResult) {
    }
}
