/*
 * A property reference to PingWebOrder2's webOrderInfo that casts the receiver and reads
 * getWebOrderInfo().
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

internal object WebOrderInfoAccessor : PropertyReference1Impl(PingWebOrder2::class.java, "webOrderInfo", "getWebOrderInfo()Lcom/vk/superapp/api/dto/app/WebOrderInfo;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PingWebOrder2).getWebOrderInfo()
    }
}
