/*
 * Creates Handlers whose messages are asynchronous, so sync barriers do not hold them back, and
 * keeps one for the main looper.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

object MainHandlerProvider {
    @JvmField
    val mainHandlerFactory: HandlerFactory? = runCatching {
        HandlerFactoryArgs(
            createHandler(
                looper = Looper.getMainLooper(),
                async = true
            )
        )
    }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler =
        if (async) {
            // Below API 28, the hidden constructor with an async flag is tried instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        ).newInstance(looper, null, true)
                } catch (_: NoSuchMethodException) {
                    // The fallback handler's messages are not asynchronous; other reflection
                    // errors are not caught here.
                    Handler(looper)
                }
            }
        } else Handler(looper)
}
