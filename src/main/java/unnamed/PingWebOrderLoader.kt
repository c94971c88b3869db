/*
 * A function that takes an optional id, pings the superapp API for this app's web order, and wraps
 * the result in PingWebOrder2.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class PingWebOrderLoader(private val appInfo: AppInfo2, private val webOrder: WebOrderParams) : Lambda<Single<PingWebOrder2>>(1), Function1<Int?, Single<PingWebOrder2>> {
    override fun invoke(id: Int?): Single<PingWebOrder2> {
        return ServiceRegistry.getApi().getSUPERAPP_API().pingWebOrder(appInfo.getAppId(), webOrder.getOrderId(), id).map { result -> PingWebOrder2(result) }
    }
}
