package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plain stand-in for the VK SuperApp Kit's sign-in entry (a sign-in service, not rebuilt). LoginActivity gives it the
 * VK app key and asks it to get the sign-in ready; the stand-in holds the key and answers ready, so the screen shows
 * its sign-in button. No sign-in happens through it.
 */
public final class SuperappAuth {
    public static final SuperappAuth instance = new SuperappAuth();

    private String vkAppPrivateKey;

    public void setVkAppPrivateKey(String vkAppPrivateKey) {
        this.vkAppPrivateKey = vkAppPrivateKey;
    }

    public void login(Function1<? super Boolean, Unit> onReady) {
        onReady.invoke(Boolean.TRUE);
    }
}
