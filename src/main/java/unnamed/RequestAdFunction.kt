/*
 * A bound reference to MusicPlayer's requestAd whose invocation calls requestAdRelay on the
 * receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference

internal class RequestAdFunction(receiver: Any) : FunctionReference(0, receiver, MusicPlayer::class.java, "requestAd", "requestAd()V", 0), Function0<Any?> {
    override fun invoke() {
        requestAd3()
    }

    fun requestAd3() {
        (receiver as MusicPlayer).requestAdRelay()
    }
}
