/*
 * Sends a USER_DENIED error for SECURE_TOKEN_GET through the handler's browser bridge when
 * invoked.
 */
package unnamed

internal class SecureTokenDeniedAction(private val bridge: SecureTokenHandler) : () -> Unit {
    override fun invoke() {
        bridge.browserBridge
            .sendError(
                com.vk.superapp.browser.internal.bridges.s.SECURE_TOKEN_GET,
                com.vk.superapp.core.errors.s.s_2.USER_DENIED.toJSON()
            )
    }
}
