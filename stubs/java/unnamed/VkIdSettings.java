package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the VK ID SDK's token settings (a sign-in service, not rebuilt): RequestVkIdTokenService hands
 * it the VK ID token the music server gave (VkIdTokenSaver); the SDK answers whether it takes the token, and this
 * stand-in always does, so the saver passes the token to VkSdk and writes the profile's VK connect id.
 */
public final class VkIdSettings {
    private VkIdSettings() {
    }

    public static void updateToken(Function1<? super Boolean, Unit> onUpdate) {
        onUpdate.invoke(true);
    }
}
