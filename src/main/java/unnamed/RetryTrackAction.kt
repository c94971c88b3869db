/*
 * A zero-argument action that asks the given app browser to reload its orders.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class RetryTrackAction(private val appBrowser: AppBrowserView) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        appBrowser.reloadOrders()
    }
}
