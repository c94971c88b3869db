/*
 * A property reference to SubscriptionState2's createSubscriptionResult that casts the receiver
 * and reads getResult().
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object CreateSubscriptionResultAccessor : PropertyReference1Impl(SubscriptionState2::class.java, "createSubscriptionResult", "getCreateSubscriptionResult()Lcom/vk/superapp/api/internal/requests/app/CreateSubscriptionResult;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SubscriptionState2).getResult()
    }
}
