/*
 * A function that takes an optional id, fetches this app's subscription order by its numeric order
 * id, and wraps the result in SubscriptionState2.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class SubscriptionOrderByIdLoader(private val appInfo: AppInfo2, private val orderId: Int) : Lambda<Single<SubscriptionState2>>(1), Function1<Int?, Single<SubscriptionState2>> {
    override fun invoke(id: Int?): Single<SubscriptionState2> {
        return ServiceRegistry.getApi().getSUPERAPP_API().getSubscriptionOrderById(appInfo.getAppId(), orderId, id).map { result -> SubscriptionState2(result) }
    }
}
